package tv.gatsby.app.repository

import androidx.lifecycle.MutableLiveData
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Query
import com.google.gson.Gson
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import tv.gatsby.app.model.MediumInfo
import tv.gatsby.app.model.RecommendMedium
import tv.gatsby.app.model.User
import tv.gatsby.app.utils.api.ApiResult
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserRepository @Inject constructor(
    private val mediaRepository: MediaRepository,
) : BaseRepository() {

    private val user = MutableLiveData<User?>(null)

    suspend fun fetchUserRecentWatchList(
        userId: String,
        lastDocument: DocumentSnapshot? = null,
        limit: Long? = null,
    ): ApiResult<List<MediumInfo>> = withContext(ioDispatcher) {
        try {
            var query = collectionRef
                .document(userId)
                .collection("watches")
                .orderBy("createdAt", Query.Direction.DESCENDING)
            if (limit != null) query = query.limit(limit)
            if (lastDocument != null) {
                // The cursor must come from a page read with this same ordering.
                query = query.startAfter(lastDocument)
            }
            val snapshot = query.get().await()
            val watchList = snapshot.documents.mapNotNull {
                // The document id is not among the stored fields, so uid is set here.
                it.toObject(MediumInfo::class.java)?.apply { this.uid = it.id }
            }
            ApiResult(data = watchList)
        } catch (e: Exception) {
            ApiResult(errorMessage = e.localizedMessage)
        }
    }

    private suspend fun fetchFriendsMedia(
        collection: String,
        userId: String,
        needMedium: Boolean = true,
        needSenders: Boolean = true,
        limit: Long? = null,
        senderLimit: Int = 2
    ): List<RecommendMedium> {
        return try {
            var query = collectionRef
                .document(userId)
                .collection(collection)
                .let {
                    // friendWatches lists every entry. Other collections list only entries not yet
                    // watched.
                    if (collection == "friendWatches") {
                        it.orderBy("updatedAt", Query.Direction.DESCENDING)
                    } else {
                        it
                            .whereEqualTo("watched", false)
                            .orderBy("updatedAt", Query.Direction.DESCENDING)
                    }
                }
            if (limit != null) query = query.limit(limit)
            val mediaSnapshot = query.get().await()

            var media = mediaSnapshot.documents.mapNotNull { snapshot ->
                snapshot.toObject(RecommendMedium::class.java)
                    ?.apply {
                        uid = snapshot.id
                        // Ordered oldest first. The sender cap and the sender sort below depend on
                        // this order.
                        senderInfos = senderInfos?.sortedBy { info -> info.createdAt }
                    }
            }
            // Returning early skips both lookups when there is nothing to enrich.
            if (media.isEmpty()) return media

            // fetch the full media info and keep the sender data
            if (needMedium) {
                val mediaUids = media.mapNotNull { medium -> medium.uid }
                val mediaApi = mediaRepository.fetchMedia(mediaUids)
                val updatedMedia = mediaApi.data
                if (updatedMedia != null) {
                    val gson = Gson()
                    media = media.map {
                        // A medium missing from the fetch result keeps its stored record.
                        val newMedium = updatedMedia.find { medium -> medium.uid == it.uid }
                        // The Gson round trip turns the fetched medium into a RecommendMedium. The
                        // sender fields come from the stored record because the fetched medium
                        // does not carry them.
                        if (newMedium != null) gson
                            .fromJson(gson.toJson(newMedium), RecommendMedium::class.java)
                            .apply {
                                senderIds = it.senderIds
                                senders = it.senders
                                senderInfos = it.senderInfos
                            }
                        else it
                    }
                }
            }

            // fetch the senders' profiles
            if (needSenders) {
                // Only the first senderLimit ids per medium (the oldest, given the sort above) are
                // fetched, so senders holds at most that many. distinct avoids fetching a shared
                // sender twice.
                val userUids = media.flatMap { medium ->
                    medium.senderInfos
                        ?.mapNotNull { info -> info.userId }
                        ?.take(senderLimit)
                        .orEmpty()
                }.distinct()
                val userApi = fetchUsers(userUids)
                val users = userApi.data
                if (users != null) {
                    media = media.map { md ->
                        val uids = md.senderInfos?.mapNotNull { info -> info.userId }.orEmpty()
                        val senders =
                            users.filter { user -> uids.contains(user.uid) }.sortedWith { u1, u2 ->
                                val index1 = md.senderInfos
                                    ?.indexOfFirst { info -> info.userId == u1.uid } ?: 0
                                val index2 = md.senderInfos
                                    ?.indexOfFirst { info -> info.userId == u2.uid } ?: 0
                                // Sorts senders by descending position in senderInfos, which is
                                // ascending by createdAt, so the newest sender comes first.
                                index2.compareTo(index1)
                            }
                        md.apply {
                            this.senders = senders
                        }
                    }
                }
            }
            media
        } catch (e: Exception) {
            // Any failure yields an empty list with no error message.
            return emptyList()
        }
    }

}
