/*
 * Data-binding view holder that binds one object per row. When it is given a nested RecyclerView
 * and a ScrollStateHolder, it restores that list's scroll state after each bind and saves it on
 * recycle, keyed by this holder.
 */
package tv.gatsby.app.ui.base.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import tv.gatsby.app.BR

open class BaseViewHolder(
    val viewDataBinding: ViewDataBinding,
    private val scrollStateHolder: ScrollStateHolder? = null
) : RecyclerView.ViewHolder(viewDataBinding.root),
    ScrollStateHolder.ScrollStateKeyProvider {


    private var nestedRecyclerView: RecyclerView? = null

    /**
     * Pending bindings run first so the nested list holds its new data before its scroll position
     * is restored.
     */
    open fun bind(obj: Any?) {
        // 27 is the generated data binding id of the bound item variable
        viewDataBinding.setVariable(BR.obj, obj)
        viewDataBinding.executePendingBindings()
        nestedRecyclerView?.let {
            scrollStateHolder?.restoreScrollState(it, this)
        }
    }

    fun onRecycled() {
        nestedRecyclerView?.let {
            scrollStateHolder?.saveScrollState(it, this)
        }
    }

    fun updateNestedRecyclerViewField(it: RecyclerView?) {
        nestedRecyclerView = it
        nestedRecyclerView?.let {
            scrollStateHolder?.setupRecyclerView(it, this)
        }
    }

    override fun getScrollStateKey(): String? {
        return null
    }

}
