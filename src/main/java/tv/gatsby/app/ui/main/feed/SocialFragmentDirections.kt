/*
 * Builds the navigation actions that lead away from the social feed screen, each pairing a
 * destination action id with its argument Bundle. The companion's factories are the only entry
 * point because the constructor is private. Two actions take no arguments and wrap just the id in
 * ActionOnlyNavDirections. The other three are private data classes whose arguments getter writes
 * their fields into a new Bundle on every read.
 */
package tv.gatsby.app.ui.main.feed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import tv.gatsby.app.R
import tv.gatsby.app.model.Medium
import tv.gatsby.app.model.User

class SocialFragmentDirections private constructor() {
  private data class ActionSocialFragmentToUsersDialogFragment(
    val title: String? = "",
    val usersType: Int = 0,
    val objectId: String? = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_socialFragment_to_usersDialogFragment

    /**
     * Null title or objectId values are stored as null strings rather than skipped, and usersType
     * falls back to 0 when the caller omits it.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("title", this.title)
      result.putInt("usersType", this.usersType)
      result.putString("objectId", this.objectId)
      return result
    }
  }

  private data class ActionSocialFragmentToNavMediumDetail(
    val title: String = "",
    val medium: Medium? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_socialFragment_to_nav_medium_detail

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("title", this.title)
      // Medium's type is checked at run time: Parcelable wins over Serializable. If it is neither,
      // no "medium" key is written at all. A null medium is still written as a null value under
      // the chosen branch.
      if (Parcelable::class.java.isAssignableFrom(Medium::class.java)) {
        result.putParcelable("medium", this.medium as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Medium::class.java)) {
        result.putSerializable("medium", this.medium as Serializable?)
      }
      return result
    }
  }

  private data class ActionSocialFragmentToNavOtherProfile(
    val title: String? = "",
    val user: User? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_socialFragment_to_nav_other_profile

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("title", this.title)
      // The same Parcelable-then-Serializable choice applies to User, so "user" is absent only
      // when User implements neither.
      if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
        result.putParcelable("user", this.user as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
        result.putSerializable("user", this.user as Serializable?)
      }
      return result
    }
  }

  companion object {
    public fun actionSocialFragmentToAddPostFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_socialFragment_to_addPostFragment)

    public fun actionSocialFragmentToNavOtherProfile(title: String? = "", user: User? = null):
        NavDirections = ActionSocialFragmentToNavOtherProfile(title, user)

    /**
     * Unlike the other factories, title here is non-null and defaults to an empty string.
     */
    public fun actionSocialFragmentToNavMediumDetail(title: String = "", medium: Medium? = null):
        NavDirections = ActionSocialFragmentToNavMediumDetail(title, medium)

    public fun actionSocialFragmentToSendFeedbackFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_socialFragment_to_sendFeedbackFragment)

    public fun actionSocialFragmentToUsersDialogFragment(
      title: String? = "",
      usersType: Int = 0,
      objectId: String? = ""
    ): NavDirections = ActionSocialFragmentToUsersDialogFragment(title, usersType, objectId)
  }
}
