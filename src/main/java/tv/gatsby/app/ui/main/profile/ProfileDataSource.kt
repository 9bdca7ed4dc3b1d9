/*
 * Pages a profile screen's list: the sections passed in come first, then the profile owner's
 * posts, fetched from Firestore one page at a time. loadInitial builds the first page, and
 * loadAfter continues from the document snapshot that the previous load saved in lastDocument, so
 * loads have to run one after another. Each page of posts is filled in with like data, author
 * users and media through the injected repositories. The networkState and retry fields from the
 * base class report progress and hold a lambda that re-runs a failed load. loadBefore does
 * nothing, so the list only grows at its end.
 */
package tv.gatsby.app.ui.main.profile

import androidx.paging.PageKeyedDataSource
import com.google.firebase.firestore.DocumentSnapshot
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import tv.gatsby.app.App
import tv.gatsby.app.model.FriendStatus
import tv.gatsby.app.model.Post
import tv.gatsby.app.model.SectionData
import tv.gatsby.app.model.SectionType
import tv.gatsby.app.model.User
import tv.gatsby.app.pagelist.staticPage.BasePageKeyedDataSource
import tv.gatsby.app.repository.LikeRepository
import tv.gatsby.app.repository.MediaRepository
import tv.gatsby.app.repository.PostRepository
import tv.gatsby.app.repository.UserRepository
import tv.gatsby.app.utils.api.NetworkState

