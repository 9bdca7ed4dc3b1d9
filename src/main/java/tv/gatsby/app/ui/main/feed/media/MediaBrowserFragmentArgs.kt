/*
 * Carries one navigation argument, selectedIndex, which defaults to 0. It converts to and from a
 * Bundle or a SavedStateHandle, always under the key "selectedIndex". The value is passed through
 * as is; no range check is made.
 */
package tv.gatsby.app.ui.main.feed.media

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MediaBrowserFragmentArgs(
    val selectedIndex: Int = 0,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("selectedIndex", this.selectedIndex)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("selectedIndex", this.selectedIndex)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MediaBrowserFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any values are read.
            bundle.classLoader = MediaBrowserFragmentArgs::class.java.classLoader
            val __selectedIndex : Int
            if (bundle.containsKey("selectedIndex")) {
                __selectedIndex = bundle.getInt("selectedIndex")
            } else {
                // If the key is absent, the constructor's default of 0 is used.
                __selectedIndex = 0
            }
            return MediaBrowserFragmentArgs(__selectedIndex)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                MediaBrowserFragmentArgs {
            val __selectedIndex : Int?
            if (savedStateHandle.contains("selectedIndex")) {
                __selectedIndex = savedStateHandle.get<Int>("selectedIndex")
                if (__selectedIndex == null) {
                    // The key is present but holds null, or the value is not an Int, so get
                    // returns null; an Int argument cannot be null, so this throws.
                    throw IllegalArgumentException("Argument \"selectedIndex\" of type integer does not support null values")
                }
            } else {
                __selectedIndex = 0
            }
            return MediaBrowserFragmentArgs(__selectedIndex)
        }
    }
}
