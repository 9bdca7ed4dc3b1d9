/*
 * Shows cast details as a list of SectionData. Overview and biography sections get their own
 * layouts, and every other type uses the shared section layout handled by SectionViewHolder. The
 * layout id from getLayoutIdForPosition also serves as the view type given to onCreateViewHolder.
 * getObjForPosition chooses what the base bind step receives.
 */
package tv.gatsby.app.ui.main.home.cast

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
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

class CastDetailAdapter(val listener: OnSectionItemListener<Any>, private val scrollStateHolder: ScrollStateHolder) : DiffCallbackAdapter<SectionData?>() {

    /**
     * Created once in init and handed to every SectionViewHolder this adapter creates.
     */
    private val recycledViewPool: RecyclerView.RecycledViewPool

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, viewType, parent, false)
        // The view type is a layout id, so only li_section_item inflations are cast to
        // LiSectionItemBinding. Every other layout uses a plain BaseViewHolder.
        return if (viewType == R.layout.li_section_item) {
            SectionViewHolder(binding as LiSectionItemBinding, listener, recycledViewPool, scrollStateHolder)
        } else {
            BaseViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Data-binding variable id for the listener
        holder.viewDataBinding.setVariable(BR.listener, listener)
        super.onBindViewHolder(holder, position)
    }

    override fun getObjForPosition(position: Int): Any? {
        val item = list[position] as SectionData
        // Overview and biography rows bind the section's inner data directly. All other rows
        // receive the whole SectionData.
        return if (item.type == SectionType.OVERVIEW || item.type == SectionType.BIOGRAPHY) item.data else item
    }

    @LayoutRes
    override fun getLayoutIdForPosition(position: Int): Int {
        val item = list[position] as SectionData
        if (item.type == SectionType.OVERVIEW) {
            return R.layout.li_medium_cast_detail_overview
        } else if (item.type == SectionType.BIOGRAPHY) {
            return R.layout.li_cast_detail_biography
        }
        return R.layout.li_section_item
    }

    init {
        recycledViewPool = RecyclerView.RecycledViewPool()
    }
}
