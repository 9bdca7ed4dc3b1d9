package tv.gatsby.app.ui.base.adapter

import androidx.recyclerview.widget.DiffUtil

abstract class DiffCallbackAdapterAny : BaseAdapter() {
    private var list: List<Any> = listOf()
    fun getList(): List<Any> = list
    /**
     * Unlike updateList, this sends no change notification.
     */
    fun setList(list: List<Any>) {
        this.list = list
    }

    fun updateList(newList: List<Any>,) {
        val diffResult =
            DiffUtil.calculateDiff(
                DiffCallbackAny(
                    this.list,
                    newList
                )
            )
        // Stored before dispatch so rebinds read the new items.
        this.list = newList
        diffResult.dispatchUpdatesTo(this)

    }

    override fun getItemCount(): Int = list.size

    override fun getObjForPosition(position: Int): Any? = list[position]

}
