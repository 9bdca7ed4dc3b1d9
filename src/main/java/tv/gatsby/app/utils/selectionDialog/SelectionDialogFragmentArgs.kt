/*
 * Converts the selection dialog's two navigation arguments, a selection type and a selection
 * listener, to and from a Bundle or a SavedStateHandle. The two writer methods store each value
 * under a fixed string key, as Parcelable or Serializable. The two companion readers fetch both
 * keys back and reject a missing key or a null value. The branch is chosen by the declared
 * classes, not by the runtime objects, so every call takes the same path. If neither interface
 * applies, every conversion throws UnsupportedOperationException.
 */
package tv.gatsby.app.utils.selectionDialog

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import tv.gatsby.app.utils.selectionDialog.SelectionDialogFragment.OnSelectionDialogListener
import tv.gatsby.app.utils.selectionDialog.SelectionDialogFragment.SelectionType

/**
 * Both arguments are non-null, so every reader must produce a value for each key or throw; equals,
 * hashCode and copy come from the data class.
 */
data class SelectionDialogFragmentArgs(
  val selectionType: SelectionDialogFragment.SelectionType,
  val selectionListener: OnSelectionDialogListener
) : NavArgs {
  /**
   * Parcelable is tested before Serializable, so a type implementing both is stored as Parcelable.
   * The keys written here must match the strings fromBundle looks up.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(SelectionType::class.java)) {
      result.putParcelable("selectionType", this.selectionType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SelectionType::class.java)) {
      result.putSerializable("selectionType", this.selectionType as Serializable)
    } else {
      throw UnsupportedOperationException(SelectionType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // If the listener's type fails both checks, the exception discards this Bundle even though
    // selectionType was already put into it.
    if (Parcelable::class.java.isAssignableFrom(OnSelectionDialogListener::class.java)) {
      result.putParcelable("selectionListener", this.selectionListener as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OnSelectionDialogListener::class.java)) {
      result.putSerializable("selectionListener", this.selectionListener as Serializable)
    } else {
      throw UnsupportedOperationException(
          OnSelectionDialogListener::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum."
      )
    }
    return result
  }

  /**
   * Uses the same branch order and keys as toBundle but writes into a new SavedStateHandle, so
   * fromSavedStateHandle can read the values back under the same names.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(SelectionType::class.java)) {
      result.set("selectionType", this.selectionType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SelectionType::class.java)) {
      result.set("selectionType", this.selectionType as Serializable)
    } else {
      throw UnsupportedOperationException(SelectionType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(OnSelectionDialogListener::class.java)) {
      result.set("selectionListener", this.selectionListener as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OnSelectionDialogListener::class.java)) {
      result.set("selectionListener", this.selectionListener as Serializable)
    } else {
      throw UnsupportedOperationException(
          OnSelectionDialogListener::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum."
      )
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SelectionDialogFragmentArgs {
      // Sets this class's loader on the Bundle so that Parcelable values of app classes can be
      // unmarshalled when read below.
      bundle.classLoader = SelectionDialogFragmentArgs::class.java.classLoader
      val __selectionType : SelectionType?
      if (bundle.containsKey("selectionType")) {
        if (Parcelable::class.java.isAssignableFrom(SelectionType::class.java) ||
            Serializable::class.java.isAssignableFrom(SelectionType::class.java)) {
          // Bundle.get returns the value in whatever form it was stored. The cast targets a
          // nullable type so that a stored null reaches the explicit check below instead of
          // failing in the cast.
          __selectionType = bundle.get("selectionType") as SelectionType?
        } else {
          throw UnsupportedOperationException(SelectionType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected with a different message from a key
        // that is absent.
        if (__selectionType == null) {
          throw IllegalArgumentException(
              "Argument \"selectionType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException(
            "Required argument \"selectionType\" is missing and does not have an android:defaultValue")
      }
      val __selectionListener : OnSelectionDialogListener?
      if (bundle.containsKey("selectionListener")) {
        if (Parcelable::class.java.isAssignableFrom(OnSelectionDialogListener::class.java) ||
            Serializable::class.java.isAssignableFrom(OnSelectionDialogListener::class.java)) {
          __selectionListener = bundle.get("selectionListener") as OnSelectionDialogListener?
        } else {
          throw UnsupportedOperationException(
              OnSelectionDialogListener::class.java.name +
                  " must implement Parcelable or Serializable or must be an Enum."
          )
        }
        if (__selectionListener == null) {
          throw IllegalArgumentException(
              "Argument \"selectionListener\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException(
            "Required argument \"selectionListener\" is missing and does not have an android:defaultValue")
      }
      // After the null checks both locals are smart-cast to non-null, matching the constructor's
      // parameter types.
      return SelectionDialogFragmentArgs(__selectionType, __selectionListener)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectionDialogFragmentArgs {
      // Follows the same steps and error rules as fromBundle, but reads typed values through
      // SavedStateHandle.get and sets no class loader.
      val __selectionType : SelectionType?
      if (savedStateHandle.contains("selectionType")) {
        if (Parcelable::class.java.isAssignableFrom(SelectionType::class.java) ||
            Serializable::class.java.isAssignableFrom(SelectionType::class.java)) {
          __selectionType = savedStateHandle.get<SelectionType?>("selectionType")
        } else {
          throw UnsupportedOperationException(SelectionType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__selectionType == null) {
          throw IllegalArgumentException(
              "Argument \"selectionType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException(
            "Required argument \"selectionType\" is missing and does not have an android:defaultValue")
      }
      val __selectionListener : OnSelectionDialogListener?
      if (savedStateHandle.contains("selectionListener")) {
        if (Parcelable::class.java.isAssignableFrom(OnSelectionDialogListener::class.java) ||
            Serializable::class.java.isAssignableFrom(OnSelectionDialogListener::class.java)) {
          __selectionListener = savedStateHandle.get<OnSelectionDialogListener?>("selectionListener")
        } else {
          throw UnsupportedOperationException(
              OnSelectionDialogListener::class.java.name +
                  " must implement Parcelable or Serializable or must be an Enum."
          )
        }
        if (__selectionListener == null) {
          throw IllegalArgumentException(
              "Argument \"selectionListener\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException(
            "Required argument \"selectionListener\" is missing and does not have an android:defaultValue")
      }
      return SelectionDialogFragmentArgs(__selectionType, __selectionListener)
    }
  }
}
