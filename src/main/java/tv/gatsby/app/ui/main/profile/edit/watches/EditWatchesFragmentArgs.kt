/*
 * Converts the navigation arguments of the watches editing screen between this data class and
 * either a Bundle or a SavedStateHandle, in both directions. The two writers store both keys. The
 * two companion readers rebuild the class from them. Both readers require the "title" key to be
 * present and throw otherwise, and both fall back to false when "isRecentlyWatch" is absent. The
 * key strings must stay identical across all four methods.
 */
package tv.gatsby.app.ui.main.profile.edit.watches

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EditWatchesFragmentArgs(
  val title: String?,
  val isRecentlyWatch: Boolean = false
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("title", this.title)
    result.putBoolean("isRecentlyWatch", this.isRecentlyWatch)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["title"] = this.title
    result["isRecentlyWatch"] = this.isRecentlyWatch
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditWatchesFragmentArgs {
      bundle.setClassLoader(EditWatchesFragmentArgs::class.java.classLoader)
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __isRecentlyWatch : Boolean
      // A missing flag falls back to false, which matches the constructor default.
      if (bundle.containsKey("isRecentlyWatch")) {
        __isRecentlyWatch = bundle.getBoolean("isRecentlyWatch")
      } else {
        __isRecentlyWatch = false
      }
      return EditWatchesFragmentArgs(__title, __isRecentlyWatch)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditWatchesFragmentArgs {
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __isRecentlyWatch : Boolean?
      if (savedStateHandle.contains("isRecentlyWatch")) {
        __isRecentlyWatch = savedStateHandle["isRecentlyWatch"]
        // The handle's lookup is untyped and can return null. Unlike title, a stored null is
        // rejected here because the field is a non-null Boolean.
        if (__isRecentlyWatch == null) {
          throw IllegalArgumentException("Argument \"isRecentlyWatch\" of type boolean does not support null values")
        }
      } else {
        __isRecentlyWatch = false
      }
      return EditWatchesFragmentArgs(__title, __isRecentlyWatch)
    }
  }
}
