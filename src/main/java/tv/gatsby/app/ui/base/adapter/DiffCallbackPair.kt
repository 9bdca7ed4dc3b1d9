/*
 * DiffUtil callback for pairs made of a StringValueEnum key and a BaseModel list.
 */
package tv.gatsby.app.ui.base.adapter

import androidx.recyclerview.widget.DiffUtil
import tv.gatsby.app.model.BaseModel
import tv.gatsby.app.model.StringValueEnum

class DiffCallbackPair<T : Pair<StringValueEnum, List<BaseModel>>>(
    private val oldList: List<T>,
    private val newList: List<T>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    /**
     * The same item needs an equal key and the same uids in the same order; sizes are compared
     * because zip drops the longer list's tail.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].first == newList[newItemPosition].first &&

                oldList[oldItemPosition].second.size == newList[newItemPosition].second.size &&
                oldList[oldItemPosition].second.zip(newList[newItemPosition].second)
                    .all { (a, b) ->
                        a?.uid == b?.uid
                    }

    /**
     * Pair equality compares the key and the list, and the list compares its elements with equals.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]

    }
}
