/*
 * Carries the chat screen's two arguments, a required channel and a title that defaults to "Chat",
 * into and out of a Bundle or a SavedStateHandle. toBundle and toSavedStateHandle write them under
 * the keys "channel" and "title", and fromBundle and fromSavedStateHandle read those same keys
 * back, so a key renamed on one side breaks the other. The channel is written as Parcelable if
 * Channel implements it, otherwise as Serializable, otherwise an UnsupportedOperationException is
 * thrown. Reading throws IllegalArgumentException when channel is missing or null, or when title
 * is present but null; a missing title becomes "Chat".
 */
package tv.gatsby.app.ui.main.chat.message

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import tv.gatsby.app.model.Channel

data class ChatFragmentArgs(
  val channel: Channel,
  val title: String = "Chat"
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a Channel that implements both interfaces is always written
    // as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Channel::class.java)) {
      result.putParcelable("channel", this.channel as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Channel::class.java)) {
      result.putSerializable("channel", this.channel as Serializable)
    } else {
      throw UnsupportedOperationException(Channel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The property is non-null, so a title is always written, and reading it back never takes the
    // "Chat" default.
    result.putString("title", this.title)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Channel::class.java)) {
      result.set("channel", this.channel as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Channel::class.java)) {
      result.set("channel", this.channel as Serializable)
    } else {
      throw UnsupportedOperationException(Channel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("title", this.title)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChatFragmentArgs {
      // The bundle unparcels custom classes such as Channel with this loader.
      bundle.classLoader = ChatFragmentArgs::class.java.classLoader
      val __channel : Channel?
      if (bundle.containsKey("channel")) {
        if (Parcelable::class.java.isAssignableFrom(Channel::class.java) ||
            Serializable::class.java.isAssignableFrom(Channel::class.java)) {
          // bundle.get returns whichever form was stored, so a single cast covers both the
          // Parcelable and the Serializable case.
          __channel = bundle.get("channel") as Channel?
        } else {
          throw UnsupportedOperationException(Channel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected with its own message, apart from the
        // missing-key case.
        if (__channel == null) {
          throw IllegalArgumentException("Argument \"channel\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"channel\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        // This matches the constructor default, so both ways of leaving out the title give "Chat".
        __title = "Chat"
      }
      return ChatFragmentArgs(__channel, __title)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChatFragmentArgs {
      val __channel : Channel?
      if (savedStateHandle.contains("channel")) {
        if (Parcelable::class.java.isAssignableFrom(Channel::class.java) ||
            Serializable::class.java.isAssignableFrom(Channel::class.java)) {
          // The value's type is taken from the declared type of __channel, so no separate cast is
          // written here.
          __channel = savedStateHandle["channel"]
        } else {
          throw UnsupportedOperationException(Channel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__channel == null) {
          throw IllegalArgumentException("Argument \"channel\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"channel\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        __title = "Chat"
      }
      return ChatFragmentArgs(__channel, __title)
    }
  }
}
