/*
 * Adapter for the edit-profile screen, where each item is a section drawn as a SectionViewHolder
 * from one layout. All holders get the same item listener, scroll state holder and shared view
 * pool. On bind, the section's type picks the action title: "view" for some types, a monthly price
 * for services, and "edit" for the rest. The title and listener go into the binding before the
 * base adapter binds the item.
 */
package tv.gatsby.app.ui.main.profile.edit

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import tv.gatsby.app.BR
import tv.gatsby.app.R
import tv.gatsby.app.databinding.LiSectionItemBinding
import tv.gatsby.app.model.SectionData
import tv.gatsby.app.model.SectionType
import tv.gatsby.app.ui.base.adapter.BaseViewHolder
import tv.gatsby.app.ui.base.adapter.DiffCallbackAdapter
import tv.gatsby.app.ui.base.adapter.ScrollStateHolder
import tv.gatsby.app.ui.main.home.OnSectionItemListener
import tv.gatsby.app.ui.main.home.SectionViewHolder
import tv.gatsby.app.utils.extensions.priceString

class EditProfileAdapter(
    val listener: OnSectionItemListener<Any>,
    var servicePrices: Float?,
    private val scrollStateHolder: ScrollStateHolder,
) : DiffCallbackAdapter<SectionData>() {

    /**
     * One pool is shared by every holder this adapter creates, so the nested views of different
     * sections can be reused across rows.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    /**
     * Every position uses the same layout, so all rows share one view type.
     */
    override fun getLayoutIdForPosition(position: Int): Int {
        return R.layout.li_section_item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The viewType arrives as the layout resource id and is inflated directly.
        return SectionViewHolder(
            DataBindingUtil.inflate<LiSectionItemBinding>(
                LayoutInflater.from(parent.context),
                viewType,
                parent,
                false,
            )!!,
            listener,
            recycledViewPool,
            scrollStateHolder
        )
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // For example, a SERVICES row with servicePrices null shows the per-month text with 0F
        // formatted by priceString. Changing servicePrices affects only rows bound afterwards.
        val finalizeTitle = when (list[position].type) {
            SectionType.RECOMMENDS,
            SectionType.EDIT_PROFILE_RECENT_WATCH,
            SectionType.WATCH_LISTS,
            SectionType.BLOCKED_USERS
            -> holder.viewDataBinding.root.context.getString(R.string.view)
            SectionType.SERVICES ->
                holder.viewDataBinding.root.context.getString(
                    R.string.service_price_per_month,
                    (servicePrices ?: 0F).priceString()
                )
            else -> holder.viewDataBinding.root.context.getString(R.string.edit)
        }
        // Generated binding variable ids for the title and the click listener
        holder.viewDataBinding.setVariable(BR.editTitle, finalizeTitle)
        holder.viewDataBinding.setVariable(BR.listener, listener)
        super.onBindViewHolder(holder, position)

    }
}
