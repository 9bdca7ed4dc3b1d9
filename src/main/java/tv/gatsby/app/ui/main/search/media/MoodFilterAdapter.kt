/*
 * Shows mood filter tags through data binding. Each row gets its position, the shared click
 * listener and a selected state taken from its MoodFilter.
 */
package tv.gatsby.app.ui.main.search.media

import tv.gatsby.app.BR
import tv.gatsby.app.R
import tv.gatsby.app.model.MoodFilter
import tv.gatsby.app.ui.base.adapter.BaseViewHolder
import tv.gatsby.app.ui.base.adapter.DiffCallbackAdapter
import tv.gatsby.app.ui.base.adapter.OnItemClickListener

class MoodFilterAdapter(val listener: OnItemClickListener<MoodFilter>) :
    DiffCallbackAdapter<MoodFilter>() {

    override fun getLayoutIdForPosition(position: Int): Int = R.layout.li_mood_filter_tag_item

    /**
     * The position and listener are bound as variables, so the layout can report which row was
     * tapped.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Data binding variable ids for the item position and the click listener
        holder.viewDataBinding.setVariable(BR.position, position)
        holder.viewDataBinding.setVariable(BR.listener, listener)
        // Setting this on every bind keeps a recycled row from keeping the selected look of an
        // item it showed earlier.
        holder.viewDataBinding.root.isSelected = list[position].isSelected
        super.onBindViewHolder(holder, position)
    }
}
