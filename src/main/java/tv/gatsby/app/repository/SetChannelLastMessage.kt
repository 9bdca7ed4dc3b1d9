/*
 * Stores a channel's last message for the user on the Channel; null data leaves the field
 * unchanged.
 */
package tv.gatsby.app.repository

import tv.gatsby.app.model.Channel

internal suspend fun ChatRepository.setChannelLastMessage(
    channelId: String,
    userId: String,
    channel: Channel
) {
    getChannelLastMessage(
        channelId,
        userId
    ).data?.apply {
        channel.lastMessage = this
    }
}
