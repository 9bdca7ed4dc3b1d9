/*
 * Backs a paged, realtime list of posts and turns taps and post actions into one-shot UI events.
 * The constructor's source type picks the data-source factory, and for the user source the `user`,
 * `post` and `userPosts` fields are read when that factory is built. The item click listener
 * forwards taps to events or to the like call. Each action needs the signed-in user's uid and the
 * post's id or author id, launches a repository call in `viewModelScope`, and reports any error.
 * On success it emits a DELETE update for the post or refreshes the list.
 */
package tv.gatsby.app.ui.main.feed.post

import android.app.Application
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import tv.gatsby.app.model.Medium
import tv.gatsby.app.model.MediumType
import tv.gatsby.app.model.Post
import tv.gatsby.app.model.PostDataSourceType
import tv.gatsby.app.model.UpdatePostDataType
import tv.gatsby.app.model.User
import tv.gatsby.app.pagelist.realTime.BaseRealtimePaginationDataSourceFactory
import tv.gatsby.app.pagelist.realTime.RealTimePaginationViewModel
import tv.gatsby.app.repository.FunctionRepository
import tv.gatsby.app.repository.LikeRepository
import tv.gatsby.app.repository.PostRepository
import tv.gatsby.app.repository.UserRepository
import tv.gatsby.app.ui.main.feed.SocialPostDataSourceFactory
import tv.gatsby.app.ui.main.profile.post.user.UserPostDataSourceFactory
import tv.gatsby.app.utils.analytics.Segment
import tv.gatsby.app.utils.liveData.SingleLiveEvent

/**
 * The class is `open`, and `postDataSourceType` is fixed at construction, so one instance never
 * switches between the social feed and a user's posts.
 */
