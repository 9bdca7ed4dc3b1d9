/*
 * Supplies the rows of a section list, picking each row's layout from its SectionData type: access
 * entries use the allow-access layout and every other type uses the section item layout.
 * onCreateViewHolder treats the view type as a layout id and wraps the inflated binding in a
 * SectionViewHolder for section items, or a plain BaseViewHolder otherwise. onBindViewHolder sets
 * the progress flag and listener on the binding before handing off to the base bind.
 */
package tv.gatsby.app.ui.main.search.user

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

class PeopleMayYouKnowAdapter(
    val listener: OnSectionItemListener<Any>,
    private val scrollStateHolder: ScrollStateHolder
) : DiffCallbackAdapter<SectionData>() {

    /**
     * One pool per adapter, passed to every SectionViewHolder this adapter creates.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // DataBindingUtil.inflate returns null for a layout without data binding, so the cast or
        // the !! below would then throw.
        val binding: ViewDataBinding? = DataBindingUtil.inflate(inflater, viewType, parent, false)
        return when (viewType) {
            R.layout.li_section_item -> SectionViewHolder(
                binding as LiSectionItemBinding,
                listener,
                recycledViewPool,
                scrollStateHolder
            )
            else -> BaseViewHolder(binding!!)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Binding variable ids: 17 = access state, 21 = listener
        if (list[position].type == SectionType.ACCESS) {
            // The safe cast sets isProgress to null when the entry's data is not a Boolean.
            holder.viewDataBinding.setVariable(BR.isProgress, list[position].data as? Boolean)
        }
        holder.viewDataBinding.setVariable(BR.listener, listener)
        super.onBindViewHolder(holder, position)
    }

    override fun getLayoutIdForPosition(position: Int): Int {
        // The returned layout id comes back to onCreateViewHolder as its viewType.
        if (list[position].type == SectionType.ACCESS) {
            return R.layout.li_profile_allow_access
        }
        return R.layout.li_section_item
    }
}
