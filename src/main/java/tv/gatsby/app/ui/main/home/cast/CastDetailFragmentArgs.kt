/*
 * Carries the single nullable title argument for the cast detail screen, converting it to and from
 * a Bundle or SavedStateHandle under the key "title". The key must be present when reading back,
 * but its value may be null. A present entry holding null gives a null title, while an absent key
 * throws IllegalArgumentException.
 */
package tv.gatsby.app.ui.main.home.cast

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CastDetailFragmentArgs(
    val title: String?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("title", this.title)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CastDetailFragmentArgs {
            // The class loader is set before reading, so the bundle unparcels with this app's
            // classes.
            bundle.classLoader = CastDetailFragmentArgs::class.java.classLoader
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            return CastDetailFragmentArgs(__title)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CastDetailFragmentArgs {
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            return CastDetailFragmentArgs(__title)
        }
    }
}
