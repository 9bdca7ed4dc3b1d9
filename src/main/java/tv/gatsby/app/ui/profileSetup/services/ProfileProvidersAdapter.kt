/*
 * Shows Provider items in a RecyclerView through data binding. Each item gets either a selection
 * row or a placeholder layout, and every row receives the same listener passed in by the caller.
 */
package tv.gatsby.app.ui.profileSetup.services

import tv.gatsby.app.BR
import tv.gatsby.app.R
import tv.gatsby.app.model.Provider
import tv.gatsby.app.ui.base.adapter.BaseViewHolder
import tv.gatsby.app.ui.base.adapter.DiffCallbackAdapter
import tv.gatsby.app.ui.base.adapter.OnItemClickListener

class ProfileProvidersAdapter(val listener: OnProfileProviderSelectionListener) :
    DiffCallbackAdapter<Provider>() {

    interface OnProfileProviderSelectionListener : OnItemClickListener<Provider> {
        /**
         * The body is empty by default, so implementers override it only if they handle deletion.
         */
        fun onItemDeleteListener(provider: Provider, position: Int) {}
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Both variables are set on every row, including placeholder rows.
        holder.viewDataBinding.setVariable(BR.position, position)
        holder.viewDataBinding.setVariable(BR.listener, listener)
        super.onBindViewHolder(holder, position)
    }

    override fun getLayoutIdForPosition(position: Int): Int {
        // A provider without a 'uid' is shown as a skeleton placeholder.
        return if (list[position].uid != null) {
            R.layout.li_provider_selection
        } else {
            R.layout.view_circle_skeleton
        }
    }
}
