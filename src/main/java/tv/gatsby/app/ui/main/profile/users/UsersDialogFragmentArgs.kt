/*
 * Carries the three arguments of the users dialog and converts them between a Bundle or
 * SavedStateHandle and a typed data class. toBundle and toSavedStateHandle write the same three
 * keys that fromBundle and fromSavedStateHandle read, so a key renamed in one method must be
 * renamed in all four. When a key is absent, the readers fall back to the constructor defaults: ""
 * for title and objectId, 0 for usersType.
 */
package tv.gatsby.app.ui.main.profile.users

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * UsersDialogFragmentArgs is a custom model class which has a role of
 * containing the arguments for User Dialog Fragment.
 */
data class UsersDialogFragmentArgs constructor(
  public val title: String? = "",
  public val usersType: Int = 0,
  public val objectId: String? = ""
) :
    NavArgs {
  /**
   * Both strings are written even when null, so a null title reads back as null rather than as "".
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("title", this.title)
    result.putInt("usersType", this.usersType)
    result.putString("objectId", this.objectId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("title", this.title)
    result.set("usersType", this.usersType)
    result.set("objectId", this.objectId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): UsersDialogFragmentArgs {
      // Sets this class's loader on the bundle before any value is read, so the bundle unparcels
      // with it.
      bundle.classLoader = UsersDialogFragmentArgs::class.java.classLoader
      val __title : String?
      if (bundle.containsKey("title")) {
        // A key that is present but holds null gives null here; the "" default applies only when
        // the key is missing altogether.
        __title = bundle.getString("title")

      } else {
        __title = ""
      }
      val __usersType : Int
      if (bundle.containsKey("usersType")) {
        // Bundle.getInt returns 0 when the stored value is not an Int, so a wrongly typed value
        // becomes the same as the default.
        __usersType = bundle.getInt("usersType")

      } else {
        __usersType = 0
      }
      val __objectId : String?
      if (bundle.containsKey("objectId")) {
        __objectId = bundle.getString("objectId")

      } else {
        __objectId = ""
      }
      return UsersDialogFragmentArgs(__title, __usersType, __objectId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): UsersDialogFragmentArgs {
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]

      } else {
        __title = ""
      }
      val __usersType : Int?
      if (savedStateHandle.contains("usersType")) {
        __usersType = savedStateHandle["usersType"]
        // Unlike fromBundle, a usersType key that is present but null is rejected, because the Int
        // field cannot hold null.
        if (__usersType == null) {
          throw IllegalArgumentException("Argument \"usersType\" of type integer does not support null values")
        }

      } else {
        __usersType = 0
      }
      val __objectId : String?
      if (savedStateHandle.contains("objectId")) {
        __objectId = savedStateHandle["objectId"]

      } else {
        __objectId = ""
      }
      return UsersDialogFragmentArgs(__title, __usersType, __objectId)
    }
  }
}
