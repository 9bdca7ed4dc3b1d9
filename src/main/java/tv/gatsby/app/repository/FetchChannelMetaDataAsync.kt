/*
 * Loads a channel's metadata concurrently within the receiver scope and stores it on the passed
 * Channel.
 */
package tv.gatsby.app.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

import tv.gatsby.app.model.Channel

/**
 * Await before reading channel.metaData.
 */
internal fun CoroutineScope.fetchChannelMetaDataAsync(
    repository: ChatRepository,
    channelId: String,
    channel: Channel
): Deferred<Unit> = async {
    repository.setChannelMetaData(
        channelId = channelId,
        channel = channel
    )
}
