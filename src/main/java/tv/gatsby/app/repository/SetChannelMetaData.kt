/*
 * Stores the channel's fetched metadata on the Channel; null data leaves metaData unchanged.
 */
package tv.gatsby.app.repository

import tv.gatsby.app.model.Channel

internal suspend fun ChatRepository.setChannelMetaData(
    channelId: String,
    channel: Channel
) {
    val result = getChannelMetaData(channelId = channelId)
    result.data?.apply {
        channel.metaData = this
    }
}
