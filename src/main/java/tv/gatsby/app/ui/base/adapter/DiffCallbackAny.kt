package tv.gatsby.app.ui.base.adapter

import androidx.recyclerview.widget.DiffUtil
import tv.gatsby.app.model.BaseModel

class DiffCallbackAny(
    private val oldList: List<Any>,
    private val newList: List<Any>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    /**
     * Models match by uid; other items (e.g. strings) match by equals.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return if (oldItem is BaseModel && newItem is BaseModel) {
            oldItem.javaClass == newItem.javaClass && oldItem.uid == newItem.uid
        } else {
            oldItem == newItem
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
