/*
 * Adapter whose rows are each a list of BaseModel, with updates diffed through DiffCallbackList.
 */
package tv.gatsby.app.ui.base.adapter

import androidx.recyclerview.widget.DiffUtil
import tv.gatsby.app.model.BaseModel

abstract class DiffCallbackListAdapter<T : List<BaseModel>> : BaseAdapter() {
    var list: List<T> = listOf()

    /**
     * The list is swapped after the diff and before dispatch, so notified positions index the new
     * list.
     */
    fun updateList(newList: List<T>,) {
        val diffResult =
            DiffUtil.calculateDiff(DiffCallbackList(this.list, newList))
        this.list = newList
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = list.size

    override fun getObjForPosition(position: Int): Any? = list[position]

}