class ProfileDataSource(private val user: User, private val sections: List<SectionData>)
    : BasePageKeyedDataSource<Int, SectionData>() {

    /**
     * Query cursor shared by both load methods, overwritten after each successful fetch; it
     * becomes null when a page comes back empty.
     */
    private var lastDocument: DocumentSnapshot? = null

    @Inject
    lateinit var likeRepository: LikeRepository

    @Inject
    lateinit var mediaRepository: MediaRepository

    @Inject
    lateinit var postRepository: PostRepository

    @Inject
    lateinit var userRepository: UserRepository

    /**
     * The repositories are lateinit, so injection has to finish here before any load touches them.
     */
    init {
        App.instance.appComponent.inject(this)
    }

    /**
     * Both load methods return early unless both uids are non-null, so this never compares two
     * null ids there.
     */
    private fun isMyAccount(): Boolean {
        return user.uid == userRepository.userRawValue?.uid
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, SectionData>) {
        coroutineScope.launch(Dispatchers.IO) {
            // These early returns call neither the callback nor networkState, so the initial load
            // is left without a result.
            if (userRepository.userRawValue?.uid == null) return@launch
            if (user.uid == null) return@launch

            networkState.postValue(NetworkState.LOADING_INITIAL)
            val localSections = sections.toMutableList()
            // Friendship is read from the data of the OVERVIEW section, which must equal ACCEPTED;
            // with no OVERVIEW section, the user counts as not a friend.
            val isFriend = sections.find { it.type == SectionType.OVERVIEW }?.data == FriendStatus.ACCEPTED
            // A private profile gets only the given sections, with both page keys null, so paging
            // stops here and no query runs.
            if (!isMyAccount() && !isFriend && !user.isPublic) {
                // private user
                retry = null
                networkState.postValue(NetworkState.INITIAL_LOADED)
                callback.onResult(localSections, null, null)
                return@launch
            }

            try {
                // The first page has no cursor, and its size is limited to requestedLoadSize.
                val response = postRepository.fetchUserPostsQuery(
                    user.uid!!,
                    userRepository.userRawValue?.uid!!,
                    user.isPublic,
                    params.requestedLoadSize.toLong()
                ).get().await()

                // Documents that fail to convert are dropped. Each post takes the document id as
                // its uid and starts with the profile owner as its user.
                val postsTask = response.documents.mapNotNull {
                    it.toObject(Post::class.java)?.apply {
                        uid = it.id
                        user = this@ProfileDataSource.user
                    }
                }
                lastDocument = response.documents.lastOrNull()

                var posts = postsTask
                if (posts.isNotEmpty()) {
                    // If the like lookup returns no data, the unliked posts are kept rather than
                    // failing the page.
                    val likesTask = likeRepository.fetchPostsLike(posts, user.uid!!)

                    if (likesTask.data != null) {
                        posts = likesTask.data
                    }

                    val userIds = posts.mapNotNull { it.userId }.distinct()
                    val usersTask = userRepository.fetchUsers(userIds)

                    if (usersTask.data != null) {
                        // Posts whose author id is missing or unmatched keep the profile owner set
                        // during mapping.
                        users@ for (post in posts) {
                            val user = if (post.userId == null) {
                                null
                            } else {
                                usersTask.data.find { it.uid == post.userId }
                            }

                            if (user != null) {
                                post.user = user
                            } else {
                                continue@users
                            }
                        }
                    }

                    val mediumIds = posts.mapNotNull { it.mediumId }.distinct()
                    val mediaTask = mediaRepository.fetchMedia(mediumIds)

                    if (mediaTask.data != null) {
                        // As with users, a post with no matching medium keeps whatever medium it
                        // already had.
                        media@ for (post in posts) {
                            val media = if (post.mediumId == null) {
                                null
                            } else {
                                mediaTask.data.find { it.uid == post.mediumId }
                            }

                            if (media != null) {
                                post.medium = media
                            } else {
                                continue@media
                            }
                        }
                    }
                }

                // The viewer's own profile always gets a title row and a POSTS row with no post
                // and a null uid, even when there are no posts. Other profiles get a title only if
                // posts exist.
                if (isMyAccount()) {
                    localSections.add(SectionData(SectionType.POSTS_TITLE, null))
                    localSections.add(SectionData(SectionType.POSTS, uid = null))
                    if (posts.isNotEmpty()) {
                        localSections.addAll(posts.map {
                            SectionData(SectionType.POSTS, it, uid = it.uid)
                        })
                    }
                } else {
                    if (posts.isNotEmpty()) {
                        localSections.add(SectionData(SectionType.POSTS_TITLE, null))
                        localSections.addAll(posts.map {
                            SectionData(SectionType.POSTS, it, uid = it.uid)
                        })
                    }
                }

                retry = null
                // A short page marks the end. With requestedLoadSize 20, 20 posts give next key 1,
                // and 12 give null. The count is taken after unconvertible documents are dropped,
                // so skipped documents can end paging early.
                val isAppendingSuccessfully =
                        if (posts.size < params.requestedLoadSize)  { null } else { 1 }
                networkState.postValue(NetworkState.INITIAL_LOADED)
                callback.onResult(localSections, null, isAppendingSuccessfully)
            } catch (e: Exception) {
                val error = NetworkState.error(e.localizedMessage ?: "Unknown error")
                // The retry lambda re-runs the same request with the original params and callback.
                // Nothing calls it here; it waits in the base-class field.
                retry = { loadInitial(params, callback) }
                networkState.postValue(error)
            }
        }
    }

    /**
     * Each call fetches the page after lastDocument, with the same enrichment as the initial load.
     */
    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, SectionData>) {
        coroutineScope.launch(Dispatchers.IO) {
            if (userRepository.userRawValue?.uid == null) return@launch
            if (user.uid == null) return@launch

            networkState.postValue(NetworkState.LOADING_MORE)
            try {
                // Position comes from the lastDocument cursor, not from params.key.
                val response = postRepository.fetchUserPostsQuery(
                    user.uid!!,
                    userRepository.userRawValue?.uid!!,
                    user.isPublic,
                    params.requestedLoadSize.toLong(),
                    lastDocument
                ).get().await()

                val postsTask = response.documents.mapNotNull {
                    it.toObject(Post::class.java)?.apply {
                        uid = it.id
                        user = this@ProfileDataSource.user
                    }
                }
                lastDocument = response.documents.lastOrNull()

                var posts = postsTask
                if (posts.isNotEmpty()) {
                    val likesTask = likeRepository.fetchPostsLike(posts, user.uid!!)

                    if (likesTask.data != null) {
                        posts = likesTask.data
                    }

                    val userIds = posts.mapNotNull { it.userId }.distinct()
                    val usersTask = userRepository.fetchUsers(userIds)

                    if (usersTask.data != null) {
                        users@ for (post in posts) {
                            val user = if (post.userId == null) {
                                null
                            } else {
                                usersTask.data.find { it.uid == post.userId }
                            }

                            if (user != null) {
                                post.user = user
                            } else {
                                continue@users
                            }
                        }
                    }

                    val mediumIds = posts.mapNotNull { it.mediumId }.distinct()
                    val mediaTask = mediaRepository.fetchMedia(mediumIds)

                    if (mediaTask.data != null) {
                        media@ for (post in posts) {
                            val media = if (post.mediumId == null) {
                                null
                            } else {
                                mediaTask.data.find { it.uid == post.mediumId }
                            }

                            if (media != null) {
                                post.medium = media
                            } else {
                                continue@media
                            }
                        }
                    }
                }

                val isAppendingSuccessfully =
                        if (posts.size < params.requestedLoadSize)  { null } else { params.key + 1 }
                networkState.postValue(NetworkState.MORE_LOADED)
                // Later pages add post rows only, because the title row was added on the first
                // page.
                callback.onResult(posts.map { SectionData(SectionType.POSTS, it, uid = it.uid) }, isAppendingSuccessfully)
            } catch (e: Exception) {
                val error = NetworkState.error(e.localizedMessage ?: "Unknown error")
                // On failure no callback runs, and the retry lambda reuses the same lastDocument
                // cursor.
                retry = { loadAfter(params, callback) }
                networkState.postValue(error)
            }
        }
    }

    /**
     * Paging never loads backward, since loadInitial always passes null as the previous key.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, SectionData>) {
        // do nothing
    }

}
