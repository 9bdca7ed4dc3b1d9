/*
 * Builds the navigation action from the user post screen to another user's profile: the companion
 * factory returns a private NavDirections whose arguments bundle carries a title and a user.
 */
package tv.gatsby.app.ui.main.profile.post.user

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import tv.gatsby.app.R
import tv.gatsby.app.model.User

class UserPostFragmentDirections private constructor() {
  private data class ActionUserPostFragmentToOtherProfileFragment(
    val title: String? = "",
    val user: User? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_userPostFragment_to_otherProfileFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        // The Bundle method is chosen from User's type at runtime; if User is neither Parcelable
        // nor Serializable, the bundle gets only the title.
        if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
          result.putParcelable("user", this.user as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
          result.putSerializable("user", this.user as Serializable?)
        }
        return result
      }
  }

  companion object {
    fun actionUserPostFragmentToOtherProfileFragment(title: String? = "", user: User? = null): NavDirections =
        ActionUserPostFragmentToOtherProfileFragment(title, user)
  }
}
