package tv.gatsby.app.repository

import com.google.firebase.firestore.QueryDocumentSnapshot
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import javax.inject.Inject
import javax.inject.Singleton
import tv.gatsby.app.model.Medium
import tv.gatsby.app.model.RecommendMedium
import tv.gatsby.app.model.User
import tv.gatsby.app.utils.api.ApiResult
import java.util.Date

@Singleton
class UserRepository @Inject constructor(
    private val mediaRepository: MediaRepository
): BaseRepository() {

    /**
     * While null, every watch check and write fails with "No current user value".
     */
    private var userRawValue: User? = null

    ///////////////////////////////////////////////////////////////////////////
    // region ~ Watch
    ///////////////////////////////////////////////////////////////////////////
    suspend fun fetchFriendsRecommendationMedia(
        userId: String,
        needMedium: Boolean,
        needSenders: Boolean,
        limit: Long? = null,
        senderLimit: Int
    ): ApiResult<List<RecommendMedium>> = withContext(ioDispatcher) {
        // Any thrown exception becomes an errorMessage result instead of propagating.
        return@withContext try {
            ApiResult(fetchFriendsMedia("recommends", userId, needMedium, needSenders, limit, senderLimit))
        } catch (e: Exception) {
            ApiResult(errorMessage = e.localizedMessage)
        }
    }

    suspend fun fetchFriendsWatchedMedia(
        userId: String,
        needMedium: Boolean = true,
        needSenders: Boolean = true,
        limit: Long? = null,
        senderLimit: Int = 2
    ): ApiResult<List<RecommendMedium>> = withContext(ioDispatcher) {
        return@withContext try {
            ApiResult(fetchFriendsMedia("friendWatches", userId, needMedium, needSenders, limit, senderLimit))
        } catch (e: Exception) {
            ApiResult(errorMessage = e.localizedMessage)
        }
    }

    suspend fun fetchUserWatchlistMedia(
        userId: String
    ): ApiResult<List<Medium>> {
        return try {
            val result = fetchUserWatchList(userId, limit = 26L)
            // When the watchlist fetch yields no data, an empty list is returned and its error
            // message is dropped.
            result.data ?: return ApiResult(data = listOf())
            // Entries without a mediumId are skipped rather than failing the lookup.
            val ids = result.data.mapNotNull { it.mediumId }
            return ApiResult(mediaRepository.fetchMedia(ids).data)
        } catch (e: Exception) {
            ApiResult(errorMessage = e.localizedMessage)
        }
    }

    /**
     * uid is a medium id matched against "mediumId"; the user comes from userRawValue.
     */
    private suspend fun checkWatchMedium(
        uid: String, isRecentWatch: Boolean
    ): ApiResult<QueryDocumentSnapshot> {
        val currentUser = userRawValue
        val userId = currentUser?.uid ?: return ApiResult(errorMessage = "No current user value")
        return try {
            val dataSnapshot = getCollectionRef().document(userId)
                .collection(if (isRecentWatch) "watches" else "watchlists")
                .whereEqualTo("mediumId", uid)
                .get().await()
            ApiResult(data = dataSnapshot.firstOrNull())
        } catch (e: Exception) {
            ApiResult(errorMessage = e.localizedMessage)
        }
    }

    suspend fun updateWatched(
        medium: Medium, isRecentWatch: Boolean
    ): ApiResult<Boolean> {
        val currentUser = userRawValue
        val userId = currentUser?.uid ?: return ApiResult(errorMessage = "No current user value")
        val mediumId = medium.uid ?: return ApiResult(errorMessage = "Invalid medium info")
        // A medium already in the chosen list returns false rather than an error, so a repeat call
        // adds no second entry.
        val checkResult = checkWatchMedium(mediumId, isRecentWatch = isRecentWatch)
        if (checkResult.errorMessage != null) {
            return ApiResult(errorMessage = checkResult.errorMessage)
        } else if (checkResult.data != null) {
            return ApiResult(data = false)
        }

        val map = mapOf(
            "mediumId" to mediumId,
            "createdAt" to Date().time
        )

        return try {
            getCollectionRef().document(userId)
                .collection(if (isRecentWatch) "watches" else "watchlists")
                .document().set(map).await()
            ApiResult(data = true)
        } catch (e: Exception) {
            return ApiResult(errorMessage = e.localizedMessage)
        }
    }
    // endregion ~ Watch
}
