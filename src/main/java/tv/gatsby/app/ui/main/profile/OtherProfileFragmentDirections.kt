/*
 * Builds the NavDirections for the three actions that leave the other-profile screen: back to
 * itself for another user, to the avatar browser, and to a user's post. Each private data class
 * pairs an action id from R.id with a Bundle that is built anew on every read of arguments.
 * Callers reach them only through the companion factories, which return the plain NavDirections
 * type. Because they are data classes, two directions with equal arguments compare equal.
 */
package tv.gatsby.app.ui.main.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import tv.gatsby.app.R
import tv.gatsby.app.model.Post
import tv.gatsby.app.model.User

/**
 * With the constructor private, the companion factories are the only way in.
 */
class OtherProfileFragmentDirections private constructor() {
  private data class ActionOtherProfileFragmentSelf(
    val title: String? = "",
    val user: User? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_otherProfileFragment_self

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null title is still written under the key. OtherProfileFragmentArgs.fromBundle then
        // finds the key and reads null, not its "" default.
        result.putString("title", this.title)
        // If User is neither Parcelable nor Serializable, no "user" key is written and the
        // destination reads its default of null; nothing throws here.
        if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
          // A null user is put under the key as well, so containsKey is true at the destination
          // and the read gives null.
          result.putParcelable("user", this.user as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
          result.putSerializable("user", this.user as Serializable?)
        }
        return result
      }
  }

  private data class ActionOtherProfileFragmentToBrowseAvatarFragment(
    val user: User? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_otherProfileFragment_to_browseAvatarFragment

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

  private data class ActionOtherProfileFragmentToUserPostFragment(
    val user: User? = null,
    val post: Post? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_otherProfileFragment_to_userPostFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
          result.putParcelable("user", this.user as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
          result.putSerializable("user", this.user as Serializable?)
        }
        // Post is checked on its own, so user and post can each be stored in a different form.
        if (Parcelable::class.java.isAssignableFrom(Post::class.java)) {
          result.putParcelable("post", this.post as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Post::class.java)) {
          result.putSerializable("post", this.post as Serializable?)
        }
        return result
      }
  }

  companion object {
    /**
     * OtherProfileFragment.goToUserProfile passes the tapped user's username as the title, so the
     * new profile screen shows it in the action bar.
     */
    fun actionOtherProfileFragmentSelf(title: String? = "", user: User? = null): NavDirections =
        ActionOtherProfileFragmentSelf(title, user)

    fun actionOtherProfileFragmentToBrowseAvatarFragment(user: User? = null): NavDirections =
        ActionOtherProfileFragmentToBrowseAvatarFragment(user)

    fun actionOtherProfileFragmentToUserPostFragment(user: User? = null, post: Post? = null): NavDirections =
        ActionOtherProfileFragmentToUserPostFragment(user, post)
  }
}
