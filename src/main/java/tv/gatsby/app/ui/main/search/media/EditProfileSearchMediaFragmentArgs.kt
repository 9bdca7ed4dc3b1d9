/*
 * Carries this fragment's two navigation arguments, title and searchType, between the data class,
 * a Bundle and a SavedStateHandle under the keys "title" and "searchType". Each reader falls back
 * to the constructor defaults when a key is absent. For example, a bundle holding only searchType
 * 2 gives title "" and searchType 2.
 */
package tv.gatsby.app.ui.main.search.media

import android.os.Bundle
import androidx.annotation.NonNull
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EditProfileSearchMediaFragmentArgs(
    val title: String? = "",
    val searchType: Int = 0
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putInt("searchType", this.searchType)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("title", this.title)
        result.set("searchType", this.searchType)
        return result
    }

    companion object {
        @JvmStatic
        @NonNull
        fun fromBundle(@NonNull bundle: Bundle): EditProfileSearchMediaFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = EditProfileSearchMediaFragmentArgs::class.java.classLoader
            val __title: String?
            if (bundle.containsKey("title")) {
                // A key that is present but holds null yields a null title, not the "" default.
                __title = bundle.getString("title")
            } else {
                __title = ""
            }
            val __searchType: Int
            if (bundle.containsKey("searchType")) {
                __searchType = bundle.getInt("searchType")
            } else {
                __searchType = 0
            }
            return EditProfileSearchMediaFragmentArgs(__title, __searchType)
        }

        @JvmStatic
        @NonNull
        fun fromSavedStateHandle(@NonNull savedStateHandle: SavedStateHandle):
                EditProfileSearchMediaFragmentArgs {
            val __title: String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
            } else {
                __title = ""
            }
            val __searchType: Int?
            if (savedStateHandle.contains("searchType")) {
                __searchType = savedStateHandle["searchType"]
                // A present but null searchType is rejected because the field is a non-null Int.
                // Only a missing key falls back to 0.
                if (__searchType == null) {
                    throw IllegalArgumentException("Argument \"searchType\" of type integer does not support null values")
                }
            } else {
                __searchType = 0
            }
            return EditProfileSearchMediaFragmentArgs(__title, __searchType)
        }
    }
}
