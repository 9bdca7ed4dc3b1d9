/*
 * Pages a user's posts from Firestore ten at a time and publishes the growing list and the load
 * status through LiveData. Construction either seeds the list from supplied posts or starts
 * loadInitial, and loadMore then continues from the document snapshot kept in lastObject. Each
 * page is filled in order with like data, author users and media, then published and queued for
 * download. A lookup error stops that page and posts an error state, while a thrown exception also
 * sets retry to repeat the same load. invalidate clears the list and the anchor post, then loads
 * from the start again.
 */
package tv.gatsby.app.ui.main.profile.post.user

import androidx.lifecycle.MutableLiveData
import com.google.firebase.firestore.DocumentSnapshot
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import tv.gatsby.app.App
import tv.gatsby.app.model.Post
import tv.gatsby.app.model.User
import tv.gatsby.app.pagelist.realTime.BaseRealtimePaginationDataSource
import tv.gatsby.app.repository.LikeRepository
import tv.gatsby.app.repository.MediaRepository
import tv.gatsby.app.repository.PostDownloadRepository
import tv.gatsby.app.repository.PostRepository
import tv.gatsby.app.repository.UserRepository
import tv.gatsby.app.utils.api.NetworkState

class UserPostDataSource(
        private val user: User?,
        private var post: Post?,
        userPosts: List<Post>?
) : BaseRealtimePaginationDataSource<Post>(null) {
    /**
     * Both loads run on this IO scope, so every LiveData update uses postValue rather than
     * setValue.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    @Inject
    lateinit var likeRepository: LikeRepository

    @Inject
    lateinit var postRepository: PostRepository

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var mediaRepository: MediaRepository

    @Inject
    lateinit var postDownloadRepository: PostDownloadRepository

    /**
     * Posts loaded so far
     */
    override val data: MutableLiveData<List<Post>> = MutableLiveData()

    init {
        // Injection must come before loadInitial, because the lateinit repositories are read
        // inside the launched load.
        App.instance.appComponent.inject(this)
        // Supplied posts are shown as they are, with no query; lastObject is left untouched here,
        // so a later loadMore resumes from whatever it already holds.
        if (userPosts != null && userPosts.isNotEmpty()) {
            networkState.postValue(NetworkState.INITIAL_LOADED)
            data.postValue(userPosts)
        } else {
            // The empty list gives data a value that loadMore later copies and appends to.
            data.postValue(ArrayList())
            loadInitial()
        }
    }

    override fun loadInitial() {
        coroutineScope.launch(Dispatchers.IO) {
            // Both the signed-in user's id and the profile user's id are required; if either is
            // null the load ends silently and networkState is not changed.
            val uid = userRepository.userRawValue?.uid ?: return@launch
            val requestUid = user?.uid ?: return@launch
            networkState.postValue(NetworkState.LOADING_INITIAL)
            try {
                val query = postRepository.fetchUserPostsQuery(
                        userId = requestUid,
                        myId = uid,
                        user.isPublic,
                        limit = 10L,
                        toPost = post
                )
                val dataSnapshot = query.get().await()
                // Documents that fail to map to Post are dropped, and each kept post gets its
                // Firestore document id as uid.
                val posts = dataSnapshot.documents.mapNotNull {
                    it.toObject(Post::class.java)?.also { p ->
                        p.uid = it.id
                    }
                }
                // The last raw document is kept, even if it failed to map, so loadMore resumes
                // after it; it is null when the page is empty.
                lastObject = dataSnapshot.documents.lastOrNull()
                var res: List<Post> = posts
                // Like, user and media lookups run only when the page has posts.
                if (res.isNotEmpty()) {
                    // An errorMessage ends the launch before anything is published; otherwise
                    // non-null like data replaces the list.
                    val likeResponse = likeRepository.fetchPostsLike(posts, uid)
                    likeResponse.errorMessage?.let {
                        networkState.postValue(NetworkState.error(it))
                        return@launch
                    }
                    if (likeResponse.data != null) {
                        res = likeResponse.data
                    }

                    val userIds = res.mapNotNull { it.userId }
                    // Ids are deduplicated before fetching: posts by A, A and B send [A, B]. Each
                    // post then takes the first user whose uid equals its userId, and posts with
                    // no match keep their current user.
                    val userResponse = userRepository.fetchUsers(userIds.distinct())
                    userResponse.errorMessage?.let {
                        networkState.postValue(NetworkState.error(it))
                        return@launch
                    }
                    if (userResponse.data != null) {
                        val users = userResponse.data
                        res = res.map { r ->
                            val u = users.firstOrNull { r.userId != null && it.uid == r.userId }
                            if (u != null) {
                                r.user = u
                            }
                            r
                        }
                    }

                    val mediaIds = res.mapNotNull { it.mediumId }
                    // Media are fetched and matched the same way as users, by mediumId against
                    // each medium's uid.
                    val mediaResponse = mediaRepository.fetchMedia(mediaIds.distinct())
                    mediaResponse.errorMessage?.let {
                        networkState.postValue(NetworkState.error(it))
                        return@launch
                    }
                    if (mediaResponse.data != null) {
                        val media = mediaResponse.data
                        res = res.map { r ->
                            val m = media.firstOrNull { r.mediumId != null && it.uid == r.mediumId }
                            if (m != null) {
                                r.medium = m
                            }
                            r
                        }
                    }
                }
                // EMPTY is chosen only when the query returned no documents; the empty list is
                // still posted.
                networkState.postValue(if (dataSnapshot.isEmpty)
                    NetworkState.EMPTY else NetworkState.INITIAL_LOADED)
                data.postValue(res)
                // Only the posts just published are queued for download.
                postDownloadRepository.addQueue(res)
            } catch (exception: Exception) {
                val networkError = NetworkState.error(exception.localizedMessage)
                // retry is set only on an exception, so a lookup errorMessage leaves retry as it
                // was.
                retry = { loadInitial() }
                networkState.postValue(networkError)
            }
        }
    }

    override fun loadMore() {
        coroutineScope.launch(Dispatchers.IO) {
            val uid = userRepository.userRawValue?.uid ?: return@launch
            val requestUid = user?.uid ?: return@launch
            networkState.postValue(NetworkState.LOADING_MORE)
            try {
                /**
                 * Start from last Object
                 */
                val lastVisibleDocument = lastObject as? DocumentSnapshot

                /**
                 * Get Next Lists of Posts
                 */
                val query = postRepository.fetchUserPostsQuery(
                        userId = requestUid,
                        myId = uid,
                        user.isPublic,
                        limit = 10L,
                        lastDocument = lastVisibleDocument
                )
                val dataSnapshot = query.get().await()
                val posts = dataSnapshot.documents.mapNotNull {
                    it.toObject(Post::class.java)?.also { p ->
                        p.uid = it.id
                    }
                }
                lastObject = dataSnapshot.documents.lastOrNull()
                var res: List<Post> = posts
                if (res.isNotEmpty()) {
                    // userRawValue is read again here, and !! throws if it has become null since
                    // the check at the start; the exception is caught below as a load error.
                    val myUid = userRepository.userRawValue?.uid!!
                    val likeResponse = likeRepository.fetchPostsLike(posts, myUid)
                    likeResponse.errorMessage?.let {
                        networkState.postValue(NetworkState.error(it))
                        return@launch
                    }
                    if (likeResponse.data != null) {
                        res = likeResponse.data
                    }

                    val userIds = res.mapNotNull { it.userId }
                    val userResponse = userRepository.fetchUsers(userIds.distinct())
                    userResponse.errorMessage?.let {
                        networkState.postValue(NetworkState.error(it))
                        return@launch
                    }
                    if (userResponse.data != null) {
                        val users = userResponse.data
                        res = res.map { r ->
                            val u = users.firstOrNull { r.userId != null && it.uid == r.userId }
                            if (u != null) {
                                r.user = u
                            }
                            r
                        }
                    }

                    val mediaIds = res.mapNotNull { it.mediumId }
                    val mediaResponse = mediaRepository.fetchMedia(mediaIds.distinct())
                    mediaResponse.errorMessage?.let {
                        networkState.postValue(NetworkState.error(it))
                        return@launch
                    }
                    if (mediaResponse.data != null) {
                        val media = mediaResponse.data
                        res = res.map { r ->
                            val m = media.firstOrNull { r.mediumId != null && it.uid == r.mediumId }
                            if (m != null) {
                                r.medium = m
                            }
                            r
                        }
                    }
                }
                // FINISHED marks a page with no documents, telling the list that no further pages
                // follow.
                networkState.postValue(if (dataSnapshot.isEmpty)
                    NetworkState.FINISHED else NetworkState.MORE_LOADED)
                // The current list is copied and the page appended, so 10 loaded posts plus 10 new
                // give 20; data.value must be non-null, which the list posted in init provides.
                val posz = data.value!!.toMutableList()
                posz.addAll(res)
                data.postValue(posz)
                postDownloadRepository.addQueue(res)
            } catch (exception: Exception) {
                val networkError = NetworkState.error(exception.localizedMessage)
                retry = { loadMore() }
                networkState.postValue(networkError)
            }
        }
    }

    /**
     * No loading before the first page happens here.
     */
    override fun loadBefore() {
    }

    /**
     * No realtime change listener is started.
     */
    override fun startListeningChanges() {
    }

    override fun invalidate() {
        // The empty list is posted before the reload so old posts stop showing at once.
        data.postValue(emptyList())
        // Clearing post means the reload's query is built with a null toPost anchor.
        post = null
        loadInitial()
    }
}
