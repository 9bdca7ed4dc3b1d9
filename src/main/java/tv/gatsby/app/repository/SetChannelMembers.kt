/*
 * Fetches the users for the given ids as the channel's members; null data keeps the old members.
 */
package tv.gatsby.app.repository

import tv.gatsby.app.model.Channel

internal suspend fun ChatRepository.setChannelMembers(
    ids: List<String>,
    channel: Channel
) {
    val result = userRepository.fetchUsers(userIds = ids)
    result.data?.apply {
        channel.members = this
    }
}
