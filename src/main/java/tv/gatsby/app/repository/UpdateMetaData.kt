/*
 * Updates one metadata document under a channel and, when asked, stamps the channel's updatedAt
 * with the current epoch milliseconds, returning true or the failure message in an ApiResult.
 */
package tv.gatsby.app.repository

import com.google.firebase.firestore.DocumentReference
import kotlinx.coroutines.tasks.await
import tv.gatsby.app.utils.api.ApiResult
import java.util.Calendar

suspend fun updateMetaData(
    channelRef: DocumentReference,
    metaDatumId: String,
    params: Map<String, Any?>,
    needChannelUpdate: Boolean
): ApiResult<Boolean> {
    return try {
        channelRef.collection("metadata").document(metaDatumId).update(params)
            .await()

        if (needChannelUpdate) {
            val calendar = Calendar.getInstance().timeInMillis
            // If this second write fails, the metadata update above has already been applied.
            channelRef.update("updatedAt", calendar).await()
        }

        ApiResult(data = true)
    } catch (e: Exception) {
        ApiResult(errorMessage = e.localizedMessage)
    }
}
