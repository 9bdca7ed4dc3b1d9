/*
 * Adapter whose rows are key and BaseModel-list pairs, with each new list applied as a diff
 * through DiffCallbackPair.
 */
package tv.gatsby.app.ui.base.adapter

import androidx.recyclerview.widget.DiffUtil
import tv.gatsby.app.model.BaseModel
import tv.gatsby.app.model.StringValueEnum

abstract class DiffCallbackPairAdapter<T : Pair<StringValueEnum, List<BaseModel>>> : BaseAdapter() {
    var list: List<T> = listOf()

    /**
     * The diff is computed against the current list first, then the list is replaced and the
     * updates are dispatched.
     */
    fun updateList(newList: List<T>,) {
        val diffResult =
            DiffUtil.calculateDiff(DiffCallbackPair(this.list, newList))
        this.list = newList
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = list.size

    override fun getObjForPosition(position: Int): Any? = list[position]

}
