/*
 * Drives a contextual action menu for one channel. startChannelAction ends any open mode, stores
 * the channel, then starts a mode with the channel action menu. onCreateActionMode reads the
 * stored channel to pick which items show, and onDestroyActionMode clears it. The channel must
 * therefore be set before the mode is created.
 */
package tv.gatsby.app.ui.main.chat.channel

import android.view.ActionMode
import android.view.Menu
import android.view.View

import tv.gatsby.app.R
import tv.gatsby.app.model.Channel
import tv.gatsby.app.utils.actionMode.PrimaryActionModeCallback

class ChannelActionModeCallback : PrimaryActionModeCallback() {

    var channel: Channel? = null

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        val createdMode = super.onCreateActionMode(mode, menu)

        // With no channel the elvis yields false, so mute is shown and unmute hidden.
        if (channel?.isMute ?: false) {
            menu.findItem(R.id.action_mute).isVisible = false
            menu.findItem(R.id.action_unmute).isVisible = true
        } else {
            menu.findItem(R.id.action_mute).isVisible = true
            menu.findItem(R.id.action_unmute).isVisible = false
        }

        // Only nullness of unreadCount matters here, so a count of 0 still shows mark-read.
        if (channel?.unreadCount == null) {
            menu.findItem(R.id.action_mark_read).isVisible = false
            menu.findItem(R.id.action_mark_unread).isVisible = true
        } else {
            menu.findItem(R.id.action_mark_read).isVisible = true
            menu.findItem(R.id.action_mark_unread).isVisible = false
        }

        // Remove is only ever hidden here, never re-shown.
        if (channel?.isSystemChannel == true) {
            menu.findItem(R.id.action_remove).isVisible = false
        }

        return createdMode
    }

    fun startChannelAction(view: View, channel: Channel) {
        finishActionMode()
        this.channel = channel
        startActionMode(view, R.menu.menu_channel_action)
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        super.onDestroyActionMode(mode)
        channel = null
    }
}
