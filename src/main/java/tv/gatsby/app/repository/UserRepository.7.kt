package tv.gatsby.app.repository

import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import tv.gatsby.app.model.FirebaseProvider
import tv.gatsby.app.model.User
import tv.gatsby.app.utils.api.ApiResult
import java.util.Date
import javax.inject.Singleton

/**
 * Handles the user's linked sign-in providers, password reset email, and watchlist operations.
 */
@Singleton
class UserRepository : BaseRepository() {
    private var userRawValue: User? = null

    suspend fun checkUserRecentWatchlist(
        userId: String, mediumId: String
    ): ApiResult<DocumentSnapshot> {
        return withContext(ioDispatcher) {
            try {
                val document = getCollectionRef().document(userId).collection("watches")
                    .whereEqualTo("mediumId", mediumId).get().await()
                // When nothing matches, data is null and there is no error.
                ApiResult(document.documents.firstOrNull(), null)
            } catch (e: Exception) {
                ApiResult(null, e.localizedMessage)
            }
        }
    }

    suspend fun linkWithCredential(
        credential: AuthCredential,
        provider: FirebaseProvider,
    ): ApiResult<Boolean> {
        return try {
            // With no signed-in user, !! throws, and the catch turns that into an error result.
            val currentUser = Firebase.auth.currentUser!!
            // The auth link runs first. The stored provider list changes only if it succeeds, and
            // it is built from the cached userRawValue.
            currentUser.linkWithCredential(credential).await()
            // This skips the update when the provider is already listed, so the stored list never
            // gets the same value twice.
            if (userRawValue?.linkedProviders == null || !userRawValue?.linkedProviders!!.contains(
                    provider.value
                )
            ) {
                val currentProviders = if (userRawValue?.linkedProviders != null) {
                    userRawValue?.linkedProviders!!.toMutableList()
                } else {
                    mutableListOf()
                }
                currentProviders.add(provider.value)
                updateUserInfo(
                    mapOf(
                        "linkedProviders" to currentProviders,
                    )
                )
            }
            ApiResult(true, null)
        } catch (e: Exception) {
            ApiResult(null, e.localizedMessage)
        }
    }

    suspend fun unlinkWithSocialAccount(
        providerId: String, provider: FirebaseProvider
    ): ApiResult<Boolean> {
        return try {
            val currentUser = Firebase.auth.currentUser!!
            // The providerId passed to the auth call can differ from provider.value, which is the
            // entry kept in the stored list.
            currentUser.unlink(providerId).await()
            if (userRawValue?.linkedProviders != null && userRawValue?.linkedProviders!!.contains(
                    provider.value
                )
            ) {
                updateUserInfo(
                    mapOf(
                        "linkedProviders" to userRawValue?.linkedProviders!!.filter { lp -> lp != provider.value },
                    )
                )
            }
            ApiResult(true, null)
        } catch (e: Exception) {
            ApiResult(null, e.localizedMessage)
        }
    }

    suspend fun refreshUserInfo(): ApiResult<User> {
        if (userRawValue == null || userRawValue?.uid == null) {
            return ApiResult(null, "No user info")
        } else {
            // A null result from getUserInfo is reported as the same "No user info" error.
            return getUserInfo(userRawValue?.uid!!, false) ?: ApiResult(null, "No user info")
        }
    }

    suspend fun sendResetPasswordEmail(email: String): ApiResult<Boolean> {
        return try {
            Firebase.auth.sendPasswordResetEmail(email).await()
            ApiResult(true, null)
        } catch (e: Exception) {
            ApiResult(null, e.localizedMessage)
        }
    }

    suspend fun markUserWatchedEpisodes(
        userId: String, showId: String, episodeIds: List<String>
    ): ApiResult<Boolean> {
        return withContext(ioDispatcher) {
            try {
                // Each set() is started without await, so true only means the writes were issued.
                // A failed write does not reach the catch below. document() with no id makes a new
                // auto-id document per episode, so repeated calls add duplicate watch entries.
                episodeIds.forEach { episodeId ->
                    getCollectionRef().document(userId).collection("watches").document().set(
                        mapOf(
                            "mediumId" to episodeId,
                            "showId" to showId,
                            "createdAt" to Date().time,
                        )
                    )
                }
                ApiResult(true, null)
            } catch (e: Exception) {
                ApiResult(null, e.localizedMessage)
            }
        }
    }

    suspend fun addUserWatchlist(userId: String, mediumIds: List<String>): ApiResult<Boolean> {
        return withContext(ioDispatcher) {
            try {
                // Unlike the single-id overload, this one does not check for existing entries and
                // does not await the writes. Every id gets a new document, even if it is already
                // listed.
                mediumIds.forEach { mediumId ->
                    getCollectionRef().document(userId).collection("watchlists").document().set(
                        mapOf(
                            "mediumId" to mediumId,
                            "createdAt" to Date().time,
                        )
                    )
                }
                ApiResult(true, null)
            } catch (e: Exception) {
                ApiResult(null, e.localizedMessage)
            }
        }
    }

    suspend fun addUserWatchlist(userId: String, mediumId: String): ApiResult<Boolean> {
        return withContext(ioDispatcher) {
            try {
                // An entry is added only when the lookup succeeds and finds nothing. A lookup
                // error is returned as is, and an existing entry still counts as success.
                val checkWatchlistResult = checkUserWatchlist(userId, mediumId)
                if (checkWatchlistResult.errorMessage == null) {
                    if (checkWatchlistResult.data == null) {
                        getCollectionRef().document(userId).collection("watchlists").document().set(
                            mapOf(
                                "mediumId" to mediumId,
                                "createdAt" to Date().time,
                            )
                        )
                    }
                    ApiResult(true, null)
                } else {
                    ApiResult(null, checkWatchlistResult.errorMessage)
                }
            } catch (e: Exception) {
                ApiResult(null, e.localizedMessage)
            }
        }
    }
}
