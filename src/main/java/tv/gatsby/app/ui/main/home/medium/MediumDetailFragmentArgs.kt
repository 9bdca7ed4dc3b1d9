/*
 * Carries the medium detail screen's navigation arguments, a Medium and a title, and converts them
 * to and from a Bundle or a SavedStateHandle under the keys "title" and "medium". Both writing and
 * reading decide at runtime whether Medium is Parcelable or Serializable, and they throw
 * UnsupportedOperationException if it is neither. The two read paths follow the same key rules:
 * title may be absent and then defaults to empty, while the medium key must be present even though
 * its value may be null.
 */
package tv.gatsby.app.ui.main.home.medium

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

import tv.gatsby.app.model.Medium

data class MediumDetailFragmentArgs(
  val medium: Medium?,
  val title: String = ""
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("title", this.title)
    // Parcelable is checked first, so a Medium that implements both interfaces is stored as a
    // Parcelable.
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

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("title", this.title)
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
    fun fromBundle(bundle: Bundle): MediumDetailFragmentArgs {
      // Setting the class loader lets the bundle unmarshal the app's Medium class rather than only
      // framework types.
      bundle.classLoader = MediumDetailFragmentArgs::class.java.classLoader
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        __title = ""
      }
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
      return MediumDetailFragmentArgs(__medium, __title)
    }

    /**
     * Applies the same key rules as fromBundle to a SavedStateHandle, so arguments written by
     * toSavedStateHandle read back with the same title and medium.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        MediumDetailFragmentArgs {
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
        }
      } else {
        __title = ""
      }
      val __medium : Medium?
      if (savedStateHandle.contains("medium")) {
        if (Parcelable::class.java.isAssignableFrom(Medium::class.java) ||
            Serializable::class.java.isAssignableFrom(Medium::class.java)) {
          __medium = savedStateHandle["medium"]
        } else {
          throw UnsupportedOperationException(Medium::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"medium\" is missing and does not have an android:defaultValue")
      }
      return MediumDetailFragmentArgs(__medium, __title)
    }
  }
}
