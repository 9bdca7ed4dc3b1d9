/*
 * Builds the navigation action from the avatar screen to the tutorial, carrying a profile step
 * number that defaults to 4.
 */
package tv.gatsby.app.ui.profileSetup.avatar

import android.os.Bundle
import androidx.navigation.NavDirections
import tv.gatsby.app.R

class ProfileAvatarFragmentDirections private constructor() {
  private data class ActionProfileAvatarFragmentToTutorialFragment(
    public val profileStep: Int = 4
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_profileAvatarFragment_to_tutorialFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key must match the argument name the destination reads, and a new Bundle is built on
        // each access.
        result.putInt("profileStep", this.profileStep)
        return result
      }
  }

  public companion object {
    /**
     * The only way to get the action, since both the outer constructor and the data class are
     * private.
     */
    public fun actionProfileAvatarFragmentToTutorialFragment(profileStep: Int = 4): NavDirections =
        ActionProfileAvatarFragmentToTutorialFragment(profileStep)
  }
}
