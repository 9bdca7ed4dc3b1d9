/*
 * Provides realtime paginated Post sources for the social feed. It calls the base
 * initDataSourceFactory once at construction, and each source request returns a new
 * SocialPostDataSource.
 */
package tv.gatsby.app.ui.main.feed

import tv.gatsby.app.model.Post
import tv.gatsby.app.pagelist.realTime.BaseRealtimePaginationDataSource
import tv.gatsby.app.pagelist.realTime.BaseRealtimePaginationDataSourceFactory

class SocialPostDataSourceFactory: BaseRealtimePaginationDataSourceFactory<Post>() {
    init {
        initDataSourceFactory()
    }

    override fun getRealtimePaginationDataSource(): BaseRealtimePaginationDataSource<Post> =
        SocialPostDataSource()
}
