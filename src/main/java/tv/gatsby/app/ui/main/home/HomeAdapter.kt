/*
 * Shows the home screen as a vertical list of sections, one SectionData per row, where each row's
 * layout id is also used as its view type. onCreateViewHolder inflates a data binding for that
 * layout. Section-item rows get a SectionViewHolder, which shares one view pool and the scroll
 * state holder; any other layout gets a plain BaseViewHolder. onBindViewHolder sets up banner rows
 * with poster urls and click forwarding before the base binding runs.
 */
package tv.gatsby.app.ui.main.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import tv.gatsby.app.BR
import tv.gatsby.app.R
import tv.gatsby.app.databinding.LiSectionItemBinding
import tv.gatsby.app.model.Medium
import tv.gatsby.app.model.SectionData
import tv.gatsby.app.model.SectionType
import tv.gatsby.app.ui.base.adapter.BaseViewHolder
import tv.gatsby.app.ui.base.adapter.DiffCallbackAdapter
import tv.gatsby.app.ui.base.adapter.OnItemClickListener
import tv.gatsby.app.ui.base.adapter.ScrollStateHolder

class HomeAdapter(val listener: OnSectionItemListener<Any>,
                  private val scrollStateHolder: ScrollStateHolder) : DiffCallbackAdapter<SectionData>() {
    /**
     * A single pool is created per adapter and handed to every SectionViewHolder it builds.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context),
                viewType, parent, false)

        // Only li_section_item gets a SectionViewHolder; the banner layout falls through to the
        // plain BaseViewHolder below.
        when (viewType) {
            R.layout.li_section_item -> return SectionViewHolder(binding as LiSectionItemBinding, listener,
                    recycledViewPool, scrollStateHolder)
        }

        return BaseViewHolder(binding!!)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (list[position].type == SectionType.BANNER) {
            // Entries that are not Medium are dropped, so banner indexes refer to the filtered
            // list: data [a, "x", b] gives [a, b], and poster 1 is b. If data is not a List,
            // dataList is null.
            val dataList = (list[position].data as? List<*>)?.mapNotNull { it as? Medium }
            // Data binding variable ids: banner poster urls and item click listener
            holder.viewDataBinding.setVariable(BR.banners, dataList?.map { it.posterUrl })
            holder.viewDataBinding.setVariable(BR.listener, object :OnItemClickListener<Medium>{
                override fun onItemClicked(position: Int) {
                    // The clicked banner position indexes the filtered dataList; if dataList is
                    // null, the listener receives null data.
                    listener.onClickSectionItem(SectionType.BANNER, dataList?.get(position))
                }
            })
        }
        super.onBindViewHolder(holder, position)
    }

    override fun getObjForPosition(position: Int): Any {
        return list[position]
    }

    override fun getLayoutIdForPosition(position: Int): Int {
        // BANNER maps to li_home_banner, and every other section type maps to li_section_item.
        return if (list[position].type == SectionType.BANNER) R.layout.li_home_banner else R.layout.li_section_item
    }
}
