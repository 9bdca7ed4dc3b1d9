package tv.gatsby.app.ui.main.profile

import tv.gatsby.app.model.User
import tv.gatsby.app.ui.base.adapter.OnItemClickListener

/**
 * Clicks on li_user_item rows. The item is nullable because placeholder rows carry no user.
 */
interface OnUserItemClickListener : OnItemClickListener<User?> {
    /**
     * The empty default lets listeners whose rows are not editable skip it.
     */
    fun onItemDeleteClicked(item: User?, position: Int) {}
}
