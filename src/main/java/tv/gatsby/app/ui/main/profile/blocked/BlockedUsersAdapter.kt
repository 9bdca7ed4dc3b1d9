/*
 * Shows blocked users in one row layout, giving each row's binding its position and the shared
 * click listener before the base adapter binds it.
 */
package tv.gatsby.app.ui.main.profile.blocked

import tv.gatsby.app.BR
import tv.gatsby.app.R
import tv.gatsby.app.model.BlockedUser
import tv.gatsby.app.ui.base.adapter.BaseViewHolder
import tv.gatsby.app.ui.base.adapter.DiffCallbackAdapter
import tv.gatsby.app.ui.base.adapter.OnItemClickListener

class BlockedUsersAdapter(
    val listener: OnItemClickListener<BlockedUser>
) : DiffCallbackAdapter<BlockedUser>() {
    override fun getLayoutIdForPosition(position: Int): Int = R.layout.li_blocked_user_item

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Data binding variable ids: 31 receives the position, 21 the click listener
        holder.viewDataBinding.setVariable(BR.position, position)
        holder.viewDataBinding.setVariable(BR.listener, listener)
        // Called last, so the position and listener are already set on the binding when the base
        // adapter binds the row.
        super.onBindViewHolder(holder, position)
    }
}
