/*
 * Adds the medium to, or removes it from, the user's recent watchlist, then reports the outcome.
 */
package tv.gatsby.app.ui.main.home.medium

import tv.gatsby.app.model.Medium
import tv.gatsby.app.utils.analytics.Segment

internal suspend fun MediumDetailViewModel.onClickWatched(medium: Medium?, hasWatched: Boolean) {
    // Without a signed-in user or a medium uid, the function returns without a request or a
    // message.
    val userId = userRepository.userRawValue?.uid ?: return
    val mediaUid = medium?.uid ?: return
    val data =
        if (hasWatched) {
            userRepository.addUserRecentWatchlist(userId, mediaUid)
        } else {
            userRepository.removeUserRecentWatchlist(userId, mediaUid)
        }
    // A null result means the call failed, so its message is posted; false posts nothing and
    // tracks nothing.
    if (data.data == null) {
        errorMessage.postValue(data.errorMessage)
    }
    if (data.data == true) {
        if (hasWatched) {
            // Only additions are tracked, and the flag passed is true, unlike the watchlist
            // handler.
            Segment.trackAddedWatchlist(medium, true)
        }
        userRepository.userRawValue?.also {
            Segment.identify(it)
        }
    }
}
