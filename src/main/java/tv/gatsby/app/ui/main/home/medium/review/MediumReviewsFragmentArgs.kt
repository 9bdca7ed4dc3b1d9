/*
 * Carries the three required string arguments of the medium reviews screen and converts them to
 * and from a Bundle or a SavedStateHandle. The to-methods write each value under a key equal to
 * its property name, and the from-methods read those same keys back, so the key strings on both
 * sides must stay identical for a round trip to work. Reading is strict: no argument has a
 * default, so a missing key or a null value throws IllegalArgumentException instead of producing
 * an object.
 */
package tv.gatsby.app.ui.main.home.medium.review

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MediumReviewsFragmentArgs(
  val mediumId: String,
  val userId: String,
  val mediumTitle: String
) : NavArgs {
  /**
   * Builds a new Bundle on each call, and fromBundle can rebuild an equal object from it.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("mediumId", this.mediumId)
    result.putString("userId", this.userId)
    result.putString("mediumTitle", this.mediumTitle)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("mediumId", this.mediumId)
    result.set("userId", this.userId)
    result.set("mediumTitle", this.mediumTitle)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MediumReviewsFragmentArgs {
      // Sets the bundle's class loader before any value is read, because Bundle uses it when
      // unpacking parcelled contents.
      bundle.classLoader = MediumReviewsFragmentArgs::class.java.classLoader
      val __mediumId : String?
      if (bundle.containsKey("mediumId")) {
        __mediumId = bundle.getString("mediumId")
        if (__mediumId == null) {
          throw IllegalArgumentException("Argument \"mediumId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mediumId\" is missing and does not have an android:defaultValue")
      }
      val __userId : String?
      if (bundle.containsKey("userId")) {
        __userId = bundle.getString("userId")
        if (__userId == null) {
          throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
      }
      val __mediumTitle : String?
      if (bundle.containsKey("mediumTitle")) {
        __mediumTitle = bundle.getString("mediumTitle")
        if (__mediumTitle == null) {
          throw IllegalArgumentException("Argument \"mediumTitle\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mediumTitle\" is missing and does not have an android:defaultValue")
      }
      return MediumReviewsFragmentArgs(__mediumId, __userId, __mediumTitle)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MediumReviewsFragmentArgs {
      // Applies the same absent-versus-null checks as fromBundle to the handle's entries, without
      // setting any class loader.
      val __mediumId : String?
      if (savedStateHandle.contains("mediumId")) {
        __mediumId = savedStateHandle["mediumId"]
        if (__mediumId == null) {
          throw IllegalArgumentException("Argument \"mediumId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mediumId\" is missing and does not have an android:defaultValue")
      }
      val __userId : String?
      if (savedStateHandle.contains("userId")) {
        __userId = savedStateHandle["userId"]
        if (__userId == null) {
          throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
      }
      val __mediumTitle : String?
      if (savedStateHandle.contains("mediumTitle")) {
        __mediumTitle = savedStateHandle["mediumTitle"]
        if (__mediumTitle == null) {
          throw IllegalArgumentException("Argument \"mediumTitle\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mediumTitle\" is missing and does not have an android:defaultValue")
      }
      return MediumReviewsFragmentArgs(__mediumId, __userId, __mediumTitle)
    }
  }
}
