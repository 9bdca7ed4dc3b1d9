/*
 * Lists providers with a position and listener per row. The last item is rendered instead as the
 * total row, with monthly and annual figures taken from its price.
 */
package tv.gatsby.app.ui.main.profile.edit.services

import tv.gatsby.app.BR
import tv.gatsby.app.R
import tv.gatsby.app.model.Provider
import tv.gatsby.app.ui.base.adapter.BaseViewHolder
import tv.gatsby.app.ui.base.adapter.DiffCallbackAdapter
import tv.gatsby.app.ui.base.adapter.OnItemClickListener
import tv.gatsby.app.utils.extensions.priceString

/**
 * One li_service_prices_item row per service, then the li_service_total_prices_item row: the last
 * provider of the list carries the monthly total in its price.
 */
class EditServicePricesAdapter(
    val listener: OnItemClickListener<Provider>
) : DiffCallbackAdapter<Provider>() {

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (isTotal(position)) {
            // Example: a last price of 10 passes 10 and 120 to priceString. A null price leaves
            // both figures null.
            val total = list[position].price
            holder.viewDataBinding.setVariable(BR.monthlyPrice, total?.priceString())
            holder.viewDataBinding.setVariable(BR.annualPrice, total?.times(12)?.priceString())
        } else {
            // Only service rows get a position and listener, so the total row does not react to
            // taps.
            holder.viewDataBinding.setVariable(BR.position, position)
            holder.viewDataBinding.setVariable(BR.listener, listener)
        }
        super.onBindViewHolder(holder, position)
    }

    /**
     * On an empty list lastIndex is -1, so no position counts as the total.
     */
    private fun isTotal(position: Int) = position == list.lastIndex

    override fun getLayoutIdForPosition(position: Int): Int =
        if (isTotal(position)) R.layout.li_service_total_prices_item else R.layout.li_service_prices_item
}
