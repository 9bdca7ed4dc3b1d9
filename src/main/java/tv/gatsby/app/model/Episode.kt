/*
 * Episode record with title, artwork, release and update times, runtime in minutes, numbering and
 * a map from region to a list of service strings, plus derived display text. isWatched and sources
 * carry Exclude so Firestore skips them, but clone, equals and hashCode all include them.
 */
package tv.gatsby.app.model

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import com.google.firebase.firestore.Exclude
import tv.gatsby.app.R
import tv.gatsby.app.utils.extensions.formattedString
import java.util.Calendar

class Episode(
    uid: String? = null,
    var title: String? = null,
    var overview: String? = null,
    var imageUrl: String? = null,
    var availableServices: Map<String, List<String>>? = null,
    var releasedOn: Long? = null,
    var runtime: Int? = null,
    var episodeNumber: Int? = null,
    var sequenceNumber: Float? = null,
    var updatedAt: Long? = null
) : BaseModel(uid) {
    @get:Exclude
    val formattedRuntime: String?
        get() {
            // Runtime is in minutes: 135 gives hours 2 and "2h 15m", 45 gives "45m", and 5 gives
            // "05m" because of the zero padding.
            this.runtime?.let {
                val hours = it / 60
                return if (hours > 0) {
                    String.format("%dh %02dm", hours, it % 60)
                } else {
                    String.format("%02dm", it % 60)
                }
            }
            return null
        }
    val titleText: String?
        get() {
            // The episode number is prefixed when present: title "Pilot" with number 1 gives "1.
            // Pilot". A null title gives null even when a number is set.
            this.title?.let {
                var result = it
                this.episodeNumber?.let { number ->
                    result = "$number. $it"
                }
                return result
            }
            return null
        }
    val seasonTitle: String?
        get() {
            // toInt drops the fraction, so 2.5 shows as "Season 2".
            this.sequenceNumber?.let {
                return "Season ${it.toInt()}"
            }
            return null
        }
    @Exclude
    @get:JvmName("isWatched") var isWatched: Boolean = false
    @Exclude
    var sources: List<Source>? = null

    /**
     * With releasedOn null the calendar keeps the current time, so the present moment is passed to
     * formattedString.
     */
    fun getReleasedOnWithFormat(format: String): String {
        val calendar = Calendar.getInstance()
        this.releasedOn?. let {
            calendar.timeInMillis = it
        }
        return calendar.time.formattedString(format)
    }

    /**
     * ic_eye_fill when watched, ic_eye otherwise, resolved with the context's theme.
     */
    fun getWatchedImageResource(context: Context): Drawable? {
        return ResourcesCompat.getDrawable(context.resources,
            if (isWatched) R.drawable.ic_eye_fill else R.drawable.ic_eye, context.theme)
    }

    /**
     * Null both when the map is unset and when it has no entry for the region.
     */
    fun getAvailableServicesByRegion(region: String): List<String>? {
        return this.availableServices?.get(region)
    }

    /**
     * References are passed through, so the copy shares the same availableServices map and sources
     * list objects as the original; isWatched is kept.
     */
    fun clone(): Episode {
        return Episode(uid, title, overview, imageUrl, availableServices, releasedOn, runtime, episodeNumber, sequenceNumber, updatedAt).also {
            it.sources = sources
            it.isWatched = isWatched
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Episode) return false
        if (!super.equals(other)) return false

        if (title != other.title) return false
        if (overview != other.overview) return false
        if (imageUrl != other.imageUrl) return false
        if (availableServices != other.availableServices) return false
        if (releasedOn != other.releasedOn) return false
        if (runtime != other.runtime) return false
        if (episodeNumber != other.episodeNumber) return false
        if (sequenceNumber != other.sequenceNumber) return false
        if (updatedAt != other.updatedAt) return false
        if (sources != other.sources) return false
        if (isWatched != other.isWatched) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (overview?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (availableServices?.hashCode() ?: 0)
        result = 31 * result + (releasedOn?.hashCode() ?: 0)
        // Int fields are folded in as their raw value, and a null counts as 0, so runtime null and
        // runtime 0 hash the same.
        result = 31 * result + (runtime ?: 0)
        result = 31 * result + (episodeNumber ?: 0)
        result = 31 * result + (sequenceNumber?.hashCode() ?: 0)
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        result = 31 * result + (sources?.hashCode() ?: 0)
        result = 31 * result + isWatched.hashCode()
        return result
    }
}
