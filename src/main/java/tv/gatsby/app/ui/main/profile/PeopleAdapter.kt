/*
 * Lists users in rows that share one click listener, and picks each row's layout from whether that
 * user has a uid.
 */
package tv.gatsby.app.ui.main.profile

import tv.gatsby.app.BR
import tv.gatsby.app.R
import tv.gatsby.app.model.User
import tv.gatsby.app.ui.base.adapter.BaseViewHolder
import tv.gatsby.app.ui.base.adapter.DiffCallbackAdapter
import tv.gatsby.app.ui.base.adapter.OnItemClickListener

class PeopleAdapter(val listener: OnItemClickListener<Any>) : DiffCallbackAdapter<User>() {

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.viewDataBinding.setVariable(BR.listener, listener)
        super.onBindViewHolder(holder, position)
    }

    override fun getLayoutIdForPosition(position: Int) =
        when {
            // A user without a uid gets the skeleton layout, so placeholder entries show as
            // loading rows.
            list[position].uid != null -> R.layout.li_people_item

            else /*user.uid == null*/ -> R.layout.view_watch_list_item_skeleton
        }
}
