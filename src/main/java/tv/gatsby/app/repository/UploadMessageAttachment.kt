/*
 * Uploads a message attachment to cloud storage. message.uid must already be set, as
 * prepareChatMessage does, or the call throws.
 */
package tv.gatsby.app.repository

import android.net.Uri

import tv.gatsby.app.model.Message

internal suspend fun ChatRepository.uploadMessageAttachment(
    channelId: String, message: Message, fileName: String, uri: Uri
) = cloudStorageRepository.uploadMessageAttachment(
    channelId, message.uid!!, fileName, uri
)