open class PostViewModel(
    application: Application,
    private val postDataSourceType: PostDataSourceType,
) : RealTimePaginationViewModel<Post>(application) {

    /**
     * These repositories are field-injected, so touching any of them before injection throws
     * `UninitializedPropertyAccessException`.
     */
    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var postRepository: PostRepository

    @Inject
    lateinit var likeRepository: LikeRepository

    @Inject
    lateinit var functionRepository: FunctionRepository

    /**
     * The SOCIAL factory ignores these fields. The USER factory receives their current references,
     * so reassigning a field later does not reach a factory that already exists.
     */
    public var user: User? = null
    public var post: Post? = null
    public var userPosts: List<Post>? = null

    val errorMessage: SingleLiveEvent<String> = SingleLiveEvent()
    val goToUserProfile: SingleLiveEvent<User> = SingleLiveEvent()
    val goToUsersDialog: SingleLiveEvent<String?> = SingleLiveEvent()
    val goToMediumDetail: SingleLiveEvent<Medium> = SingleLiveEvent()
    val goToFeedback: SingleLiveEvent<Void> = SingleLiveEvent()
    val goToNextPost: SingleLiveEvent<Post> = SingleLiveEvent()
    val showDeletePostAlert: SingleLiveEvent<Post> = SingleLiveEvent()
    val showMorePostAlert: SingleLiveEvent<Post> = SingleLiveEvent()
    /**
     * Holds the kind of change, the affected post and an optional second post. Every call in this
     * class sends DELETE with a null third element.
     */
    val updatePostData: SingleLiveEvent<Triple<UpdatePostDataType, Post, Post?>> = SingleLiveEvent()

    override fun getPaginationDataSourceFactory(): BaseRealtimePaginationDataSourceFactory<Post> {
        // Used as an expression over the enum, this `when` must be exhaustive, so a new source
        // type will not compile without its own branch.
        return when (postDataSourceType) {
            PostDataSourceType.SOCIAL -> SocialPostDataSourceFactory()
            PostDataSourceType.USER -> UserPostDataSourceFactory(user, post, userPosts)
        }
    }

    val onPostItemClickListener = object : OnPostItemClickListener {
        override fun onClickUser(post: Post, user: User) {
            goToUserProfile.value = user
        }

        // `isMyPost` alone chooses between the delete alert for one's own post and the general
        // options alert.
        override fun onClickMore(post: Post, isMyPost: Boolean) {
            if (isMyPost) {
                showDeletePostAlert.value = post
            } else {
                showMorePostAlert.value = post
            }
        }

        override fun onClickLike(post: Post, likes: Int?, isLike: Boolean?) {
            setUserLike(post, likes, isLike)
        }

        override fun onClickLikes(post: Post) {
            // Sends the post's uid rather than a user id, so the likes dialog is keyed by post.
            goToUsersDialog.value = post.uid
        }

        override fun onClickMedium(post: Post, medium: Medium) {
            goToMediumDetail.value = medium
        }

        override fun onGoToNext(post: Post) {
            goToNextPost.value = post
        }
    }

    /**
     * Returns without a call or an error when either the current user or `post.uid` is null.
     * `likes` is not used, and a null `isLiked` is passed through unchanged.
     */
    private fun setUserLike(post: Post, likes: Int?, isLiked: Boolean?) {
        val userId = userRepository.userRawValue?.uid ?: return
        val postId = post.uid ?: return
        viewModelScope.launch {
            val res = likeRepository.setUserLike(userId, postId, MediumType.POST, isLiked)
            // `viewModelScope` resumes on the main thread, so `value` can be set directly here.
            res.errorMessage?.let { errorMessage.value = it }
        }
    }

    fun deletePost(post: Post) {
        val postId = post.uid ?: return
        viewModelScope.launch {
            val res = postRepository.deletePost(postId)
            // Success is judged only by non-null `data`. A result with both data and an error
            // message fires both events.
            if (res.data != null) {
                updatePostData.value = Triple(UpdatePostDataType.DELETE, post, null)
            }
            res.errorMessage?.let { errorMessage.postValue(it) }
        }
    }

    fun hidePost(post: Post) {
        val userId = userRepository.userRawValue?.uid ?: return
        val postId = post.uid ?: return
        viewModelScope.launch {
            val res = postRepository.hidePost(postId, userId)
            res.errorMessage?.let { errorMessage.value = it }
            if (res.data != null) {
                updatePostData.value = Triple(UpdatePostDataType.DELETE, post, null)
                Segment.trackEvent(Segment.EventName.SOCIAL_CONTROLS, mapOf(
                    "friend_username" to post.user?.username,
                    "hide_username" to true,
                    "report_username" to false,
                    "block_username" to false
                ))
            }
        }
    }

    /**
     * Makes the same `hidePost` call as `hidePost`. It differs by also firing `goToFeedback` and
     * tracking `report_username` as true.
     */
    fun reportAndHidePost(post: Post) {
        val userId = userRepository.userRawValue?.uid ?: return
        val postId = post.uid ?: return
        viewModelScope.launch {
            val res = postRepository.hidePost(postId, userId)
            res.errorMessage?.let { errorMessage.value = it }
            if (res.data != null) {
                updatePostData.value = Triple(UpdatePostDataType.DELETE, post, null)
                goToFeedback.call()
                Segment.trackEvent(Segment.EventName.SOCIAL_CONTROLS, mapOf(
                    "friend_username" to post.user?.username,
                    "hide_username" to true,
                    "report_username" to true,
                    "block_username" to false
                ))
            }
        }
    }

    fun blockUser(post: Post) {
        val userId = userRepository.userRawValue?.uid ?: return
        // Blocks the post's author (`post.userId`), not the post itself.
        val interestUserId = post.userId ?: return
        viewModelScope.launch {
            val res = functionRepository.blockUser(userId, interestUserId)
            res.errorMessage?.let { errorMessage.value = it }
            res.data?.let {
                // Mirrors the block locally. The blocked id is removed from the cached user's
                // `interestUserIds` and from `interestUsers`, and `refresh()` then reloads the
                // list. If `userRawValue` has become null, the safe calls skip the id removal.
                userRepository.userRawValue?.interestUserIds =
                    userRepository.userRawValue?.interestUserIds?.filter { uid -> uid != interestUserId }
                userRepository.interestUsers.value = userRepository.interestUsers.value?.filter { user -> user.uid != interestUserId }
                refresh()
                Segment.trackEvent(Segment.EventName.SOCIAL_CONTROLS, mapOf(
                    "friend_username" to post.user?.username,
                    "hide_username" to false,
                    "report_username" to false,
                    "block_username" to true
                ))
            }
        }
    }
}
