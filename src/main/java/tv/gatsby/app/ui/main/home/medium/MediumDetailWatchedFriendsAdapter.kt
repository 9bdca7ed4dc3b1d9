/*
 * Lists friends who watched a medium. Each row gets the click listener through data binding, and
 * users without a uid show a skeleton layout.
 */
package tv.gatsby.app.ui.main.home.medium

import tv.gatsby.app.BR
import tv.gatsby.app.R
import tv.gatsby.app.model.User
import tv.gatsby.app.ui.base.adapter.BaseViewHolder
import tv.gatsby.app.ui.base.adapter.DiffCallbackAdapter
import tv.gatsby.app.ui.base.adapter.OnItemClickListener

class MediumDetailWatchedFriendsAdapter(val listener: OnItemClickListener<Any>) : DiffCallbackAdapter<User>() {
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // 21 is the data binding variable id of the listener
        holder.viewDataBinding.setVariable(BR.listener, listener)
        // The listener is set before the base binding runs.
        super.onBindViewHolder(holder, position)
    }

    /**
     * A null uid marks a placeholder entry, which uses the skeleton layout instead of the friend
     * row.
     */
    override fun getLayoutIdForPosition(position: Int): Int = list[position].uid?.let {
        R.layout.li_medium_detail_wathed_friend_item
    } ?: R.layout.view_watch_list_item_skeleton
}
