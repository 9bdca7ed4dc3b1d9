package tv.gatsby.app.repository

import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.SetOptions
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import tv.gatsby.app.model.FavoriteProvider
import tv.gatsby.app.model.Medium
import tv.gatsby.app.model.Provider
import tv.gatsby.app.model.RecommendMedium
import tv.gatsby.app.model.RecommendSenderInfo
import tv.gatsby.app.model.User
import tv.gatsby.app.utils.api.ApiResult
import tv.gatsby.app.utils.api.State

@Singleton
class UserRepository
@Inject constructor() : BaseRepository() {

    private var userRawValue: User? = null
    private var tmpInterestedProviders: List<Provider>? = null
    private var tmpWatchList: List<Medium>? = null
    private var tmpFavoriteProviders: Map<String, List<FavoriteProvider>>? = null
    private var tmpInterestGenres: List<String>? = null

    fun unblockUser(userId: String, blockedUserId: String): Flow<State<Boolean>> = flow {
        emit(State.loading())
        try {
            collectionRef.document(userId).collection("blockedUsers").document(blockedUserId)
                .delete().await()
            emit(State.success(true))
        } catch (e: Exception) {
            emit(State.failed(e))
        }
    }.flowOn(ioDispatcher)

    fun recommendMedium(
        senderId: String,
        mediumId: String,
        userIds: List<String>
    ): Flow<State<Boolean>> {
        return flow {
            emit(State.loading())
            // Receivers are written one at a time, so a failure partway leaves earlier receivers
            // with the entry while the flow emits failed.
            try {
                // Adds the sender to the recommendation document of every receiving user
                userIds.forEach { receiverId ->
                    collectionRef.document(receiverId).collection("recommends").document(mediumId)
                        .set(
                            hashMapOf(
                                "senderInfos" to FieldValue.arrayUnion(
                                    hashMapOf(
                                        "userId" to senderId,
                                        "createdAt" to Date().time
                                    )
                                )
                            ),
                            SetOptions.merge()
                        ).await()
                }
                emit(State.success(true))
            } catch (e: Exception) {
                emit(State.failed(e))
            }
        }.flowOn(ioDispatcher)
    }

    suspend fun getMediumRecommendedFriends(
        userId: String,
        mediumId: String
    ): ApiResult<List<RecommendSenderInfo>> = withContext(ioDispatcher) {
        try {
            val snapshot =
                collectionRef.document(userId).collection("recommends").document(mediumId).get()
                    .await()
            val recommend = snapshot.toObject(RecommendMedium::class.java)
            // A missing document or an absent list gives an empty result, not an error.
            val rowSenders = recommend?.senderInfos ?: emptyList()
            // 同じユーザーから複数の推薦があれば一番新しいユーザーを返す
            val users = rowSenders.groupBy { it.userId }
                .mapNotNull { map ->
                    map.key?.let { map.value.sortedByDescending { it.createdAt }.firstOrNull() }
                }
                .sortedByDescending { it.createdAt }
            // Entries with a null userId are dropped. For example, A@5, A@9, B@7 gives [A@9, B@7].
            ApiResult(data = users)
        } catch (exception: Exception) {
            ApiResult(errorMessage = exception.localizedMessage)
        }
    }

    suspend fun addUserGenres(medium: Medium) {
        val genres = medium.genres ?: return
        val interestGenres = userRawValue?.interestGenres ?: emptyList()
        // The lists are concatenated without de-duplication: ["drama"] plus ["drama", "comedy"]
        // gives ["drama", "drama", "comedy"].
        val newInterestGenres = interestGenres + genres
        if (newInterestGenres.isEmpty()) return
        updateUserInfo(
            hashMapOf(
                "interestGenres" to newInterestGenres,
                "updatedAt" to Date().time
            )
        )
    }

    suspend fun removeUserGenres(medium: Medium) {
        val genres = medium.genres ?: return
        val interestGenres = userRawValue?.interestGenres ?: emptyList()
        val newInterestGenres = interestGenres.toMutableList()
        // When the user has no genres, nothing is written.
        if (newInterestGenres.isEmpty()) return
        genres.forEach {
            // Only the first match is removed, so a genre that was added twice needs two removals.
            newInterestGenres.remove(it)
        }

        updateUserInfo(
            hashMapOf(
                "interestGenres" to newInterestGenres.ifEmpty {
                    null
                }?.toList(),
                "updatedAt" to Date().time
            )
        )
    }

    private fun removeTmpData() {
        tmpInterestedProviders = null
        tmpWatchList = null
        tmpFavoriteProviders = null
        tmpInterestGenres = null
    }

    suspend fun deleteUser(userId: String?): ApiResult<Boolean> {
        // A null id yields false with no error message.
        if (userId == null) return ApiResult(data = false)
        return when (val state = deleteDocument(userId)) {
            is State.Loading -> ApiResult(data = false)
            is State.Failed -> ApiResult(errorMessage = state.errorMessage)
            is State.Success -> ApiResult(data = true)
        }
    }
}
