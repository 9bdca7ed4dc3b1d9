/*
 * Lists recommended media and shows a skeleton layout for entries without a uid, so placeholder
 * Medium objects can fill the list until real items replace them.
 */
package tv.gatsby.app.ui.main.home

import tv.gatsby.app.BR
import tv.gatsby.app.R
import tv.gatsby.app.model.Medium
import tv.gatsby.app.ui.base.adapter.BaseViewHolder
import tv.gatsby.app.ui.base.adapter.DiffCallbackAdapter
import tv.gatsby.app.ui.base.adapter.OnItemClickListener

class RecommendMediaAdapter(private val listener: OnItemClickListener<Any>) : DiffCallbackAdapter<Medium>() {

    override fun getLayoutIdForPosition(position: Int): Int {
        // A null uid selects view_recommend_media_skeleton.
        return if (list[position].uid != null) R.layout.li_recommend_media_item else R.layout.view_recommend_media_skeleton
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Data binding variable id of the click listener
        holder.viewDataBinding.setVariable(BR.listener, listener)
        super.onBindViewHolder(holder, position)
    }
}
