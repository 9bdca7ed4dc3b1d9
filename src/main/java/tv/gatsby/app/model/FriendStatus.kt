/*
 * Maps each relationship state, keyed by its string in value, to the chat button label, the friend
 * button label and whether the friend button can be tapped. Callers read the three abstract
 * methods on a constant instead of branching on the status themselves.
 */
package tv.gatsby.app.model

import androidx.annotation.StringRes
import tv.gatsby.app.R

enum class FriendStatus(override val value: String) : StringValueEnum {
    PENDING("pending") {
        override fun getChatButtonTitle() = R.string.send_message

        override fun getFriendButtonTitle() = R.string.pending

        // Only PENDING and ACCEPTED disable the friend button; every other state, ME included,
        // leaves it enabled.
        override fun isFriendButtonEnabled() = false
    },

    ACCEPTED("accepted") {
        override fun getChatButtonTitle() = R.string.send_message

        override fun getFriendButtonTitle() = R.string.subscribed

        override fun isFriendButtonEnabled() = false
    },

    DECLINED("declined") {
        override fun getChatButtonTitle() = R.string.send_message

        override fun getFriendButtonTitle() = R.string.follow

        override fun isFriendButtonEnabled() = true
    },

    CANCELLED("cancelled") {
        override fun getChatButtonTitle() = R.string.send_message

        override fun getFriendButtonTitle() = R.string.follow

        override fun isFriendButtonEnabled() = true
    },

    /**
     * On one's own profile both labels change to self-related strings instead of messaging and
     * following.
     */
    ME("me") {
        override fun getChatButtonTitle() = R.string.proof_i_have_friends

        override fun getFriendButtonTitle() = R.string.my_account_settings

        override fun isFriendButtonEnabled() = true
    };

    abstract @StringRes fun getChatButtonTitle(): Int

    abstract @StringRes  fun getFriendButtonTitle(): Int

    abstract fun isFriendButtonEnabled(): Boolean
}
