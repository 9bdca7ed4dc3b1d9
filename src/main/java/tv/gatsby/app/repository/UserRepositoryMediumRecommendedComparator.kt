/*
 * Orders RecommendSenderInfo items by updatedAt descending, newest first, because the arguments
 * are swapped.
 */
package tv.gatsby.app.repository

import kotlin.comparisons.compareValues
import tv.gatsby.app.model.RecommendSenderInfo

class UserRepositoryMediumRecommendedComparator : Comparator<RecommendSenderInfo> {
    override fun compare(o1: RecommendSenderInfo, o2: RecommendSenderInfo): Int = compareValues(
        o2.updatedAt,
        o1.updatedAt
    )

}
