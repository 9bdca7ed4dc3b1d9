/*
 * Models a selectable search filter whose type decides how its untyped value is read: a
 * medium-type or monetization string, a cutoff timestamp in milliseconds, or a list of rating
 * strings. The type and selection state also choose the chip background and text color. The
 * companion builds the starting set of filters in a fixed order, adding the date filter only when
 * remote config supplies a day count.
 */
package tv.gatsby.app.model

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import java.util.Calendar

import tv.gatsby.app.R

class MoodFilter(
    uid: String? = null,
    var title: String? = null,
    var type: MoodFilterType = MoodFilterType.PROVIDER,
    var value: Any,
    var isSelected: Boolean = false
) : BaseModel(uid) {

    /**
     * Provider chips get one background, the medium type, monetization type and genre chips share
     * another, and release date, rating and extra provider fall through to a third.
     */
    fun getBackground(context: Context): Drawable? {
        return ContextCompat.getDrawable(
            context,
            when (type) {
                MoodFilterType.PROVIDER -> R.drawable.bg_mood_filter_sub2
                MoodFilterType.MEDIUM_TYPE -> R.drawable.bg_mood_filter_main
                MoodFilterType.MONETIZATION_TYPE -> R.drawable.bg_mood_filter_main
                MoodFilterType.GENRE -> R.drawable.bg_mood_filter_main
                else -> R.drawable.bg_mood_filter_sub1
            }
        )
    }

    /**
     * Returns a color resource id rather than a resolved color, so callers still resolve it
     * against a context.
     */
    fun getTextColor(): Int {
        return if (isSelected) R.color.black else R.color.primaryTextColor
    }

    /**
     * The value is compared with its own equals, so two grade filters match when their rating
     * lists hold the same strings in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as MoodFilter

        if (title != other.title) return false
        if (type != other.type) return false
        if (value != other.value) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + isSelected.hashCode()
        return result
    }

    /**
     * Copies every field into a new instance, but the value object itself is passed along, so a
     * list value stays shared between the original and the copy.
     */
    fun clone(): MoodFilter {
        return MoodFilter(this.uid, this.title, this.type, this.value, this.isSelected)
    }

    companion object {
        /**
         * Returns six filters, or seven when the day count is present: TV Show and Movie
         * preselected, then Free, the optional New Release, and grades A, B and C.
         */
        fun getDefaultFilters(context: Context, remoteConfig: RemoteConfig?): List<MoodFilter> {
            val list: MutableList<MoodFilter> = mutableListOf()
            // The first argument becomes the uid, a fixed English key, while the title comes from
            // localized string resources.
            list.add(
                MoodFilter(
                    "TV Show",
                    context.resources.getString(R.string.tv_show),
                    MoodFilterType.MEDIUM_TYPE,
                    MediumType.SHOW.value,
                    true
                )
            )
            list.add(
                MoodFilter(
                    "Movie",
                    context.resources.getString(R.string.movie),
                    MoodFilterType.MEDIUM_TYPE,
                    MediumType.MOVIE.value,
                    true
                )
            )
            list.add(
                MoodFilter(
                    "Free",
                    context.resources.getString(R.string.free),
                    MoodFilterType.MONETIZATION_TYPE,
                    MonetizationType.FREE.value,
                )
            )
            // A missing config or a null searchRecentDays skips the New Release filter entirely
            // rather than using a default.
            if (remoteConfig != null) {
                remoteConfig.searchRecentDays?.let { searchRecentDays ->
                    val calendar = Calendar.getInstance()
                    // Steps back from the current moment in the default time zone, so with 30 days
                    // the value is the timestamp thirty days before now.
                    calendar.add(Calendar.DATE, -searchRecentDays)
                    list.add(
                        MoodFilter(
                            "New Release",
                            context.resources.getString(R.string.new_release),
                            MoodFilterType.RELEASED_ON,
                            calendar.timeInMillis
                        )
                    )
                }
            }
            // Each grade filter matches three ratings at once, the plain grade and the two entries
            // around it.
            list.add(
                MoodFilter(
                    "Grade: A",
                    context.resources.getString(R.string.grade_a),
                    MoodFilterType.OVERALL_RATING,
                    listOf(
                        MediumOverallRating.AP.value,
                        MediumOverallRating.A.value,
                        MediumOverallRating.AM.value
                    )
                )
            )
            list.add(
                MoodFilter(
                    "Grade: B",
                    context.resources.getString(R.string.grade_b),
                    MoodFilterType.OVERALL_RATING,
                    listOf(
                        MediumOverallRating.BP.value,
                        MediumOverallRating.B.value,
                        MediumOverallRating.BM.value
                    )
                )
            )
            list.add(
                MoodFilter(
                    "Grade: C",
                    context.resources.getString(R.string.grade_c),
                    MoodFilterType.OVERALL_RATING,
                    listOf(
                        MediumOverallRating.CP.value,
                        MediumOverallRating.C.value,
                        MediumOverallRating.CM.value
                    )
                )
            )
            return list
        }
    }
}
