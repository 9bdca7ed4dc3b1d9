/*
 * Loads a channel's last message concurrently within the receiver scope and writes it into the
 * passed Channel.
 */
package tv.gatsby.app.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

import tv.gatsby.app.model.Channel

/**
 * Await the Deferred before reading channel.lastMessage.
 */
internal fun CoroutineScope.fetchChannelLastMessageAsync(
    repository: ChatRepository,
    channelId: String,
    userId: String,
    channel: Channel
): Deferred<Unit> = async {
    repository.setChannelLastMessage(
        channelId = channelId,
        userId = userId,
        channel = channel
    )
}
