/*
 * Recycler adapter for chosen titles. It binds each row's position and the selection listener into
 * the row's data-binding layout before the base binding runs, and it chooses a layout for each
 * item.
 */
package tv.gatsby.app.ui.profileSetup.recentlyWatched

import tv.gatsby.app.BR
import tv.gatsby.app.R
import tv.gatsby.app.model.Medium
import tv.gatsby.app.ui.base.adapter.BaseViewHolder
import tv.gatsby.app.ui.base.adapter.DiffCallbackAdapter
import tv.gatsby.app.ui.base.adapter.OnItemClickListener

class WatchedMediumAdapter(val listener: OnWatchedMediumSelectionListener) :
    DiffCallbackAdapter<Medium>() {
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.viewDataBinding.setVariable(BR.position, position)
        holder.viewDataBinding.setVariable(BR.listener, listener)
        super.onBindViewHolder(holder, position)
    }

    override fun getLayoutIdForPosition(position: Int): Int {
        // An item with a null uid is drawn as a circular skeleton instead of a selection row.
        return if (list[position].uid != null)
            R.layout.li_watched_selection
        else R.layout.view_circle_skeleton
    }

    interface OnWatchedMediumSelectionListener : OnItemClickListener<Medium?> {
        fun onItemDeleteListener(medium: Medium, position: Int) {}
    }
}
