package tv.gatsby.app.ui.main.chat.message

import android.view.View
import tv.gatsby.app.R
import tv.gatsby.app.utils.actionMode.PrimaryActionModeCallback

/**
 * The action bar shown for a long-pressed chat message. Which actions apply to the message is
 * decided when an item is clicked.
 */
class ChatActionModeCallback : PrimaryActionModeCallback() {

    fun startChatAction(view: View) {
        startActionMode(view, R.menu.menu_chat_action)
    }
}
