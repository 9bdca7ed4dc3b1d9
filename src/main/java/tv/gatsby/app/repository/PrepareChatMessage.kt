/*
 * Gives a message a new id under the channel's messages collection and wraps each URI as a medium.
 * Messages without attachments are stored and tracked here; the others are returned unsaved.
 */
package tv.gatsby.app.repository

import android.net.Uri

import tv.gatsby.app.model.Message
import tv.gatsby.app.model.MessageMedium
import tv.gatsby.app.utils.analytics.Segment

internal suspend fun ChatRepository.prepareChatMessage(
    message: Message,
    aryUri: List<Uri>?,
    channelId: String
): Message {
    val messageId =
        collectionRef.document(channelId).collection("messages").document().id
    message.apply {
        uid = messageId
        media = aryUri?.map { uri -> MessageMedium(uri = uri) }
    }
    // A null or empty URI list falls through to saving.
    if (!aryUri.isNullOrEmpty()) return message

    collectionRef.document(channelId).collection("messages")
        .document(messageId)
        .set(message.mapValuesForUpdatingServer())

    Segment.trackEvent(
        Segment.EventName.SEND_MESSAGE_FRIEND,
        mapOf("send_message_friend" to message.text)
    )

    return message
}
