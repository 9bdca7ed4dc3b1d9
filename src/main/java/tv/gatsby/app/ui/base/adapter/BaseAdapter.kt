/*
 * Base RecyclerView adapter whose view type for each row is the layout resource id that a subclass
 * returns for that position. The adapter inflates that layout through data binding, hands the
 * subclass's object for the position to the holder, and tells the holder when it is recycled.
 */
package tv.gatsby.app.ui.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter : RecyclerView.Adapter<BaseViewHolder>() {

    @LayoutRes
    protected abstract fun getLayoutIdForPosition(position: Int): Int
    protected abstract fun getObjForPosition(position: Int): Any?

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view =
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                viewType,
                parent,
                false
            )
        return BaseViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) =
        holder.bind(getObjForPosition(position))

    override fun getItemViewType(position: Int) = getLayoutIdForPosition(position)

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        holder.onRecycled()
    }


}
