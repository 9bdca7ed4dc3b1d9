/*
 * Loads the signed-in user's social feed from Firestore ten posts at a time, publishing the
 * growing list through data and progress through networkState. Construction injects the
 * repositories, seeds data with an empty list and starts loadInitial. loadMore then continues from
 * the document snapshot held in lastObject, which both loaders overwrite. Each page is mapped to
 * Post objects, enriched through the like, user and media repositories, posted to data and handed
 * to postDownloadRepository.
 */
package tv.gatsby.app.ui.main.feed

import androidx.lifecycle.MutableLiveData
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Query
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import tv.gatsby.app.App
import tv.gatsby.app.model.Post
import tv.gatsby.app.pagelist.realTime.BaseRealtimePaginationDataSource
import tv.gatsby.app.repository.LikeRepository
import tv.gatsby.app.repository.MediaRepository
import tv.gatsby.app.repository.PostDownloadRepository
import tv.gatsby.app.repository.PostRepository
import tv.gatsby.app.repository.UserRepository
import tv.gatsby.app.utils.api.NetworkState
import javax.inject.Inject

class SocialPostDataSource : BaseRealtimePaginationDataSource<Post>(null) {

		@Inject
		lateinit var mediaRepository: MediaRepository

		@Inject
		lateinit var postRepository: PostRepository

		@Inject
		lateinit var userRepository: UserRepository

		@Inject
		lateinit var likeRepository: LikeRepository

		@Inject
		lateinit var postDownloadRepository: PostDownloadRepository

		/**
		 * Coroutines launched here run off the main thread, which is why data and networkState are
		 * updated with postValue rather than by setting value.
		 */
		private val coroutineScope = CoroutineScope(Dispatchers.IO)

		override val data: MutableLiveData<List<Post>> = MutableLiveData()

			init {
				// Injection has to come before loadInitial, because the load reads the lateinit
				// repositories.
				App.instance.appComponent.inject(this)
				// Seeding an empty list gives loadMore a non-null data.value to append to.
				data.postValue(arrayListOf())
				loadInitial()
			}

			override fun loadInitial() {
				coroutineScope.launch(Dispatchers.IO) {
					// Without a signed-in user that has a uid, the load returns silently and
					// leaves networkState and retry unchanged.
					if (userRepository.userRawValue == null || userRepository.userRawValue!!.uid == null) return@launch
					networkState.postValue(NetworkState.LOADING_INITIAL)
					try {
						val uid = userRepository.userRawValue!!.uid!!
						val query: Query = postRepository.fetchSocialPostsQuery(uid, 10L)
						val docSnaps = query.get().await().documents
						var tempList: ArrayList<Post> = arrayListOf()
						// Documents that toObject cannot map are dropped, and each mapped post
						// takes its Firestore document id as uid.
						docSnaps.iterator().forEach {
							val post = it.toObject(Post::class.java)
							if (post != null) {
								post.uid = it.id
								tempList.add(post)
							}
						}
						// The cursor comes from the raw snapshots, not from tempList, so documents
						// that failed to map still move paging forward.
						lastObject = docSnaps.lastOrNull()
						if (tempList.isNotEmpty()) {
							// The like, user and media lookups run in that order only when at
							// least one post mapped. A repository error message posts an error
							// state and stops without setting retry or updating data.
							val result = likeRepository.fetchPostsLike(tempList, uid)
							result.errorMessage?.let {
								networkState.postValue(NetworkState.error(it))
								return@launch
							}
							result.data?.let {
								// When the like lookup returns data, that list replaces tempList,
								// so the user and media assignments below act on those objects.
								tempList = ArrayList(it)
							}
							// assign user to each post
							val uids: List<String> = tempList.mapNotNull { post -> post.userId }.distinct()
							val userResult = userRepository.fetchUsers(uids)
							userResult.errorMessage?.let {
								networkState.postValue(NetworkState.error(it))
								return@launch
							}
							// A post whose userId has no match in the result keeps whatever user
							// it already had. Media are matched the same way below.
							userResult.data?.let { users ->
								tempList.forEach { post ->
									users.firstOrNull { u -> post.userId != null && u.uid == post.userId }?.let { post.user = it }
								}
							}
							val mids: List<String> = tempList.mapNotNull { post -> post.mediumId }.distinct()
							val mediaResult = mediaRepository.fetchMedia(mids)
							mediaResult.errorMessage?.let {
								networkState.postValue(NetworkState.error(it))
								return@launch
							}
							mediaResult.data?.let { mediaList ->
								tempList.forEach { post ->
									mediaList.firstOrNull { medium -> post.mediumId != null && medium.uid == post.mediumId }?.let { post.medium = it }
								}
							}
						}
						// The state follows the raw snapshot count: three documents that all fail
						// to map still give INITIAL_LOADED, with an empty list posted.
						networkState.postValue(if (docSnaps.isEmpty()) NetworkState.EMPTY else NetworkState.INITIAL_LOADED)
						data.postValue(tempList)
						postDownloadRepository.addQueue(tempList)
					} catch (exception: Exception) {
						val error = NetworkState.error(exception.localizedMessage)
						// Only a thrown exception installs retry, which reruns this same loader.
						retry = {
							loadInitial()
						}
						networkState.postValue(error)
					}
				}
			}

