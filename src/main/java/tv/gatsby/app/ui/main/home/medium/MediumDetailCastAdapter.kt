/*
 * Lists a medium's cast as rows of one fixed layout, binding each row to its Cast entry. Each row
 * gets both an item click listener and a section item listener through data binding variables,
 * which are set before the base bind runs.
 */
package tv.gatsby.app.ui.main.home.medium

import tv.gatsby.app.BR
import tv.gatsby.app.R
import tv.gatsby.app.model.Cast
import tv.gatsby.app.ui.base.adapter.BaseViewHolder
import tv.gatsby.app.ui.base.adapter.DiffCallbackAdapter
import tv.gatsby.app.ui.base.adapter.OnItemClickListener
import tv.gatsby.app.ui.main.home.OnSectionItemListener

class MediumDetailCastAdapter(
  val listener: OnItemClickListener<Any>,
  private val onSectionItemListener: OnSectionItemListener<Any>
) : DiffCallbackAdapter<Cast>() {
  override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
    // Data binding variable ids
    holder.viewDataBinding.setVariable(BR.listener, this.listener)
    holder.viewDataBinding.setVariable(BR.onSectionItemListener, this.onSectionItemListener)
    super.onBindViewHolder(holder, position)
  }

  override fun getObjForPosition(position: Int): Any {
    return list[position]
  }

  override fun getLayoutIdForPosition(position: Int): Int {
    return R.layout.li_medium_detail_cast_item
  }
}
