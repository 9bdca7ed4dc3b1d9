/*
 * Adapter over a list of any element type that applies each new list as a DiffUtil diff using
 * DiffCallbackAny.
 */
package tv.gatsby.app.ui.base.adapter

import androidx.recyclerview.widget.DiffUtil

abstract class DiffCallbackAdapterAny : BaseAdapter() {
    /**
     * Setting it, unlike updateList, sends no change notification.
     */
    var list: List<Any> = listOf()

    /**
     * The diff runs synchronously on the calling thread, and the list is replaced before dispatch
     * so that notifications read the new contents.
     */
    fun updateList(newList: List<Any>,) {
        val diffResult =
            DiffUtil.calculateDiff(
                DiffCallbackAny(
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
