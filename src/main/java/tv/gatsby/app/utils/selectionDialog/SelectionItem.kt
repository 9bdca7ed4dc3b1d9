/*
 * One selectable row with a resource id, a title and a selected flag, false by default.
 */
package tv.gatsby.app.utils.selectionDialog

class SelectionItem(
  val resourceId: Int,
  val title: String,
  val isSelected: Boolean = false
)
