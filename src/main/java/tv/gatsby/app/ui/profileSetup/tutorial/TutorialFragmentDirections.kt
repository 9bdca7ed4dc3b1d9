/*
 * Builds the navigation action that reopens the tutorial fragment. It carries profileStep in a
 * Bundle under the same key that TutorialFragmentArgs.fromBundle reads.
 */
package tv.gatsby.app.ui.profileSetup.tutorial

import android.os.Bundle
import androidx.navigation.NavDirections
import tv.gatsby.app.R

class TutorialFragmentDirections private constructor() {
  private data class ActionTutorialFragmentSelf(
    val profileStep: Int = 4
  ) : NavDirections {
    override val actionId: Int = R.id.action_tutorialFragment_self

    /**
     * A new Bundle is built on every access, so changing one returned Bundle does not affect the
     * action's later arguments.
     */
    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putInt("profileStep", this.profileStep)
        return result
      }
  }

  companion object {
    fun actionTutorialFragmentSelf(profileStep: Int = 4): NavDirections =
        ActionTutorialFragmentSelf(profileStep)
  }
}
