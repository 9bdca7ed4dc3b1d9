/*
 * Builds the navigation actions that leave the home fragment, each pairing a fixed action id with
 * an argument Bundle. The private nested data classes implement NavDirections, and because the
 * outer constructor is private, the companion factories are the only way callers obtain them. Each
 * arguments getter builds a fresh Bundle from the stored fields under fixed keys. The feedback
 * action carries no arguments.
 */
package tv.gatsby.app.ui.main.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import tv.gatsby.app.R
import tv.gatsby.app.model.Medium
import tv.gatsby.app.model.User

class HomeFragmentDirections private constructor() {
  private data class ActionHomeFragmentToNavMediumDetail(
    val title: String = "",
    val medium: Medium? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_homeFragment_to_nav_medium_detail

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        // Medium's type is checked at runtime: if it is Parcelable it is stored as a parcelable,
        // otherwise as a serializable if possible, and if it is neither, no "medium" key is
        // written. A null medium is still stored as null.
        if (Parcelable::class.java.isAssignableFrom(Medium::class.java)) {
          result.putParcelable("medium", this.medium as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Medium::class.java)) {
          result.putSerializable("medium", this.medium as Serializable?)
        }
        return result
      }
  }

  private data class ActionHomeFragmentToNavSearchMedia(
    val title: String? = "",
    val searchType: Int = 0
  ) : NavDirections {
    override val actionId: Int = R.id.action_homeFragment_to_nav_search_media

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null title is stored as a null string under "title" rather than being left out.
        result.putString("title", this.title)
        result.putInt("searchType", this.searchType)
        return result
      }
  }

  private data class ActionHomeFragmentToEditServicesFragment(
    val user: User? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_homeFragment_to_editServicesFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The same runtime check as for Medium applies to User, so "user" is absent when User is
        // neither Parcelable nor Serializable.
        if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
          result.putParcelable("user", this.user as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
          result.putSerializable("user", this.user as Serializable?)
        }
        return result
      }
  }

  private data class ActionHomeFragmentToEditWatchesFragment(
    val title: String?,
    val isRecentlyWatch: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_homeFragment_to_editWatchesFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putBoolean("isRecentlyWatch", this.isRecentlyWatch)
        return result
      }
  }

  companion object {
    fun actionHomeFragmentToNavMediumDetail(title: String = "", medium: Medium? = null): NavDirections
        = ActionHomeFragmentToNavMediumDetail(title, medium)

    /**
     * With no arguments, ActionOnlyNavDirections gives only the action id and an empty Bundle.
     */
    fun actionHomeFragmentToSendFeedbackFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_sendFeedbackFragment)

    fun actionHomeFragmentToNavSearchMedia(title: String? = "", searchType: Int = 0): NavDirections
        = ActionHomeFragmentToNavSearchMedia(title, searchType)

    fun actionHomeFragmentToEditServicesFragment(user: User? = null): NavDirections
        = ActionHomeFragmentToEditServicesFragment(user)

    /**
     * Unlike the other factories, title has no default, so every caller must pass it, even if the
     * value is null.
     */
    fun actionHomeFragmentToEditWatchesFragment(title: String?, isRecentlyWatch: Boolean = false):
        NavDirections = ActionHomeFragmentToEditWatchesFragment(title, isRecentlyWatch)
  }
}
