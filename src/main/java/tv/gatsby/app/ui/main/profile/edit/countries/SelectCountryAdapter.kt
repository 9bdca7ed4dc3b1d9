/*
 * Binds each country row using one fixed layout, handing the row's position and one shared Country
 * click listener to the row's data binding before the base diff adapter finishes binding.
 */
package tv.gatsby.app.ui.main.profile.edit.countries

import tv.gatsby.app.BR
import tv.gatsby.app.R
import tv.gatsby.app.model.Country
import tv.gatsby.app.ui.base.adapter.BaseViewHolder
import tv.gatsby.app.ui.base.adapter.DiffCallbackAdapter
import tv.gatsby.app.ui.base.adapter.OnItemClickListener

class SelectCountryAdapter(
    val listener: OnItemClickListener<Country>
) : DiffCallbackAdapter<Country>() {

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Data binding variable ids of the item layout: position and click listener
        holder.viewDataBinding.setVariable(BR.position, position)
        holder.viewDataBinding.setVariable(BR.listener, listener)
        super.onBindViewHolder(holder, position)
    }

    /**
     * Every row gets the same layout, whatever its position.
     */
    override fun getLayoutIdForPosition(position: Int): Int = R.layout.li_country_selection_item

}
