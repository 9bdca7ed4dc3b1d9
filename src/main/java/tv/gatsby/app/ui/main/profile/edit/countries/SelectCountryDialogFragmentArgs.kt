/*
 * Carries one optional navigation argument, the dialog's country listener, to and from a Bundle or
 * a SavedStateHandle under the key selectCountryListener. Writing picks Parcelable or Serializable
 * storage by the listener interface's type. Reading accepts either and rejects any other type with
 * UnsupportedOperationException. A missing key reads back as a null listener.
 */
package tv.gatsby.app.ui.main.profile.edit.countries

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class SelectCountryDialogFragmentArgs(
    val selectCountryListener: SelectCountryDialogFragment.OnSelectCountryDialogListener? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the interface type, not on the instance. Since
        // OnSelectCountryDialogListener extends Serializable and not Parcelable, the Serializable
        // branch is the one that runs.
        if (Parcelable::class.java.isAssignableFrom(SelectCountryDialogFragment.OnSelectCountryDialogListener::class.java)) {
            result.putParcelable("selectCountryListener", this.selectCountryListener as Parcelable?)
        } else if (java.io.Serializable::class.java.isAssignableFrom(SelectCountryDialogFragment.OnSelectCountryDialogListener::class.java)) {
            // A null listener is still written, so the key exists with a null value.
            result.putSerializable("selectCountryListener", this.selectCountryListener as Serializable?)
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(SelectCountryDialogFragment.OnSelectCountryDialogListener::class.java)) {
            result.set("selectCountryListener", this.selectCountryListener as Parcelable?)
        } else if (java.io.Serializable::class.java.isAssignableFrom(SelectCountryDialogFragment.OnSelectCountryDialogListener::class.java)) {
            result.set("selectCountryListener", this.selectCountryListener as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectCountryDialogFragmentArgs {
            // Lets deserialization resolve app classes such as the listener's implementation.
            bundle.setClassLoader(SelectCountryDialogFragmentArgs::class.java.classLoader)
            val __selectCountryListener : SelectCountryDialogFragment.OnSelectCountryDialogListener?
            if (bundle.containsKey("selectCountryListener")) {
                if (Parcelable::class.java.isAssignableFrom(SelectCountryDialogFragment.OnSelectCountryDialogListener::class.java) ||
                    java.io.Serializable::class.java.isAssignableFrom(SelectCountryDialogFragment.OnSelectCountryDialogListener::class.java)) {
                    __selectCountryListener = bundle.get("selectCountryListener") as SelectCountryDialogFragment.OnSelectCountryDialogListener?
                } else {
                    throw UnsupportedOperationException(SelectCountryDialogFragment.OnSelectCountryDialogListener::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __selectCountryListener = null
            }
            return SelectCountryDialogFragmentArgs(__selectCountryListener)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectCountryDialogFragmentArgs {
            val __selectCountryListener : SelectCountryDialogFragment.OnSelectCountryDialogListener?
            if (savedStateHandle.contains("selectCountryListener")) {
                if (Parcelable::class.java.isAssignableFrom(SelectCountryDialogFragment.OnSelectCountryDialogListener::class.java) ||
                    java.io.Serializable::class.java.isAssignableFrom(SelectCountryDialogFragment.OnSelectCountryDialogListener::class.java)) {
                    __selectCountryListener = savedStateHandle.get<SelectCountryDialogFragment.OnSelectCountryDialogListener?>("selectCountryListener")
                } else {
                    throw UnsupportedOperationException(SelectCountryDialogFragment.OnSelectCountryDialogListener::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __selectCountryListener = null
            }
            return SelectCountryDialogFragmentArgs(__selectCountryListener)
        }
    }
}
