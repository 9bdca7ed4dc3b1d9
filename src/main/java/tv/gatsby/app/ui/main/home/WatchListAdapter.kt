/*
 * Picks a row layout for each Medium? slot in the watch list, then binds the row's position and
 * the selection listener before the base adapter binds the item.
 */
package tv.gatsby.app.ui.main.home

import tv.gatsby.app.BR
import tv.gatsby.app.R
import tv.gatsby.app.model.Medium
import tv.gatsby.app.ui.base.adapter.BaseViewHolder
import tv.gatsby.app.ui.base.adapter.DiffCallbackAdapter
import tv.gatsby.app.ui.profileSetup.recentlyWatched.WatchedMediumAdapter

class WatchListAdapter(private val listener: WatchedMediumAdapter.OnWatchedMediumSelectionListener) : DiffCallbackAdapter<Medium?>() {

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Data-binding variable ids for the position and the listener
        holder.viewDataBinding.setVariable(BR.position, position)
        holder.viewDataBinding.setVariable(BR.listener, listener)
        super.onBindViewHolder(holder, position)
    }

    override fun getLayoutIdForPosition(position: Int): Int {
        val item = list[position]
        // Null entries are action rows: position 0 gets the add layout and any other position the
        // more layout. A non-null Medium with a null uid falls through to the skeleton layout.
        if (item != null) {
            if (item.uid != null) {
                return R.layout.li_watch_list_item
            }
        } else {
            return if (position == 0) {
                R.layout.li_watch_list_add_item
            } else {
                R.layout.li_watch_list_more_item
            }
        }
        return R.layout.view_watch_list_item_skeleton
    }
}
