package tv.gatsby.app.ui.main.profile.edit

import tv.gatsby.app.BR
import tv.gatsby.app.R
import tv.gatsby.app.ui.base.adapter.BaseViewHolder
import tv.gatsby.app.ui.base.adapter.DiffCallbackAdapterAny
import tv.gatsby.app.ui.base.adapter.OnItemClickListener

/**
 * The user's genre names on the edit profile screen; a row's delete button reports its name to the
 * listener.
 */
class EditProfileGenreAdapter(
    val onItemClickListener: OnItemClickListener<Any>
) : DiffCallbackAdapterAny() {

    var genres: List<String> = emptyList()

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.viewDataBinding.setVariable(BR.listener, onItemClickListener)
        super.onBindViewHolder(holder, position)
    }

    override fun getLayoutIdForPosition(position: Int): Int = R.layout.li_edit_profile_genre_item
}
