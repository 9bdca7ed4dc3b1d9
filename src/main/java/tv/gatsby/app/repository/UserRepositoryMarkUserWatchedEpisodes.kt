/*
 * Records a user's watched episodes for one show as a single document keyed by the show id, with
 * an update timestamp.
 */
package tv.gatsby.app.repository

import kotlinx.coroutines.tasks.await
import tv.gatsby.app.utils.api.ApiResult
import java.util.Date

suspend fun UserRepository.markUserWatchedEpisodes(
    episodeIds: List<String>,
    userId: String,
    showId: String
): ApiResult<Boolean> {
    return try {
        val data = mapOf("episodes" to episodeIds, "updatedAt" to Date().time)

        val document = collectionRef
            .document(userId)
            .collection("watchedEpisodes")
            .document(showId)

        // set replaces the whole document, so episodeIds must be the complete watched list for the
        // show.
        document.set(data).await()

        ApiResult(data = true)
    } catch (ex: Exception) {
        ApiResult(errorMessage = ex.localizedMessage)
    }
}
