/*
 * Shows paged users matched by USER_COMPARATOR, drawing a skeleton row for any position whose user
 * is not loaded yet. Each bind passes the row's position and the click listener to the binding.
 */
package tv.gatsby.app.ui.main.search.user

import tv.gatsby.app.BR
import tv.gatsby.app.R
import tv.gatsby.app.model.ModelComparators
import tv.gatsby.app.model.User
import tv.gatsby.app.ui.base.adapter.BasePageListAdapter
import tv.gatsby.app.ui.base.adapter.BaseViewHolder
import tv.gatsby.app.ui.base.adapter.OnItemClickListener

open class SearchUserAdapter(val listener: OnItemClickListener<User>) :
    BasePageListAdapter<User>(ModelComparators.USER_COMPARATOR) {

    override var extraItemCount: Int = 10

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Binding variable ids: 31 = position, 21 = listener
        holder.viewDataBinding.setVariable(BR.position, position)
        holder.viewDataBinding.setVariable(BR.listener, listener)
        super.onBindViewHolder(holder, position)
    }

    override fun getLayoutIdForPosition(position: Int): Int {
        val model = getObjForPosition(position)
        // A null model or a user without a uid both get the skeleton layout; only users with a uid
        // get the real item layout.
        return if (model == null || model.uid == null) R.layout.view_search_user_item_skeleton
        else R.layout.li_search_user_item
    }
}
