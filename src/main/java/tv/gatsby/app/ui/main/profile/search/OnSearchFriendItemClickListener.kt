/*
 * Click callbacks for user rows, plus optional handlers for share and top-users rows.
 */
package tv.gatsby.app.ui.main.profile.search

import tv.gatsby.app.model.User
import tv.gatsby.app.ui.base.adapter.OnItemClickListener

interface OnSearchFriendItemClickListener : OnItemClickListener<User> {
    fun onClickShare() {}
    fun onClickTopUsers() {}
}
