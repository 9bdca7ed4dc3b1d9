/*
 * Adapter over a list of nullable BaseModel values that applies each new list as a DiffUtil diff
 * using DiffCallback.
 */
package tv.gatsby.app.ui.base.adapter

import androidx.recyclerview.widget.DiffUtil
import tv.gatsby.app.model.BaseModel

abstract class DiffCallbackAdapter<T : BaseModel?> : BaseAdapter() {
    var list: List<T> = listOf()

    /**
     * The diff runs synchronously against the old list, which is replaced before dispatch so the
     * notified adapter reads the new one.
     */
    fun updateList(newList: List<T>,) {
        val diffResult =
            DiffUtil.calculateDiff(
                DiffCallback(
                    this.list,
                    newList
                )
            )
        this.list = newList
        diffResult.dispatchUpdatesTo(this)

    }

    override fun getItemCount(): Int = list.size

    override fun getObjForPosition(position: Int): Any? = list[position]

}
