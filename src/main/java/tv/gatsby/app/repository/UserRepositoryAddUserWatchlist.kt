/*
 * Adds one watchlist entry per medium id under the user's document, committing all entries in one
 * batch so they are written together or not at all.
 */
package tv.gatsby.app.repository

import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await
import tv.gatsby.app.utils.api.ApiResult
import java.util.Date

suspend fun UserRepository.addUserWatchlist(mediumIds: List<String>, userId: String): ApiResult<Boolean> {
    return try {
        val batch = FirebaseFirestore.getInstance().batch()
        for (mediumId in mediumIds) {
            val ref = collectionRef
                .document(userId)
                .collection("watchlists")
                .document()

            batch.set(ref, mapOf("mediumId" to mediumId, "createdAt" to Date().time))
        }

        batch.commit().await()
        ApiResult(true)
    } catch (ex: Exception) {
        ApiResult(errorMessage = ex.localizedMessage)
    }
}
