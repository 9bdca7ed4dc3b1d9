/*
 * Supplies the base factory with review data sources bound to one medium and user.
 */
package tv.gatsby.app.ui.main.home.medium.review

import tv.gatsby.app.model.MediumReview
import tv.gatsby.app.pagelist.realTime.BaseRealtimePaginationDataSource
import tv.gatsby.app.pagelist.realTime.BaseRealtimePaginationDataSourceFactory

class MediumReviewsDataSourceFactory(
    val mediumId: String,
    val userId: String,
): BaseRealtimePaginationDataSourceFactory<MediumReview>() {
    init {
        initDataSourceFactory()
    }

    /**
     * Each call builds a new source, and each new source starts loading its first page in its own
     * constructor.
     */
    override fun getRealtimePaginationDataSource(): BaseRealtimePaginationDataSource<MediumReview> {
        return MediumReviewsDataSource(mediumId, userId)
    }
}
