/*
 * Models one movie or show as a Firestore document and turns its raw fields into display values
 * such as image URL, date text, rating icons and rating labels. Constructor arguments are copied
 * into mutable properties that the document mapping reads and writes, while the three @Exclude
 * flags hold UI state that never goes to Firestore. Helpers about senders look inside only when
 * the instance is a RecommendMedium subclass and fall back to empty values otherwise. Equality and
 * hashing cover the same set of fields, so instances can be used in sets and list diffs.
 */
package tv.gatsby.app.model

import android.content.Context
import com.google.firebase.firestore.Exclude
import java.util.Calendar
import java.util.Date
import tv.gatsby.app.R
import tv.gatsby.app.utils.extensions.formattedString

/**
 * updatedAt defaults to the moment of construction in epoch milliseconds, and because equals
 * compares it, two otherwise identical instances built a millisecond apart are not equal.
 */
open class Medium(uid: String? = null,
                  type: String? = null,
                  title: String? = null,
                  posterUrl: String? = null,
                  backdropUrl: String? = null,
                  overview: String? = null,
                  popularity: Float? = null,
                  classification: Int? = null,
                  runtime: Int? = null,
                  genres: List<String>? = null,
                  slug: String? = null,
                  availableServices: Map<String, List<String>>? = null,
                  serviceAvailabilities: List<String>? = null,
                  rating: MediumRating? = null,
                  overallRating: Int? = null,
                  releasedOn: Long? = null,
                  trailer: MediumTrailer? = null,
                  hasCreditsInfo: Boolean? = null,
                  var updatedAt: Long = Date().time): BaseModel(uid) {

    var type = type
    var title = title
    var posterUrl = posterUrl
    var backdropUrl = backdropUrl
    var overview = overview
    var popularity = popularity
    var classification = classification
    var runtime = runtime
    var genres = genres
    var slug = slug
    var availableServices = availableServices
    var serviceAvailabilities = serviceAvailabilities
    var rating = rating
    var overallRating = overallRating
    var releasedOn = releasedOn
    var trailer = trailer
    var hasCreditsInfo = hasCreditsInfo

    @Exclude var isSelected = false

    @Exclude var isEditable = false

    @Exclude var hasAlert = false

    /**
     * Prefers the poster and falls back to the backdrop; null only when both are null.
     */
    @Exclude fun getImageUrl(): String? {
        return posterUrl ?: backdropUrl
    }

    @Exclude fun getGenresString(): String? {
        return genres?.joinToString(", ")
    }

    /**
     * A null releasedOn leaves the calendar at the current time, so an undated medium shows
     * today's date in the requested format.
     */
    fun getReleasedOnWithFormat(format: String): String {
        val calendar = Calendar.getInstance()
        releasedOn?.let {
            calendar.timeInMillis = it
        }
        return calendar.time.formattedString(format)
    }

    /**
     * A certified rating gets the certified icon whatever its score; otherwise 59 maps to the
     * negative icon and 60 or more to the positive one, and a missing tomato score maps to the
     * unavailable icon.
     */
    fun getRatingTomatoImageResource(): Int {
        return if (rating?.tomato != null) {
            if (rating?.certified == true) {
                R.drawable.ic_medium_rating_tomato_certified
            } else {
                if (rating!!.tomato!! < 60) {
                    R.drawable.ic_medium_rating_tomato_negotive
                } else {
                    R.drawable.ic_medium_rating_tomato_positive
                }
            }
        } else {
            R.drawable.ic_medium_rating_tomato_unavailable
        }
    }

    /**
     * Returns null without a context; a score of 87 becomes "87%", and a missing rating or score
     * becomes the n_a string.
     */
    fun getRatingTomatoString(context: Context?): String? {
        if (context == null) {
            return null
        }
        return try {
            rating?.tomato?.let { "$it%" } ?: context.getString(R.string.n_a)
        } catch (e: Exception) {
            context.getString(R.string.n_a)
        }
    }

    /**
     * Same 60 threshold as the tomato icon, with no certified case.
     */
    fun getRatingAudienceImageResource(): Int {
        return if (rating?.audience != null) {
            if (rating!!.audience!! < 60) {
                R.drawable.ic_medium_rating_audience_negotive
            } else {
                R.drawable.ic_medium_rating_audience_positive
            }
        } else {
            R.drawable.ic_medium_rating_audience_unavailable
        }
    }

    fun getRatingAudienceString(context: Context?): String? {
        if (context == null) {
            return null
        }
        return try {
            rating?.audience?.let { "$it%" } ?: context.getString(R.string.n_a)
        } catch (e: Exception) {
            context.getString(R.string.n_a)
        }
    }

    /**
     * The integer is matched to a MediumOverallRating by ordinal, so 0 picks the first constant,
     * and its stringValue is added after a space; with no overallRating the not-graded text is
     * joined straight on with no space.
     */
    fun getOverallRatingString(context: Context?): String? {
        if (context == null) {
            return null
        }
        return context.getString(R.string.overall_rating) +
                (overallRating?.let {
                    val overallRatingValue = MediumOverallRating.values().firstOrNull { value -> value.ordinal == it }
                    " ${overallRatingValue?.stringValue}"
                } ?: context.getString(R.string.overall_rating_not_graded))
    }

    /**
     * Null when the map is absent or has no entry for that region key.
     */
    fun getAvailableServicesByRegion(region: String): List<String>? {
        return availableServices?.get(region)
    }

    /**
     * Only a RecommendMedium has senders to count; every other Medium reports 0.
     */
    open fun getSenderCount(): Int {
        return (this as? RecommendMedium)?.senderInfos?.size ?: 0
    }

    open fun getSenderCountString(defaultCount: Int): String {
        // Returns how many senders exceed defaultCount. With defaultCount 3, count 5 gives "+ 2"
        // and count 1 gives "+ 0".
        val count = (this as? RecommendMedium)?.senderInfos?.size ?: 0
        return if (count < defaultCount) {
            "+ 0"
        } else {
            "+ ${count - defaultCount}"
        }
    }

    /**
     * Only a type equal to MediumType.MOVIE.value gets the movie text; any other type, null
     * included, gets the show text.
     */
    open fun getAlertString(context: Context): String {
        return context.getString(if (type == MediumType.MOVIE.value) {
            R.string.movie_alert
        } else {
            R.string.show_alert
        })
    }

    /**
     * Null when this is not a RecommendMedium or the index is out of range; the inner return exits
     * the whole method with the sender's photo URL, falling back to its imageUrl.
     */
    open fun getUserImage(index: Int): String? {
        return (this as? RecommendMedium)?.senders?.getOrNull(index)?.let {
            return it.photo?.url ?: it.imageUrl
        }
    }

    open fun getFirstUserImage(): String? {
        return (this as? RecommendMedium)?.senders?.firstOrNull()?.let {
            return it.photo?.url ?: it.imageUrl
        }
    }

    /**
     * Checks the BaseModel part first through super, then the listed fields; serviceAvailabilities
     * and isSelected are not compared, so media differing only there are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Medium) return false
        if (!super.equals(other)) return false

        if (type != other.type) return false
        if (title != other.title) return false
        if (posterUrl != other.posterUrl) return false
        if (backdropUrl != other.backdropUrl) return false
        if (overview != other.overview) return false
        if (popularity != other.popularity) return false
        if (classification != other.classification) return false
        if (runtime != other.runtime) return false
        if (genres != other.genres) return false
        if (slug != other.slug) return false
        if (availableServices != other.availableServices) return false
        if (rating != other.rating) return false
        if (overallRating != other.overallRating) return false
        if (releasedOn != other.releasedOn) return false
        if (trailer != other.trailer) return false
        if (updatedAt != other.updatedAt) return false
        if (isEditable != other.isEditable) return false
        if (hasAlert != other.hasAlert) return false
        if (hasCreditsInfo != other.hasCreditsInfo) return false

        return true
    }

    /**
     * Mixes exactly the fields that equals compares, keeping equal objects' hashes equal; null
     * fields hash to 0 through Kotlin's nullable hashCode.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + posterUrl.hashCode()
        result = 31 * result + backdropUrl.hashCode()
        result = 31 * result + overview.hashCode()
        result = 31 * result + popularity.hashCode()
        result = 31 * result + classification.hashCode()
        result = 31 * result + runtime.hashCode()
        result = 31 * result + genres.hashCode()
        result = 31 * result + slug.hashCode()
        result = 31 * result + availableServices.hashCode()
        result = 31 * result + rating.hashCode()
        result = 31 * result + overallRating.hashCode()
        result = 31 * result + releasedOn.hashCode()
        result = 31 * result + trailer.hashCode()
        result = 31 * result + updatedAt.hashCode()
        result = 31 * result + isEditable.hashCode()
        result = 31 * result + hasAlert.hashCode()
        result = 31 * result + hasCreditsInfo.hashCode()
        return result
    }
}
