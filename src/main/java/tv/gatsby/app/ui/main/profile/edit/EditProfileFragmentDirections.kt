/*
 * Builds the navigation actions that leave the edit profile screen, each as a NavDirections whose
 * actionId names the route and whose arguments bundle carries its values. Actions without values
 * use ActionOnlyNavDirections. The others are private data classes, so callers see only the
 * NavDirections returned by the companion functions. Object arguments go in as Parcelable when
 * their class implements it, otherwise as Serializable. If the class implements neither, the value
 * is left out of the bundle.
 */
package tv.gatsby.app.ui.main.profile.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import tv.gatsby.app.R
import tv.gatsby.app.model.Medium
import tv.gatsby.app.model.User

/**
 * The private constructor means no instance is ever made; only the companion functions are called.
 */
class EditProfileFragmentDirections private constructor() {
  /**
   * As a data class, two of these actions holding equal users compare equal.
   */
  private data class ActionEditProfileFragmentToEditGenresDialogFragment(
    val user: User? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_editProfileFragment_to_editGenresDialogFragment

    /**
     * A new Bundle is built on every read of arguments, so changes to a returned bundle do not
     * carry over to the next read.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is on the class, not the value, so a null user is still written under "user"
        // as a null entry, and the destination reads it back as null.
        if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
          // Parcelable is tried first, so a class implementing both interfaces always travels as
          // Parcelable.
          result.putParcelable("user", this.user as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
          result.putSerializable("user", this.user as Serializable?)
        }
        return result
      }
  }

  private data class ActionEditProfileFragmentToEditServicePricesFragment(
    val user: User? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_editProfileFragment_to_editServicePricesFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
          result.putParcelable("user", this.user as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
          result.putSerializable("user", this.user as Serializable?)
        }
        return result
      }
  }

  private data class ActionEditProfileFragmentToEditServicesDialogFragment(
    val user: User? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_editProfileFragment_to_editServicesDialogFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
          result.putParcelable("user", this.user as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
          result.putSerializable("user", this.user as Serializable?)
        }
        return result
      }
  }

  private data class ActionEditProfileFragmentToNavMediumDetail(
    val title: String = "",
    val medium: Medium? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_editProfileFragment_to_nav_medium_detail

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The title is always written, so the default sends an empty string rather than leaving
        // the key out.
        result.putString("title", this.title)
        if (Parcelable::class.java.isAssignableFrom(Medium::class.java)) {
          result.putParcelable("medium", this.medium as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Medium::class.java)) {
          result.putSerializable("medium", this.medium as Serializable?)
        }
        return result
      }
  }

  /**
   * Unlike the medium detail action, title is nullable here, and a null title is stored as a null
   * string under "title".
   */
  private data class ActionEditProfileFragmentToNavSearchMedia(
    val title: String? = "",
    val searchType: Int = 0
  ) : NavDirections {
    override val actionId: Int = R.id.action_editProfileFragment_to_nav_search_media

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        // searchType is always written, with 0 when the caller gives none; what each number
        // selects is up to the destination.
        result.putInt("searchType", this.searchType)
        return result
      }
  }

  companion object {
    /**
     * The destination receives only the action id and no bundle values.
     */
    fun actionEditProfileFragmentToBlockedUsersFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_editProfileFragment_to_blockedUsersFragment)

    fun actionEditProfileFragmentToEditGenresDialogFragment(user: User? = null): NavDirections =
        ActionEditProfileFragmentToEditGenresDialogFragment(user)

    fun actionEditProfileFragmentToEditServicePricesFragment(user: User? = null): NavDirections =
        ActionEditProfileFragmentToEditServicePricesFragment(user)

    fun actionEditProfileFragmentToEditServicesDialogFragment(user: User? = null): NavDirections =
        ActionEditProfileFragmentToEditServicesDialogFragment(user)

    /**
     * The defaults match the data class, so a call with no values sends title "" and a null
     * medium.
     */
    fun actionEditProfileFragmentToNavMediumDetail(title: String = "", medium: Medium? = null): NavDirections =
        ActionEditProfileFragmentToNavMediumDetail(title, medium)

    fun actionEditProfileFragmentToNavSearchMedia(title: String? = "", searchType: Int = 0): NavDirections =
        ActionEditProfileFragmentToNavSearchMedia(title, searchType)

    fun actionEditProfileFragmentToProfileLinkEmailAuthFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_editProfileFragment_to_profileLinkEmailAuthFragment)

    fun actionEditProfileFragmentToSendFeedbackFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_editProfileFragment_to_sendFeedbackFragment)
  }
}
