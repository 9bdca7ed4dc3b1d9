/*
 * Binds paged Medium items into list rows and gives every row's binding the click listener. The
 * layout is chosen per position: a skeleton placeholder when the item is absent or has no uid,
 * otherwise a friend-recommendation row or a plain medium row.
 */
package tv.gatsby.app.ui.profileSetup.recentlyWatched

import androidx.annotation.LayoutRes
import tv.gatsby.app.BR
import tv.gatsby.app.R
import tv.gatsby.app.model.Medium
import tv.gatsby.app.model.ModelComparators
import tv.gatsby.app.model.RecommendMedium
import tv.gatsby.app.ui.base.adapter.BasePageListAdapter
import tv.gatsby.app.ui.base.adapter.BaseViewHolder

class MediumAdapter(val listener: OnMediumItemClickListener, override var extraItemCount: Int = 3)
    : BasePageListAdapter<Medium>(ModelComparators.MEDIUM_COMPARATOR) {
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val binding = holder.viewDataBinding
        // data-binding variable id of the item click listener
        binding.setVariable(BR.listener, listener)

        super.onBindViewHolder(holder, position)
    }

    @LayoutRes
    override fun getLayoutIdForPosition(position: Int): Int {
        val item = this.getObjForPosition(position)
        // Positions not loaded yet return null, and they fall through to the skeleton layout.
        return when {
            item != null && item.uid != null -> {
                val medium = this.getObjForPosition(position)
                // Only the RecommendMedium subtype gets the recommended-by-friend layout.
                if (medium is RecommendMedium) R.layout.li_medium_recommend_by_friend else R.layout.li_medium
            }
            else -> R.layout.view_medium_skeleton
        }
    }
}
