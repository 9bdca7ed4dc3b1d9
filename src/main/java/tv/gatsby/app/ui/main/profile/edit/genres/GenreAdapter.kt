/*
 * Binds each genre row to its position and the click listener before the base adapter binds the
 * item. Rows with a uid get the selection layout, and rows without one get the skeleton layout.
 */
package tv.gatsby.app.ui.main.profile.edit.genres

import tv.gatsby.app.BR
import tv.gatsby.app.R
import tv.gatsby.app.model.Genre
import tv.gatsby.app.ui.base.adapter.BaseViewHolder
import tv.gatsby.app.ui.base.adapter.DiffCallbackAdapter
import tv.gatsby.app.ui.base.adapter.OnItemClickListener

/**
 * Genre check boxes; a genre without a uid is a placeholder and shows as a skeleton.
 */
class GenreAdapter(val listener: OnItemClickListener<Genre>) : DiffCallbackAdapter<Genre>() {

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The position goes to the listener so a tap can replace the item at that index in the
        // list.
        holder.viewDataBinding.setVariable(BR.position, position)
        holder.viewDataBinding.setVariable(BR.listener, listener)
        super.onBindViewHolder(holder, position)
    }

    override fun getLayoutIdForPosition(position: Int): Int =
        if (list[position].uid != null) R.layout.li_genre_selection_item else R.layout.view_genre_skeleton
}
