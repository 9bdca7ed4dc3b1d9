/*
 * Extends the post feed model with the SOCIAL source type and keeps a short row of "top users"
 * drawn from the loaded posts. At creation it injects dependencies. Then, only if the stored user
 * has a uid, it shows five placeholder users and starts loading. updateTopUsers later replaces
 * that row. A click on the signed-in user fires goToUploadPost, and any other user is sent to
 * goToUserProfile.
 */
package tv.gatsby.app.ui.main.feed

import android.app.Application
import java.util.Collections
import tv.gatsby.app.model.Post
import tv.gatsby.app.model.PostDataSourceType
import tv.gatsby.app.model.User
import tv.gatsby.app.ui.main.feed.post.PostViewModel
import tv.gatsby.app.ui.main.profile.OnUserItemClickListener
import tv.gatsby.app.utils.analytics.Segment
import tv.gatsby.app.utils.liveData.SingleLiveEvent

class SocialViewModel(application: Application): PostViewModel(application, PostDataSourceType.SOCIAL) {

    val goToUploadPost = SingleLiveEvent<Void>()
    val topUsers = SingleLiveEvent<List<User>>()

    init{
        // Injection has to happen before userRepository is read on the next line.
        app.appComponent.inject(this)
        userRepository.userRawValue?.also{
            if(it.uid != null) {
                // placeholder users shown as skeletons until posts arrive
                topUsers.value = Collections.nCopies(5, User())
                initViewModel()
            }
        }

    }

    fun updateTopUsers(posts: List<Post>) {
        val users = mutableListOf<User?>()
        userRepository.userRawValue?.also {
            users.add(it)
        }
        if (posts.isNotEmpty()) {
            // The signed-in user was already added first, so their own posts are filtered out here
            // to keep them from reappearing later in the list.
            users.addAll(posts.filter { it.user?.uid != userRepository.userRawValue?.uid }.map {
                it.user
            })
        }
        // distinctBy keeps the first occurrence of each uid. For example, authors [A, B, A] after
        // "me" give [me, A, B]. Posts with no user are dropped by filterNotNull.
        topUsers.value = users.filterNotNull().distinctBy { it.uid }
    }

    fun trackScreenViewed() {
        Segment.trackScreen(Segment.ScreenName.SOCIAL_FEED)
    }

    val onUserItemClickListener = object: OnUserItemClickListener {
        override fun onItemClicked(item: User?, position: Int) {
            if(item?.uid == userRepository.userRawValue?.uid){
                goToUploadPost.call()
            }else {
                goToUserProfile.value = item
            }
        }
    }
}
