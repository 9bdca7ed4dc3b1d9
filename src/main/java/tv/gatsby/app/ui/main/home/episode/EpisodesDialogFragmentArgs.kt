/*
 * Carries one nullable Medium argument for the episodes dialog, converting between a typed data
 * class and either a navigation Bundle or a SavedStateHandle. The two write methods store the
 * value under the "medium" key, and the two companion readers read that same key back, so the key
 * must stay in sync across all four. Each path checks by reflection whether Medium implements
 * Parcelable or Serializable and throws UnsupportedOperationException when it implements neither.
 */
package tv.gatsby.app.ui.main.home.episode

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import tv.gatsby.app.model.Medium

data class EpisodesDialogFragmentArgs(
  val medium: Medium?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a Medium implementing both interfaces is stored with
    // putParcelable.
    if (Parcelable::class.java.isAssignableFrom(Medium::class.java)) {
      result.putParcelable("medium", this.medium as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Medium::class.java)) {
      result.putSerializable("medium", this.medium as Serializable?)
    } else {
      throw UnsupportedOperationException(Medium::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle with the same key and the same type checks, for callers that hold a
   * SavedStateHandle instead of a Bundle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Medium::class.java)) {
      result.set("medium", this.medium as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Medium::class.java)) {
      result.set("medium", this.medium as Serializable?)
    } else {
      throw UnsupportedOperationException(Medium::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EpisodesDialogFragmentArgs {
      // The Bundle needs this class loader to rebuild a parcelled Medium from the app's own
      // classes.
      bundle.setClassLoader(EpisodesDialogFragmentArgs::class.java.classLoader)
      val __medium : Medium?
      if (bundle.containsKey("medium")) {
        if (Parcelable::class.java.isAssignableFrom(Medium::class.java) ||
            Serializable::class.java.isAssignableFrom(Medium::class.java)) {
          __medium = bundle.get("medium") as Medium?
        } else {
          throw UnsupportedOperationException(Medium::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"medium\" is missing and does not have an android:defaultValue")
      }
      return EpisodesDialogFragmentArgs(__medium)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EpisodesDialogFragmentArgs {
      val __medium : Medium?
      if (savedStateHandle.contains("medium")) {
        if (Parcelable::class.java.isAssignableFrom(Medium::class.java) ||
            Serializable::class.java.isAssignableFrom(Medium::class.java)) {
          __medium = savedStateHandle.get<Medium?>("medium")
        } else {
          throw UnsupportedOperationException(Medium::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"medium\" is missing and does not have an android:defaultValue")
      }
      return EpisodesDialogFragmentArgs(__medium)
    }
  }
}
