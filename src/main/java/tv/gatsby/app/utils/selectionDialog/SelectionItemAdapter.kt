/*
 * Shows a fixed list of SelectionItem rows, each inflated from li_selection_item, and hands every
 * row the same click listener through data binding.
 */
package tv.gatsby.app.utils.selectionDialog

import tv.gatsby.app.BR
import tv.gatsby.app.R
import tv.gatsby.app.ui.base.adapter.BaseAdapter
import tv.gatsby.app.ui.base.adapter.BaseViewHolder
import tv.gatsby.app.ui.base.adapter.OnItemClickListener

class SelectionItemAdapter (
  private val arySelectionItems: ArrayList<SelectionItem>,
  private val listener: OnItemClickListener<SelectionItem>
) : BaseAdapter() {

  /**
   * The listener is set on every bind because recycled holders can come back for any position; the
   * base call then binds this position's item.
   */
  override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
    // 21 is the data-binding variable id for the item click listener
    holder.viewDataBinding.setVariable(BR.listener, listener)
    super.onBindViewHolder(holder, position)
  }

  override fun getObjForPosition(position: Int) = arySelectionItems[position]

  override fun getItemCount(): Int = arySelectionItems.size

  override fun getLayoutIdForPosition(position: Int) = R.layout.li_selection_item
}
