/*
 * Renders a paged profile from SectionData items, using each row's layout resource id as its view
 * type. getLayoutIdForPosition picks the layout, and onCreateViewHolder inflates it. Section rows
 * get a SectionViewHolder that shares one view pool and scroll state holder. Every bind pushes the
 * user, friend status, fetch flag, listener and post into the binding before the base class binds
 * the item.
 */
package tv.gatsby.app.ui.main.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import tv.gatsby.app.BR
import tv.gatsby.app.R
import tv.gatsby.app.databinding.LiSectionItemBinding
import tv.gatsby.app.model.FriendStatus
import tv.gatsby.app.model.ModelComparators
import tv.gatsby.app.model.Post
import tv.gatsby.app.model.SectionData
import tv.gatsby.app.model.SectionType
import tv.gatsby.app.model.User
import tv.gatsby.app.ui.base.adapter.BasePageListAdapter
import tv.gatsby.app.ui.base.adapter.BaseViewHolder
import tv.gatsby.app.ui.base.adapter.ScrollStateHolder
import tv.gatsby.app.ui.main.home.OnSectionItemListener
import tv.gatsby.app.ui.main.home.SectionViewHolder

class ProfileAdapter(
    var user: User?,
    private val listener: OnSectionItemListener<Any>,
    isFetchingFriends: Boolean = false,
    private val scrollStateHolder: ScrollStateHolder
) : BasePageListAdapter<SectionData>(ModelComparators.SECTION_DATA_COMPARATOR) {

    override var isShowingLoadMoreHolder: Boolean = false

    var isFetchingFriends: Boolean = isFetchingFriends

    override var extraItemCount = 6

    /** Tapping the avatar in the overview row. */
    var onAvatarClick: (() -> Unit)? = null

    /**
     * One pool is passed to every SectionViewHolder so their nested lists can reuse item views
     * across sections.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val viewDataBinding =
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                viewType,
                parent,
                false
            )

        // The view type is a layout id, so li_section_item maps straight to the section holder and
        // any other layout gets a plain holder.
        return when (viewType) {

            R.layout.li_section_item ->
                SectionViewHolder(viewDataBinding as LiSectionItemBinding, listener, recycledViewPool, scrollStateHolder)

            else ->
                BaseViewHolder(viewDataBinding)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.viewDataBinding.setVariable(BR.user, this.user)
        // The as? casts yield null when the row's data is some other type, so a binding only
        // receives the variable matching its data.
        holder.viewDataBinding.setVariable(BR.friendStatus, getObjForPosition(position)?.data as? FriendStatus)
        holder.viewDataBinding.setVariable(BR.isFetchingFriends, isFetchingFriends)
        holder.viewDataBinding.setVariable(BR.listener, listener)
        holder.viewDataBinding.setVariable(BR.post, (getObjForPosition(position)?.data as? Post))
        // findViewById returns null on layouts without avatarView, so only those rows get the
        // avatar click handler.
        holder.itemView.findViewById<View>(R.id.avatarView)?.setOnClickListener { onAvatarClick?.invoke() }
        super.onBindViewHolder(holder, position)
    }

    override fun getLayoutIdForPosition(position: Int): Int =
        getObjForPosition(position)?.let {
            when (it.type) {
                SectionType.OVERVIEW ->
                    R.layout.li_profile_user_overview
                SectionType.CREEPING ->
                    R.layout.li_profile_user_creeping
                SectionType.ACCESS -> R.layout.li_profile_allow_access
                SectionType.POSTS_TITLE ->
                    R.layout.li_title_item
                SectionType.RECENT_WATCH, SectionType.FRIEND_RECENT_WATCH, SectionType.PEOPLE ->
                    R.layout.li_section_item
                else ->
                    when {
                        // Types not listed above split on uid: with a uid the row is a post, and
                        // without one it is the add-post row.
                        it.uid != null -> R.layout.li_profile_post_item
                        else -> R.layout.li_profile_add_post_item
                    }
            }
        } ?: when (position) {
            0 -> R.layout.view_profile_overview_skeleton
            1 -> R.layout.view_section_item_skeleton
            2 -> R.layout.view_textview_skeleton
            else -> R.layout.view_profile_post_item_skeleton
        }

}
