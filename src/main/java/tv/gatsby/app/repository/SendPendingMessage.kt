/*
 * Sends a queued message, first giving it a fresh document id if uid is null, and returns null on
 * success or an error message on failure.
 */
package tv.gatsby.app.repository

import kotlinx.coroutines.tasks.await
import tv.gatsby.app.model.Message
import tv.gatsby.app.repository.sendChatMessageAfterUploadingMedia as sendChatMessageAfterUploadingMediaWithUpload
import tv.gatsby.app.utils.analytics.Segment

suspend fun ChatRepository.sendPendingMessage(channelId: String,
                                              message: Message
): String? {

    if (message.uid == null) {
        message.uid = collectionRef
            .document(channelId)
            .collection("messages")
            .document()
            .id
    }

    //Have image or video
    val aryMedia = message.media?.mapNotNull { it.uri }
    // Media that still hold a local uri need uploading, so the upload path is taken and told to
    // await the server write.
    if (aryMedia != null && aryMedia.isNotEmpty()) {
        return sendChatMessageAfterUploadingMediaWithUpload(channelId, message, aryMedia, isPendingMessage = true)
    } else {
        // Without media the write is awaited here directly, and any failure is tracked and its
        // message returned.
        try {
            collectionRef
                .document(channelId)
                .collection("messages")
                .document(message.uid!!)
                .set(message.mapValuesForUpdatingServer())
                .await()

            return null
        } catch (e: Exception) {
            Segment.trackError(e)
            return e.localizedMessage
        }
    }
}
