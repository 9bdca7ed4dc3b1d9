/*
 * Supplies the argument-free navigation action from the recently watched screen to the get-started
 * screen. The private constructor leaves the companion factory as the only entry point.
 */
package tv.gatsby.app.ui.profileSetup.recentlyWatched

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import tv.gatsby.app.R

class ProfileRecentlyWatchedFragmentDirections private constructor() {
  companion object {
    fun actionProfileRecentlyWatchedFragmentToGetStartedFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_profileRecentlyWatchedFragment_to_getStartedFragment)
  }
}
