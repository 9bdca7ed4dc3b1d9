/*
 * Adds the medium to, or removes it from, the user's watchlist and reports the outcome.
 */
package tv.gatsby.app.ui.main.home.medium

import tv.gatsby.app.model.Medium
import tv.gatsby.app.utils.analytics.Segment

internal suspend fun MediumDetailViewModel.onClickWatchlist(medium: Medium?, hasWatchlist: Boolean) {
    val userId = userRepository.userRawValue?.uid ?: return
    val mediaUid = medium?.uid ?: return
    val data =
        if (hasWatchlist) {
            userRepository.addUserWatchlist(userId, mediaUid)
        } else {
            userRepository.removeUserWatchlist(userId, mediaUid)
        }
    // Null data means the request failed; false is treated silently.
    if (data.data == null) {
        errorMessage.postValue(data.errorMessage)
    }
    if (data.data == true) {
        if (hasWatchlist) {
            // Only additions are tracked, with false as the flag.
            Segment.trackAddedWatchlist(medium, false)
        }
        // Re-identifies the user after any successful change, additions and removals alike.
        userRepository.userRawValue?.also {
            Segment.identify(it)
        }
    }
}
