/*
 * Builds the episode detail list from sections, picking a layout per section type and treating
 * that layout id as the view type when creating holders. Overview and summary sections bind their
 * inner payload. Every other section binds the whole SectionData and gets a SectionViewHolder that
 * shares one view pool and the scroll state holder.
 */
package tv.gatsby.app.ui.main.home.episode

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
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

class EpisodeDetailAdapter(val listener: OnSectionItemListener<Any>, private val scrollStateHolder: ScrollStateHolder) :
        DiffCallbackAdapter<SectionData>() {
    /**
     * Shared by every SectionViewHolder this adapter creates, so nested rows can reuse views
     * across sections.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The view type is inflated directly as a layout resource, so it must be one of the layout
        // ids returned by getLayoutIdForPosition.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        return when (viewType) {
            R.layout.li_section_item -> SectionViewHolder(binding as LiSectionItemBinding, listener, recycledViewPool, scrollStateHolder)
            else -> BaseViewHolder(binding!!)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Data binding variable id for the bound item
        holder.viewDataBinding.setVariable(BR.episode, getObjForPosition(position))
        super.onBindViewHolder(holder, position)
    }

    override fun getObjForPosition(position: Int): Any? {
        val data = list[position]
        return when (data.type) {
            // For example, an OVERVIEW section binds data.data and is drawn with
            // li_episode_detail_overview, while any other type binds the SectionData itself.
            SectionType.OVERVIEW, SectionType.SUMMARY -> data.data
            else -> data
        }
    }

    override fun getLayoutIdForPosition(position: Int): Int {
        return when (list[position].type) {
            SectionType.OVERVIEW -> R.layout.li_episode_detail_overview
            SectionType.SUMMARY -> R.layout.li_medium_detail_summary
            else -> R.layout.li_section_item
        }
    }
}
