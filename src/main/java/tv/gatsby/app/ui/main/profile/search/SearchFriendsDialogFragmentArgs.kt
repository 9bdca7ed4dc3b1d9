/*
 * Carries three navigation arguments for the friend search dialog and converts them to and from a
 * Bundle or a SavedStateHandle. The writers store the title and the hide flag under their property
 * names. When a key is absent, the readers fall back to "Done" and true, the same as the
 * constructor defaults. The listener is written and read only if its interface type extends
 * Parcelable or Serializable, a check made on the class rather than on the instance.
 */
package tv.gatsby.app.ui.main.profile.search

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

import tv.gatsby.app.ui.base.ui.OnDialogFragmentDismissListener

data class SearchFriendsDialogFragmentArgs(
    val doneButtonTitle: String = "Done",
    val hideTop10Users: Boolean = true,
    val dismissListener: OnDialogFragmentDismissListener? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("doneButtonTitle", this.doneButtonTitle)
        result.putBoolean("hideTop10Users", this.hideTop10Users)
        // When the interface extends neither type, no dismissListener key is written, so
        // fromBundle later yields null for it rather than throwing.
        if (Parcelable::class.java.isAssignableFrom(OnDialogFragmentDismissListener::class.java)) {
            result.putParcelable("dismissListener", this.dismissListener as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OnDialogFragmentDismissListener::class.java)) {
            result.putSerializable("dismissListener", this.dismissListener as Serializable?)
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // These keys must match the ones fromSavedStateHandle looks up; renaming one side makes
        // the reader fall back to the defaults.
        result.set("doneButtonTitle", this.doneButtonTitle)
        result.set("hideTop10Users", this.hideTop10Users)
        if (Parcelable::class.java.isAssignableFrom(OnDialogFragmentDismissListener::class.java)) {
            result.set("dismissListener",
                    this.dismissListener as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OnDialogFragmentDismissListener::class.java)) {
            result.set("dismissListener",
                    this.dismissListener as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchFriendsDialogFragmentArgs {
            // Setting the class loader lets the bundle unmarshal the listener with this app's
            // classes when it is read below.
            bundle.classLoader = SearchFriendsDialogFragmentArgs::class.java.classLoader
            val __doneButtonTitle : String?
            if (bundle.containsKey("doneButtonTitle")) {
                __doneButtonTitle = bundle.getString("doneButtonTitle")
                // A key that is present with a null value is rejected instead of defaulted; only
                // an absent key yields "Done".
                if (__doneButtonTitle == null) {
                    throw IllegalArgumentException("Argument \"doneButtonTitle\" is marked as non-null but was passed a null value.")
                }
            } else {
                __doneButtonTitle = "Done"
            }
            val __hideTop10Users : Boolean
            if (bundle.containsKey("hideTop10Users")) {
                // getBoolean runs only after containsKey, so the true default applies only to a
                // missing key, never to a stored false.
                __hideTop10Users = bundle.getBoolean("hideTop10Users")
            } else {
                __hideTop10Users = true
            }
            val __dismissListener : OnDialogFragmentDismissListener?
            if (bundle.containsKey("dismissListener")) {
                // If the key is present but the interface type is neither Parcelable nor
                // Serializable, reading fails with UnsupportedOperationException instead of
                // ignoring the value.
                if (Parcelable::class.java.isAssignableFrom(OnDialogFragmentDismissListener::class.java) ||
                        Serializable::class.java.isAssignableFrom(OnDialogFragmentDismissListener::class.java)) {
                    // The stored value is cast to the listener type, so a value of another type
                    // under this key throws ClassCastException, while a stored null gives null.
                    __dismissListener =
                            bundle.get("dismissListener") as OnDialogFragmentDismissListener?
                } else {
                    throw UnsupportedOperationException(OnDialogFragmentDismissListener::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __dismissListener = null
            }
            // Example: a bundle holding only hideTop10Users=false yields title "Done", flag false
            // and listener null.
            return SearchFriendsDialogFragmentArgs(__doneButtonTitle, __hideTop10Users, __dismissListener)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SearchFriendsDialogFragmentArgs {
            val __doneButtonTitle : String?
            if (savedStateHandle.contains("doneButtonTitle")) {
                __doneButtonTitle = savedStateHandle["doneButtonTitle"]
                if (__doneButtonTitle == null) {
                    throw IllegalArgumentException("Argument \"doneButtonTitle\" is marked as non-null but was passed a null value")
                }
            } else {
                __doneButtonTitle = "Done"
            }
            val __hideTop10Users : Boolean?
            if (savedStateHandle.contains("hideTop10Users")) {
                // The flag is read as a nullable Boolean, so a null stored under this key throws
                // here, unlike the Bundle path, which uses getBoolean.
                __hideTop10Users = savedStateHandle["hideTop10Users"]
                if (__hideTop10Users == null) {
                    throw IllegalArgumentException("Argument \"hideTop10Users\" of type boolean does not support null values")
                }
            } else {
                __hideTop10Users = true
            }
            val __dismissListener : OnDialogFragmentDismissListener?
            if (savedStateHandle.contains("dismissListener")) {
                if (Parcelable::class.java.isAssignableFrom(OnDialogFragmentDismissListener::class.java) ||
                        Serializable::class.java.isAssignableFrom(OnDialogFragmentDismissListener::class.java)) {
                    // Unlike the title and the flag, a null stored under this key is accepted and
                    // yields a null listener.
                    __dismissListener =
                            savedStateHandle["dismissListener"]
                } else {
                    throw UnsupportedOperationException(OnDialogFragmentDismissListener::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __dismissListener = null
            }
            return SearchFriendsDialogFragmentArgs(__doneButtonTitle, __hideTop10Users, __dismissListener)
        }
    }
}
