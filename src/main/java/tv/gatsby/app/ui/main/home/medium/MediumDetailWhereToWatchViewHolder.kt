/*
 * Binds one monetization type and its sources into a row that shows their providers in a nested
 * horizontal list. bind unpacks the pair, keeps the sources, hands their providers to a new
 * ProviderAdapter and sets the type on the binding. A provider tap is mapped back to its Source
 * and passed to the shared listener.
 */
package tv.gatsby.app.ui.main.home.medium

import androidx.recyclerview.widget.RecyclerView
import kotlin.Pair
import tv.gatsby.app.BR
import tv.gatsby.app.R
import tv.gatsby.app.databinding.LiMediumDetailWhereToWatchBinding
import tv.gatsby.app.model.MonetizationType
import tv.gatsby.app.model.Source
import tv.gatsby.app.ui.base.adapter.BaseViewHolder
import tv.gatsby.app.ui.base.adapter.OnItemClickListener
import tv.gatsby.app.ui.main.home.ProviderAdapter
import tv.gatsby.app.utils.recyclerView.SpaceMarginItemDecoration

class MediumDetailWhereToWatchViewHolder(
    viewDataBinding: LiMediumDetailWhereToWatchBinding,
    private val listener: OnItemClickListener<Any?>
) :
    BaseViewHolder(viewDataBinding) {

    /**
     * Kept from bind until later clicks, so that a provider position can be turned back into its
     * Source.
     */
    private var sources: List<Source> = listOf()
    private var servicesRecyclerView: RecyclerView = viewDataBinding.servicesRecyclerView
    private var itemDecoration: RecyclerView.ItemDecoration? = null

    /**
     * The provider position indexes the sources that have a provider, as the adapter lists them;
     * getOrNull turns an out-of-range position into a null item.
     */
    private val onProviderItemClickListener = object : OnItemClickListener<Any?> {
        override fun onItemClicked(item: Any?, position: Int) {
            listener.onItemClicked(
                sources.filter { source -> source.provider != null }.getOrNull(position))
        }

    }

    /**
     * If any part of obj is not of the expected type, the whole update is skipped, but super.bind
     * still runs with obj.
     */
    override fun bind(obj: Any?) {
        (obj as? Pair<*, *>)?.let {
            (it.first as? MonetizationType)?.let { monetizationType ->
                (it.second as? List<*>)?.let { sources ->

                    this.sources = sources.mapNotNull { item -> (item as? Source) }

                    servicesRecyclerView.adapter = ProviderAdapter(onProviderItemClickListener).apply {

                        updateList(
                            this@MediumDetailWhereToWatchViewHolder.sources.mapNotNull { item -> item.provider }
                        )
                    }
                    // Holders are rebound many times; adding the decoration only on the first bind
                    // keeps the margins from stacking.
                    if (itemDecoration == null) {
                        itemDecoration = SpaceMarginItemDecoration(
                            servicesRecyclerView.resources.getDimensionPixelOffset(
                                R.dimen.padding_4)).also { item ->

                            servicesRecyclerView.addItemDecoration(item)

                        }
                    }
                    // Generated binding id of the monetization type variable
                    viewDataBinding.setVariable(BR.type, monetizationType)
                }
            }

        }
        super.bind(obj)
    }

}
