/*
 * Builds the navigation actions that leave the chat screen. Each private data class pairs one
 * action ID with the values that destination needs. It packs those values into a Bundle whenever
 * its arguments property is read. Callers reach these classes only through the companion
 * functions, which return them typed as NavDirections. The Bundle keys are what the destinations
 * read back, so renaming a key on one side only drops that value.
 */
package tv.gatsby.app.ui.main.chat.message

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import tv.gatsby.app.R
import tv.gatsby.app.model.Medium
import tv.gatsby.app.model.User
import tv.gatsby.app.utils.selectionDialog.SelectionDialogFragment.OnSelectionDialogListener
import tv.gatsby.app.utils.selectionDialog.SelectionDialogFragment.SelectionType

/**
 * The private constructor leaves the companion object as the only way in, and no instance of this
 * class is ever made.
 */
class ChatFragmentDirections private constructor() {
  private data class ActionChatFragmentToSelectionDialogFragment(
    val selectionType: SelectionType,
    val selectionListener: OnSelectionDialogListener
  ) : NavDirections {
    override val actionId: Int = R.id.action_chatFragment_to_selectionDialogFragment

    /**
     * A new Bundle is built on every read. Both values are required, and the Parcelable or
     * Serializable check runs on the declared classes, not on the runtime objects.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(SelectionType::class.java)) {
        result.putParcelable("selectionType", this.selectionType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SelectionType::class.java)) {
        result.putSerializable("selectionType", this.selectionType as Serializable)
      } else {
        // If SelectionType implements neither interface, every read of arguments throws.
        // Navigating with this action then fails at that point, not when the directions object is
        // created.
        throw UnsupportedOperationException(SelectionType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The listener follows the same rule. For example, a listener type that implements only
      // Serializable is stored with putSerializable under "selectionListener".
      if (Parcelable::class.java.isAssignableFrom(OnSelectionDialogListener::class.java)) {
        result.putParcelable("selectionListener", this.selectionListener as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(OnSelectionDialogListener::class.java)) {
        result.putSerializable("selectionListener", this.selectionListener as Serializable)
      } else {
        throw UnsupportedOperationException(OnSelectionDialogListener::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class ActionChatFragmentToNavMediumDetail(
    val title: String = "",
    val medium: Medium? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_chatFragment_to_nav_medium_detail

    /**
     * Medium may be null. A null medium is still written under "medium" as a null entry.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("title", this.title)
      if (Parcelable::class.java.isAssignableFrom(Medium::class.java)) {
        result.putParcelable("medium", this.medium as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Medium::class.java)) {
        result.putSerializable("medium", this.medium as Serializable?)
      }
      return result
    }
  }

  private data class ActionChatFragmentToNavOtherProfile(
    val title: String? = "",
    val user: User? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_chatFragment_to_nav_other_profile

    override val arguments: Bundle get() {
      val result = Bundle()
      // Here title may be null, unlike in the medium detail action, and a null title is stored as
      // null.
      result.putString("title", this.title)
      if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
        result.putParcelable("user", this.user as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
        result.putSerializable("user", this.user as Serializable?)
      }
      return result
    }
  }

  private data class ActionChatFragmentToUsersDialogFragment2(
    val title: String? = "",
    val usersType: Int = 0,
    val objectId: String? = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_chatFragment_to_usersDialogFragment2

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("title", this.title)
      // With all defaults, the Bundle holds title "", usersType 0 and objectId "".
      result.putInt("usersType", this.usersType)
      result.putString("objectId", this.objectId)
      return result
    }
  }

  private data class ActionChatFragmentToMediaBrowserFragment2(
    val selectedIndex: Int = 0
  ) : NavDirections {
    override val actionId: Int = R.id.action_chatFragment_to_mediaBrowserFragment2

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("selectedIndex", this.selectedIndex)
      return result
    }
  }

  /**
   * Each function passes its parameters through unchanged, with the same defaults as its data
   * class. For example, actionChatFragmentToNavOtherProfile() gives title "" and no user.
   */
  companion object {
    fun actionChatFragmentToSelectionDialogFragment(selectionType: SelectionType,
        selectionListener: OnSelectionDialogListener): NavDirections =
        ActionChatFragmentToSelectionDialogFragment(selectionType, selectionListener)

    fun actionChatFragmentToNavMediumDetail(title: String = "", medium: Medium? = null): NavDirections =
        ActionChatFragmentToNavMediumDetail(title, medium)

    fun actionChatFragmentToNavOtherProfile(title: String? = "", user: User? = null): NavDirections
        = ActionChatFragmentToNavOtherProfile(title, user)

    fun actionChatFragmentToUsersDialogFragment2(
      title: String? = "",
      usersType: Int = 0,
      objectId: String? = ""
    ): NavDirections = ActionChatFragmentToUsersDialogFragment2(title, usersType, objectId)

    fun actionChatFragmentToMediaBrowserFragment2(selectedIndex: Int = 0): NavDirections =
        ActionChatFragmentToMediaBrowserFragment2(selectedIndex)
  }
}
