/*
 * Builds navigation actions out of ChannelsFragment, to the chat screen and to the friend-search
 * dialog. Each action is a private data class that pairs an action id with a Bundle, built fresh
 * every time arguments is read. The companion functions are the only way to create them, and they
 * apply the same defaults as the classes.
 */
package tv.gatsby.app.ui.main.chat.channel

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

import tv.gatsby.app.R
import tv.gatsby.app.model.Channel
import tv.gatsby.app.ui.base.ui.OnDialogFragmentDismissListener

class ChannelsFragmentDirections private constructor() {
  /**
   * The title defaults to "Chat" when the caller gives none.
   */
  private data class ActionChannelsFragmentToChatFragment(
    public val channel: Channel,
    public val title: String = "Chat"
  ) : NavDirections {
    public override val actionId: Int = R.id.action_channelsFragment_to_chatFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The channel goes under "channel" as Parcelable if Channel implements it, otherwise as
        // Serializable. If it implements neither, reading arguments throws, while constructing the
        // action does not.
        if (Parcelable::class.java.isAssignableFrom(Channel::class.java)) {
          result.putParcelable("channel", this.channel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Channel::class.java)) {
          result.putSerializable("channel", this.channel as Serializable)
        } else {
          throw UnsupportedOperationException(Channel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("title", this.title)
        return result
      }
  }

  /**
   * Defaults: "Done" as the button title, top-10 users hidden, no dismiss listener.
   */
  private data class ActionChannelsFragmentToSearchFriendsDialogFragment2(
    public val doneButtonTitle: String = "Done",
    public val hideTop10Users: Boolean = true,
    public val dismissListener: OnDialogFragmentDismissListener? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_channelsFragment_to_searchFriendsDialogFragment2

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putString("doneButtonTitle", this.doneButtonTitle)
        result.putBoolean("hideTop10Users", this.hideTop10Users)
        // Unlike the channel, a listener type that is neither Parcelable nor Serializable is
        // silently left out of the Bundle instead of throwing. When the key is written, a null
        // listener is stored as a null value.
        if (Parcelable::class.java.isAssignableFrom(OnDialogFragmentDismissListener::class.java)) {
          result.putParcelable("dismissListener",
              this.dismissListener as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OnDialogFragmentDismissListener::class.java)) {
          result.putSerializable("dismissListener",
              this.dismissListener as Serializable?)
        }
        return result
      }
  }

  /**
   * The factories return NavDirections, so callers never see the private action classes.
   */
  public companion object {
    public fun actionChannelsFragmentToChatFragment(channel: Channel, title: String = "Chat"):
        NavDirections = ActionChannelsFragmentToChatFragment(channel, title)

    public fun actionChannelsFragmentToSearchFriendsDialogFragment2(doneButtonTitle: String =
        "Done", hideTop10Users: Boolean = true, dismissListener: OnDialogFragmentDismissListener? =
        null): NavDirections = ActionChannelsFragmentToSearchFriendsDialogFragment2(doneButtonTitle,
        hideTop10Users, dismissListener)
  }
}
