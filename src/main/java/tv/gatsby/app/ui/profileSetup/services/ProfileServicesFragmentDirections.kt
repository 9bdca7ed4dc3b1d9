/*
 * Supplies the argument-free navigation action from the services step to the recently-watched
 * step; the private constructor means it is used only through its companion.
 */
package tv.gatsby.app.ui.profileSetup.services

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import tv.gatsby.app.R

class ProfileServicesFragmentDirections private constructor() {
  companion object {
    fun actionProfileServicesFragmentToProfileRecentlyWatchedFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileServicesFragment_to_profileRecentlyWatchedFragment)
  }
}
