/*
 * Uploads a chat message's media in parallel, copies each upload's returned URLs and sizes onto
 * the matching medium in the message, then writes the message into the channel's messages
 * subcollection. Upload and write errors are gathered and joined into one string, and null is
 * returned when there are none.
 */
package tv.gatsby.app.repository

import android.net.Uri
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.tasks.await
import tv.gatsby.app.model.Message
import tv.gatsby.app.model.MessageMedium
import tv.gatsby.app.utils.analytics.Segment
import tv.gatsby.app.utils.api.ApiResult
import tv.gatsby.app.utils.extensions.realPath

suspend fun ChatRepository.sendChatMessageAfterUploadingMedia(
    channelId: String,
    message: Message,
    aryUri: List<Uri>,
    isPendingMessage: Boolean = false
): String? = coroutineScope {

    var errorString = ArrayList<String>()
    val aryUpload = ArrayList<Deferred<ApiResult<MessageMedium>>>()

    for (eachUri in aryUri) {
        // Uris without a real path are skipped, and the path's slashes become underscores, so
        // /a/b.jpg becomes _a_b.jpg.
        val mediumPath = eachUri.realPath()?.replace("/", "_") ?: continue

        aryUpload.add(
            async {
                uploadMedia(channelId, message, mediumPath, eachUri)
            }
        )
    }

    for (awaitFinishUpload in aryUpload.awaitAll()) {
        //Replace uri
        awaitFinishUpload.data?.let { result ->
            message.media?.firstOrNull { result.name != null && it.name == result.name }?.apply {
                this.url = result.url
                this.thumbUrl = result.thumbUrl
                this.width = result.width
                this.height = result.height
            }
        }

        awaitFinishUpload.errorMessage?.let { errorMsg ->
            errorString.add(errorMsg)
        }
    }

    val messageDocument = collectionRef
        .document(channelId)
        .collection("messages")
        .document(message.uid!!)
    // Upload errors do not stop this write, so the message is saved with whatever media fields
    // were filled in.
    val setTask = messageDocument.set(message.mapValuesForUpdatingServer())

    // Only a pending message waits for the server write
    if (isPendingMessage) {
        try {
            // When this is not awaited, a failed write never reaches the returned string.
            setTask.await()
        } catch (e: Exception) {
            Segment.trackError(e)
            e.localizedMessage?.let { errorString.add(it) }
        }
    }

    Segment.trackEvent(Segment.EventName.SEND_MESSAGE_FRIEND, mapOf("send_message_friend" to message.text))

    if (errorString.isNotEmpty()) {
        // Several errors come out comma-separated.
        errorString.joinToString()
    } else {
        null
    }
}
