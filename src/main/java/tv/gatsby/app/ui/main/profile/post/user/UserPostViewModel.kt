package tv.gatsby.app.ui.main.profile.post.user

import android.app.Application
import javax.inject.Inject
import tv.gatsby.app.model.Post
import tv.gatsby.app.model.PostDataSourceType
import tv.gatsby.app.model.User
import tv.gatsby.app.repository.PostDownloadRepository
import tv.gatsby.app.ui.main.feed.post.PostViewModel

/**
 * The posts of one user, opened at a given post.
 */
class UserPostViewModel(application: Application) : PostViewModel(application, PostDataSourceType.USER) {

    @Inject
    lateinit var postDownloadRepository: PostDownloadRepository

    /**
     * Set once the list has been scrolled to the opened post, so that happens only once.
     */
    var isInitialLoaded = false

    init {
        app.appComponent.inject(this)
    }

    /**
     * The values must be in place before initViewModel, which builds the data source from them.
     * Posts handed over already loaded are shown without a query, so their media are queued for
     * download here.
     */
    fun loadData(user: User?, post: Post?, userPosts: List<Post>?) {
        this.user = user
        this.post = post
        this.userPosts = userPosts
        userPosts?.let { postDownloadRepository.addQueue(it) }
        initViewModel()
    }
}
