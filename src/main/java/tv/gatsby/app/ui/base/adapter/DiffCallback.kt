package tv.gatsby.app.ui.base.adapter

import androidx.recyclerview.widget.DiffUtil
import tv.gatsby.app.model.BaseModel

class DiffCallback<T : BaseModel?>(
    private val oldList: List<T>,
    private val newList: List<T>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    /**
     * Items match by uid, so an edited model keeps its row.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition]?.uid == newList[newItemPosition]?.uid

    /**
     * Model equals, so a changed field rebinds the row.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
