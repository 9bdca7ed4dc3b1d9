package tv.gatsby.app.ui.main.profile.edit

import tv.gatsby.app.BR
import tv.gatsby.app.R
import tv.gatsby.app.model.LogInMethod
import tv.gatsby.app.ui.base.adapter.BaseViewHolder
import tv.gatsby.app.ui.base.adapter.DiffCallbackAdapter
import tv.gatsby.app.ui.base.adapter.OnItemClickListener

/**
 * One row per sign-in provider; a tap on the row's switch reports the method to the listener.
 */
class LoginMethodAdapter(val listener: OnItemClickListener<Any>) : DiffCallbackAdapter<LogInMethod>() {

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.viewDataBinding.setVariable(BR.listener, listener)
        super.onBindViewHolder(holder, position)
    }

    override fun getLayoutIdForPosition(position: Int): Int = R.layout.li_login_method_item
}
