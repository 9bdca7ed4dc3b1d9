/*
 * Click callbacks for list items; every method has an empty default, and a long click reports
 * unhandled by returning false.
 */
package tv.gatsby.app.ui.base.adapter

import android.view.View
import java.io.Serializable

interface OnItemClickListener<in T> : Serializable {
    fun onItemClicked(item: T, position: Int) {}
    fun onItemClicked(item: T) {}
    fun onItemClicked(position: Int) {}
    fun onItemLongClicked(itemView: View, item: T, position: Int): Boolean {
        return false
    }
}
