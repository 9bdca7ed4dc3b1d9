/*
 * Builds the paging source for one user's post list, keeping the user, the tapped post and any
 * preloaded posts and passing all three to each new UserPostDataSource the base factory requests.
 */
package tv.gatsby.app.ui.main.profile.post.user

import tv.gatsby.app.model.Post
import tv.gatsby.app.model.User
import tv.gatsby.app.pagelist.realTime.BaseRealtimePaginationDataSource
import tv.gatsby.app.pagelist.realTime.BaseRealtimePaginationDataSourceFactory

class UserPostDataSourceFactory(
    private val user: User?,
    private val post: Post?,
    private val userPosts: List<Post>?,
) : BaseRealtimePaginationDataSourceFactory<Post>() {

    init {
        initDataSourceFactory()
    }

    override fun getRealtimePaginationDataSource(): BaseRealtimePaginationDataSource<Post> {
        return UserPostDataSource(user, post, userPosts)
    }
}
