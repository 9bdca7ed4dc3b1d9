/*
 * Binds User items to rows of the social user strip. Before the base bind runs, it sets each row's
 * position, the shared click listener, a fixed non-editable flag and whether the row is the
 * signed-in user. Items without a uid get a skeleton layout instead of the user layout.
 */
package tv.gatsby.app.ui.main.feed

import androidx.annotation.LayoutRes
import tv.gatsby.app.BR
import tv.gatsby.app.R
import tv.gatsby.app.model.User
import tv.gatsby.app.ui.base.adapter.BaseViewHolder
import tv.gatsby.app.ui.base.adapter.DiffCallbackAdapter
import tv.gatsby.app.ui.main.profile.OnUserItemClickListener

class SocialUserAdapter(
    private val listener:OnUserItemClickListener,
    private val myId:String?
): DiffCallbackAdapter<User>() {

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.viewDataBinding.setVariable(BR.position,position)
        holder.viewDataBinding.setVariable(BR.listener,listener)
        holder.viewDataBinding.setVariable(BR.isEditable, false)

        // The elvis binds tighter than ==, so uid is compared with myId, or with false when myId
        // is null. The flag is therefore true only when myId is non-empty and equals the item's
        // uid.
        holder.viewDataBinding.setVariable(BR.isAddPostAvailable,(list[position].uid == myId ?: false) && !(myId.isNullOrEmpty()))


        super.onBindViewHolder(holder, position)
    }

    @LayoutRes
    override fun getLayoutIdForPosition(position: Int): Int = if(list[position].uid != null) R.layout.li_user_item else R.layout.view_circle_gray_skeleton
}
