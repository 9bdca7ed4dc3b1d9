/*
 * DiffUtil callback whose items are whole lists of BaseModel, compared element by element in
 * order.
 */
package tv.gatsby.app.ui.base.adapter

import androidx.recyclerview.widget.DiffUtil
import tv.gatsby.app.model.BaseModel

class DiffCallbackList<T : List<BaseModel>>(
    private val oldList: List<T>,
    private val newList: List<T>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    /**
     * Size is checked first because zip stops at the shorter list: [a] against [a, b] would
     * otherwise match. The same item means equal uids at every index.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].size == newList[newItemPosition].size &&
                oldList[oldItemPosition].zip(newList[newItemPosition]).all { (a, b) ->
                    a?.uid == b?.uid
                }

    /**
     * Elements are compared with equals, so a changed field with the same uid yields a change
     * notification.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].size == newList[newItemPosition].size &&
                oldList[oldItemPosition].zip(newList[newItemPosition]).all { (a, b) ->
                    a == b
                }
    }
}
