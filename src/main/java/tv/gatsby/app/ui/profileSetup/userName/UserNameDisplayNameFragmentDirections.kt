/*
 * Provides the argument-free navigation action from the username and display name screen to the
 * avatar screen; the class cannot be instantiated.
 */
package tv.gatsby.app.ui.profileSetup.userName

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import tv.gatsby.app.R

class UserNameDisplayNameFragmentDirections private constructor() {
  companion object {
    fun actionUserNameDisplayNameFragmentToProfileAvatarFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_userNameDisplayNameFragment_to_profileAvatarFragment)
  }
}
