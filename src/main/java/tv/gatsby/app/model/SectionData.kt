/*
 * A section model whose equality and hash cover the base uid plus type, data and both flags. Its
 * helpers read review numbers from Pair data.
 */
package tv.gatsby.app.model

import kotlin.math.roundToInt

/**
 * uid defaults to the ordinal of type as text, so ordinal 2 gives "2"; it is null when type is
 * null.
 */
class SectionData(
    var type: SectionType? = null,
    var data: Any? = null,
    var isEditable: Boolean = false,
    var isSkeleton: Boolean = false,
    uid: String? = type?.ordinal?.toString()
) : BaseModel(uid) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SectionData) return false
        if (!super.equals(other)) return false

        if (type != other.type) return false
        if (data != other.data) return false
        if (isEditable != other.isEditable) return false
        if (isSkeleton != other.isSkeleton) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + isEditable.hashCode()
        result = 31 * result + isSkeleton.hashCode()
        return result
    }

    /**
     * Returns 0 unless data is a Pair whose first element is a MediumReview with a non-null
     * rating.
     */
    fun castDataToMediumReviewAndGetRating(): Int {
        return ((data as? Pair<*, *>)?.first as? MediumReview)?.rating?.toInt() ?: 0
    }

    /**
     * Rounds a Float second element, so 3.5 gives 4; any other value gives 0.
     */
    fun castDataToMediumReviewAndGetGatsbyAvgRating(): Int {
        return ((data as? Pair<*, *>)?.second as? Float)?.roundToInt() ?: 0
    }
}
