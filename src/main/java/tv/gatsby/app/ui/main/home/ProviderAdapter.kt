/*
 * Lists providers with data binding, where a null entry shows an add item instead of a service
 * item; each row is bound with its provider, its position and the shared click listener before the
 * base binding runs.
 */
package tv.gatsby.app.ui.main.home

import tv.gatsby.app.BR
import tv.gatsby.app.R
import tv.gatsby.app.model.Provider
import tv.gatsby.app.ui.base.adapter.BaseViewHolder
import tv.gatsby.app.ui.base.adapter.DiffCallbackAdapter
import tv.gatsby.app.ui.base.adapter.OnItemClickListener

class ProviderAdapter(private val listener: OnItemClickListener<Any>) : DiffCallbackAdapter<Provider?>() {

    override fun getLayoutIdForPosition(position: Int): Int {
        // A null entry marks the add slot, which uses li_top_bar_add_item.
        return if (list[position] != null) R.layout.li_service_item else R.layout.li_top_bar_add_item
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Data binding variable ids: item, position and click listener
        holder.viewDataBinding.setVariable(BR.provider, getObjForPosition(position))
        holder.viewDataBinding.setVariable(BR.position, position)
        holder.viewDataBinding.setVariable(BR.listener, listener)
        super.onBindViewHolder(holder, position)
    }

}
