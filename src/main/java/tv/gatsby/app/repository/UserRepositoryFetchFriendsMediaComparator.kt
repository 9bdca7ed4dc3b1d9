/*
 * Orders RecommendSenderInfo items by updatedAt ascending, oldest first.
 */
package tv.gatsby.app.repository

import kotlin.comparisons.compareValues
import tv.gatsby.app.model.RecommendSenderInfo

class UserRepositoryFetchFriendsMediaComparator : Comparator<RecommendSenderInfo> {
    /**
     * compareValues puts a null updatedAt before any non-null value.
     */
    override fun compare(o1: RecommendSenderInfo, o2: RecommendSenderInfo): Int = compareValues(
        o1.updatedAt,
        o2.updatedAt
    )

}
