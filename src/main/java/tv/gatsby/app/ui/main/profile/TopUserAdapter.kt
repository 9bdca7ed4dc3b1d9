/*
 * Shows users with the listener and row position bound into each binding; position 0 always uses
 * the top-10 layout.
 */
package tv.gatsby.app.ui.main.profile

import tv.gatsby.app.BR
import tv.gatsby.app.R
import tv.gatsby.app.model.User
import tv.gatsby.app.ui.base.adapter.BaseViewHolder
import tv.gatsby.app.ui.base.adapter.DiffCallbackAdapter

class TopUserAdapter(val listener: OnUserItemClickListener) : DiffCallbackAdapter<User>() {

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.viewDataBinding.setVariable(BR.listener, listener)
        holder.viewDataBinding.setVariable(BR.position, position)
        super.onBindViewHolder(holder, position)
    }

    override fun getLayoutIdForPosition(position: Int) =
        when (position) {
            0 -> R.layout.li_top_10_user_item
            else ->
                list[position]?.let {
                    when {
                        it.uid != null -> R.layout.li_user_item
                        else -> R.layout.view_circle_gray_skeleton
                    }
                } ?: R.layout.li_top_bar_add_item
        }
}