			override fun loadMore() {
				coroutineScope.launch(Dispatchers.IO) {
					if (userRepository.userRawValue == null || userRepository.userRawValue!!.uid == null) return@launch
					networkState.postValue(NetworkState.LOADING_MORE)
					try {
						val uid = userRepository.userRawValue!!.uid!!
						// The previous page's last snapshot is passed so the query continues after
						// it for the next ten.
						val query: Query = postRepository.fetchSocialPostsQuery(uid, 10L, lastObject as? DocumentSnapshot)
						val docSnaps = query.get().await().documents
						var tempList: ArrayList<Post> = arrayListOf()
						docSnaps.iterator().forEach {
							val post = it.toObject(Post::class.java)
							if (post != null) {
								post.uid = it.id
								tempList.add(post)
							}
						}
						lastObject = docSnaps.lastOrNull()
						if (tempList.isNotEmpty()) {
							val result = likeRepository.fetchPostsLike(tempList, uid)
							result.errorMessage?.let {
								networkState.postValue(NetworkState.error(it))
								return@launch
							}
							result.data?.let {
								tempList = ArrayList(it)
							}
							// assign user to each post
							val uids: List<String> = tempList.mapNotNull { post -> post.userId }.distinct()
							val userResult = userRepository.fetchUsers(uids)
							userResult.errorMessage?.let {
								networkState.postValue(NetworkState.error(it))
								return@launch
							}
							userResult.data?.let { users ->
								tempList.forEach { post ->
									users.firstOrNull { u -> post.userId != null && u.uid == post.userId }?.let { post.user = it }
								}
							}
							val mids: List<String> = tempList.mapNotNull { post -> post.mediumId }.distinct()
							val mediaResult = mediaRepository.fetchMedia(mids)
							mediaResult.errorMessage?.let {
								networkState.postValue(NetworkState.error(it))
								return@launch
							}
							mediaResult.data?.let { mediaList ->
								tempList.forEach { post ->
									mediaList.firstOrNull { medium -> post.mediumId != null && medium.uid == post.mediumId }?.let { post.medium = it }
								}
							}
						}
						// An empty page is reported as FINISHED.
						networkState.postValue(if (docSnaps.isEmpty()) NetworkState.FINISHED else NetworkState.MORE_LOADED)
						// The new page is appended to a copy of the current list rather than to
						// the published list itself.
						val newList: MutableList<Post> = data.value!!.toMutableList()
						newList.addAll(tempList)
						data.postValue(newList)
						postDownloadRepository.addQueue(tempList)
					} catch (exception: Exception) {
						val error = NetworkState.error(exception.localizedMessage)
						retry = {
							loadMore()
						}
						networkState.postValue(error)
					}
				}
			}

			override fun loadBefore() {
				
			}

			override fun startListeningChanges() {
				
			}

			/**
			 * Clears the published list and reloads from the first page; loadInitial overwrites
			 * lastObject once its query completes.
			 */
			override fun invalidate() {
				data.postValue(listOf())
				loadInitial()
			}
		}
