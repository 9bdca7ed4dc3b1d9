/*
 * Holds the tutorial's single Int argument, profileStep. It converts the value to and from a
 * Bundle or a SavedStateHandle under the key "profileStep". When the key is missing, the value
 * falls back to 4.
 */
package tv.gatsby.app.ui.profileSetup.tutorial

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TutorialFragmentArgs(
  val profileStep: Int = 4
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("profileStep", this.profileStep)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["profileStep"] = this.profileStep
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TutorialFragmentArgs {
      bundle.classLoader = TutorialFragmentArgs::class.java.classLoader
      val __profileStep : Int
      if (bundle.containsKey("profileStep")) {
        __profileStep = bundle.getInt("profileStep")
      } else {
        // An absent key gives the same default as the constructor, so a fragment opened without
        // arguments shows step 4.
        __profileStep = 4
      }
      return TutorialFragmentArgs(__profileStep)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TutorialFragmentArgs {
      val __profileStep : Int?
      if (savedStateHandle.contains("profileStep")) {
        __profileStep = savedStateHandle["profileStep"]
        // A key that is present but holds null is rejected instead of defaulted, because
        // profileStep cannot be null.
        if (__profileStep == null) {
          throw IllegalArgumentException("Argument \"profileStep\" of type integer does not support null values")
        }
      } else {
        __profileStep = 4
      }
      return TutorialFragmentArgs(__profileStep)
    }
  }
}
