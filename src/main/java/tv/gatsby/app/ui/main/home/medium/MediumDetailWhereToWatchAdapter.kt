/*
 * Feeds a list of monetization-type and source-list pairs into a RecyclerView, choosing one of two
 * row layouts for each pair. A pair with no sources gets the empty row, and any other pair gets
 * the row that lists its providers. Both holders share the one click listener passed in.
 */
package tv.gatsby.app.ui.main.home.medium

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import kotlin.Pair
import tv.gatsby.app.R
import tv.gatsby.app.databinding.LiMediumDetailWhereToWatchBinding
import tv.gatsby.app.databinding.LiMediumDetailWhereToWatchEmptyBinding
import tv.gatsby.app.model.MonetizationType
import tv.gatsby.app.model.Source
import tv.gatsby.app.ui.base.adapter.BaseViewHolder
import tv.gatsby.app.ui.base.adapter.DiffCallbackPairAdapter
import tv.gatsby.app.ui.base.adapter.OnItemClickListener

class MediumDetailWhereToWatchAdapter(val listener: OnItemClickListener<Any?>) :
    DiffCallbackPairAdapter<Pair<MonetizationType, List<Source>>>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            viewType,
            parent,
            false
        )
        // viewType is inflated as a layout resource id, the value getLayoutIdForPosition returns,
        // so each cast below matches the layout just inflated.
        return if (viewType == R.layout.li_medium_detail_where_to_watch_empty)
            MediumDetailWhereToWatchEmptyViewHolder(
                viewDataBinding = binding as LiMediumDetailWhereToWatchEmptyBinding,
                listener = listener
            )
        else
            MediumDetailWhereToWatchViewHolder(
                viewDataBinding = binding as LiMediumDetailWhereToWatchBinding,
                listener = listener
            )
    }

    override fun getObjForPosition(position: Int): Any {
        return list[position]
    }

    override fun getLayoutIdForPosition(position: Int): Int {

        // Only the source list decides the row: a pair whose list is empty gets the empty layout,
        // whatever its monetization type.
        return if (list[position].second.isEmpty())
            R.layout.li_medium_detail_where_to_watch_empty
        else
            R.layout.li_medium_detail_where_to_watch
    }
}
