/*
 * Shows paged users as search-style rows, giving each binding its position and the click listener
 * before the base adapter binds the row.
 */
package tv.gatsby.app.ui.main.profile.users

import tv.gatsby.app.BR
import tv.gatsby.app.R
import tv.gatsby.app.model.ModelComparators
import tv.gatsby.app.model.User
import tv.gatsby.app.ui.base.adapter.BasePageListAdapter
import tv.gatsby.app.ui.base.adapter.BaseViewHolder
import tv.gatsby.app.ui.base.adapter.OnItemClickListener

class UsersAdapter(
    private val listener: OnItemClickListener<User>
) : BasePageListAdapter<User>(ModelComparators.USER_COMPARATOR) {

    override var extraItemCount: Int = 5

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.viewDataBinding.setVariable(BR.position, position)
        holder.viewDataBinding.setVariable(BR.listener, listener)
        super.onBindViewHolder(holder, position)
    }

    override fun getLayoutIdForPosition(position: Int): Int {
        // Items without a uid, including null placeholders, get the skeleton layout; loaded users
        // get the normal row.
        return when (getObjForPosition(position)?.uid) {
            null -> R.layout.view_search_user_item_skeleton
            else -> R.layout.li_search_user_item
        }
    }
}
