/*
 * Defines the navigation actions leaving the add-post screen. One action opens the media browser
 * and carries a selectedIndex argument. The other action opens tag search and carries no
 * arguments.
 */
package tv.gatsby.app.ui.main.profile.post.add

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import tv.gatsby.app.R

/**
 * The constructor is private, so instances come only from the companion factories.
 */
class AddPostFragmentDirections private constructor() {
  private data class ActionAddPostFragmentToMediaBrowserFragment(val selectedIndex: Int = 0) :
      NavDirections {
    override val actionId: Int = R.id.action_addPostFragment_to_mediaBrowserFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // The bundle key must match the argument name the media browser reads; selectedIndex
      // defaults to 0.
      result.putInt("selectedIndex", this.selectedIndex)
      return result
    }
  }

  companion object {
    fun actionAddPostFragmentToMediaBrowserFragment(selectedIndex: Int = 0): NavDirections =
        ActionAddPostFragmentToMediaBrowserFragment(
            selectedIndex
        )

    fun actionAddPostFragmentToPostTagSearchMediaFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_addPostFragment_to_postTagSearchMediaFragment)
  }
}
