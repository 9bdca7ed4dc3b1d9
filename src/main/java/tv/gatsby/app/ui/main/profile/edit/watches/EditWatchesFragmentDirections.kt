/*
 * Builds the navigation action from the watches editing screen to the media search destination. It
 * packs a nullable title and an integer search type into the action's arguments. The action type
 * is private, so callers can obtain it only through the companion factory.
 */
package tv.gatsby.app.ui.main.profile.edit.watches

import android.os.Bundle
import androidx.navigation.NavDirections
import tv.gatsby.app.R

class EditWatchesFragmentDirections private constructor() {
  private data class ActionEditWatchesFragmentToNavSearchMedia(
    val title: String? = "",
    val searchType: Int = 0
  ) : NavDirections {
    override val actionId: Int = R.id.action_editWatchesFragment_to_nav_search_media

    /**
     * The Bundle is rebuilt on every read. Its keys must match the ones the search destination
     * reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putInt("searchType", this.searchType)
        return result
      }
  }

  companion object {
    /**
     * @param title default value = ""
     * @param searchType default value = 0
     */
    fun actionEditWatchesFragmentToNavSearchMedia(title: String? = "", searchType: Int = 0):
        NavDirections = ActionEditWatchesFragmentToNavSearchMedia(title, searchType)
  }
}
