/*
 * Converts the user post screen's two arguments, user and post, between a typed object and either
 * a Bundle or a SavedStateHandle. Each writer stores both values under "user" and "post",
 * preferring Parcelable over Serializable and storing nothing for a class that implements neither.
 * Each reader looks up the two keys separately, so either one may be missing and come back null.
 * Reading throws UnsupportedOperationException when a key is present but its class implements
 * neither interface.
 */
package tv.gatsby.app.ui.main.profile.post.user

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import tv.gatsby.app.model.Post
import tv.gatsby.app.model.User

/**
 * Both values default to null, so reading an empty bundle gives args with no user and no post.
 */
data class UserPostFragmentArgs(
  val user: User? = null,
  val post: Post? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
      result.putParcelable("user", this.user as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
      result.putSerializable("user", this.user as Serializable?)
    }
    // Post is checked on its own, independent of how user was written. A null post still writes a
    // "post" key holding null.
    if (Parcelable::class.java.isAssignableFrom(Post::class.java)) {
      result.putParcelable("post", this.post as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Post::class.java)) {
      result.putSerializable("post", this.post as Serializable?)
    }
    return result
  }

  /**
   * Follows the same key and type order as toBundle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
      result.set("user", this.user as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
      result.set("user", this.user as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(Post::class.java)) {
      result.set("post", this.post as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Post::class.java)) {
      result.set("post", this.post as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): UserPostFragmentArgs {
      // The class loader is set before either value is unparcelled, so the app's User and Post
      // classes can be rebuilt.
      bundle.classLoader = UserPostFragmentArgs::class.java.classLoader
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
      // Post is read only after user succeeds, so an exception for user stops the read before post
      // is looked at.
      val __post : Post?
      if (bundle.containsKey("post")) {
        if (Parcelable::class.java.isAssignableFrom(Post::class.java) ||
            Serializable::class.java.isAssignableFrom(Post::class.java)) {
          __post = bundle.get("post") as Post?
        } else {
          throw UnsupportedOperationException(Post::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __post = null
      }
      return UserPostFragmentArgs(__user, __post)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): UserPostFragmentArgs {
      val __user : User?
      if (savedStateHandle.contains("user")) {
        if (Parcelable::class.java.isAssignableFrom(User::class.java) ||
            Serializable::class.java.isAssignableFrom(User::class.java)) {
          // This reads from the handle's stored values without going through a Bundle.
          __user = savedStateHandle["user"]
        } else {
          throw UnsupportedOperationException(User::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __user = null
      }
      val __post : Post?
      if (savedStateHandle.contains("post")) {
        if (Parcelable::class.java.isAssignableFrom(Post::class.java) ||
            Serializable::class.java.isAssignableFrom(Post::class.java)) {
          __post = savedStateHandle["post"]
        } else {
          throw UnsupportedOperationException(Post::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __post = null
      }
      // The two values are read independently, so a handle with only "post" gives a null user and
      // the stored post.
      return UserPostFragmentArgs(__user, __post)
    }
  }
}
