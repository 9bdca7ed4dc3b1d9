package tv.gatsby.app.repository

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Query
import javax.inject.Singleton
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.asDeferred
import kotlinx.coroutines.tasks.await
import tv.gatsby.app.model.Medium
import tv.gatsby.app.model.MediumInfo
import tv.gatsby.app.model.RecommendMedium
import tv.gatsby.app.model.RecommendSenderInfo
import tv.gatsby.app.model.User
import tv.gatsby.app.utils.api.ApiResult

@Singleton
class UserRepository: BaseRepository() {

    private var userRawValue: User? = null

    suspend fun fetchUserWatchList(userId: String, lastDocument: DocumentSnapshot? = null, limit: Long? = null): ApiResult<List<MediumInfo>> = withContext(ioDispatcher) {
        try {
            var query = collectionRef.document(userId).collection("watchlists").orderBy("createdAt", Query.Direction.DESCENDING)

            limit?.let {
                query = query.limit(it)
            }

            // Paging continues after lastDocument in createdAt descending order, so pass the last
            // document of the previous page.
            lastDocument?.let {
                query = query.startAfter(it)
            }

            val documents = query.get().await().documents

            val result = mutableListOf<MediumInfo>()

            // Documents that fail to map are skipped. The Firestore document id becomes the uid.
            documents.forEach { document ->
                document.toObject(MediumInfo::class.java)?.let { mediumInfo ->
                    mediumInfo.uid = document.id
                    result.add(mediumInfo)
                }
            }

            ApiResult(result)
        } catch (e: Exception) {
            ApiResult(errorMessage = e.localizedMessage)
        }
    }

    suspend fun removeWatched(medium: Medium, isRecentWatch: Boolean): ApiResult<Boolean> {
        userRawValue?.uid ?: return ApiResult(errorMessage = "No current user value")

        val mediumId = medium.uid ?: return ApiResult(errorMessage = "Invalid medium info")

        val watchResult = checkWatchMedium(mediumId, isRecentWatch)

        watchResult.errorMessage?.let { return ApiResult(errorMessage = it) }
        // Having no matching document is not an error, so it returns false.
        val document = watchResult.data ?: return ApiResult(false)

        return try {
            document.reference.delete().await()

            ApiResult(true)
        } catch (e: Exception) {
            ApiResult(errorMessage = e.localizedMessage)
        }
    }

    suspend fun fetchUserWatchedEpisodes(userId: String, showId: String): ApiResult<List<String>> = withContext(ioDispatcher) {
        try {
            val data = collectionRef.document(userId).collection("watchedEpisodes").document(showId).get().await().data

            // A missing document or field gives an empty list, and entries that are not strings
            // are dropped.
            ApiResult((data?.get("episodes") as? List<*>)?.mapNotNull { it as? String } ?: emptyList())
        } catch (e: Exception) {
            ApiResult(errorMessage = e.localizedMessage)
        }
    }

    // Merges senders of recommendations and friends who watched, keeping one entry per user.
    suspend fun getMediumWatchedFriends(userId: String, mediumId: String): ApiResult<List<RecommendSenderInfo>> = withContext(ioDispatcher) {
        try {
            val recommendDoc = collectionRef.document(userId).collection("recommends").document(mediumId).get()

            val watchesDoc = collectionRef.document(userId).collection("friendWatches").document(mediumId).get()

            // Both reads start before either is awaited, so they run at the same time. If either
            // fails, awaitAll throws and the error is returned.
            val (recommendSnapshot, friendWatchedSnapshot) = listOf(recommendDoc.asDeferred(),
                watchesDoc.asDeferred()
            ).awaitAll()

            // A missing document maps to null, which gives an empty list here.
            val recommendList = recommendSnapshot.toObject(RecommendMedium::class.java)?.senderInfos ?: emptyList()
            val watchedList = friendWatchedSnapshot.toObject(RecommendMedium::class.java)?.senderInfos ?: emptyList()

            val result =
                (recommendList + watchedList).groupBy { it.userId }.mapNotNull { (userId, senderInfos) ->
                    if (userId == null) {
                        // Entries without a userId are dropped rather than grouped together.
                        null
                    } else {
                        // Every entry in a group has the same userId, and the sort is stable, so
                        // this keeps the first one in list order. A recommendation sender
                        // therefore wins over the same user's watched entry.
                        senderInfos.sortedByDescending { it.userId }.firstOrNull()
                    }
                }.sortedByDescending { it.userId }

            ApiResult(result)
        } catch (e: Exception) {
            ApiResult(errorMessage = e.localizedMessage)
        }
    }

    suspend fun checkUserWatchlist(userId: String, mediumId: String): ApiResult<DocumentSnapshot?> = withContext(ioDispatcher) {
        try {
            val firstItem = collectionRef
                .document(userId)
                .collection("watchlists")
                .whereEqualTo("mediumId", mediumId)
                .get()
                .await()
                .documents
                .firstOrNull()

            // Only the first match is returned, or null when none exists.
            ApiResult(firstItem)
        } catch (e: Exception) {
            ApiResult(errorMessage = e.localizedMessage)
        }
    }

}
