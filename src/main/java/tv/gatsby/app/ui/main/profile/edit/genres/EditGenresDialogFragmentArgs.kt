/*
 * Converts the genres dialog's single argument, user, between a typed object and either a Bundle
 * or a SavedStateHandle. The to methods write the user under "user", and the from methods read it
 * back, giving null when the key is absent. Reading throws UnsupportedOperationException when User
 * is neither Parcelable nor Serializable. Writing in that case stores nothing.
 */
package tv.gatsby.app.ui.main.profile.edit.genres

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import tv.gatsby.app.model.User

data class EditGenresDialogFragmentArgs(
  val user: User? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The test is on the User class, so even a null user writes a "user" key with a null value.
    if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
      result.putParcelable("user", this.user as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
      result.putSerializable("user", this.user as Serializable?)
    }
    return result
  }

  /**
   * Uses the same key and type order as toBundle, so either container can be read back by its
   * matching from method.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
      result.set("user", this.user as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
      result.set("user", this.user as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditGenresDialogFragmentArgs {
      // The class loader is set before any read so the bundle can rebuild the app's User class
      // when it is unparcelled.
      bundle.classLoader = EditGenresDialogFragmentArgs::class.java.classLoader
      val __user : User?
      if (bundle.containsKey("user")) {
        if (Parcelable::class.java.isAssignableFrom(User::class.java) ||
            Serializable::class.java.isAssignableFrom(User::class.java)) {
          // A key that is present with a null value gives null, the same as a missing key.
          __user = bundle.get("user") as User?
        } else {
          throw UnsupportedOperationException(User::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __user = null
      }
      return EditGenresDialogFragmentArgs(__user)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditGenresDialogFragmentArgs {
      val __user : User?
      if (savedStateHandle.contains("user")) {
        if (Parcelable::class.java.isAssignableFrom(User::class.java) ||
            Serializable::class.java.isAssignableFrom(User::class.java)) {
          // The stored value is taken as a User without the deprecated Bundle.get path.
          __user = savedStateHandle["user"]
        } else {
          throw UnsupportedOperationException(User::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __user = null
      }
      return EditGenresDialogFragmentArgs(__user)
    }
  }
}
