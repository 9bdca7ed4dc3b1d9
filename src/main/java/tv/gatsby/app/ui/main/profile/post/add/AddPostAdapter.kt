/*
 * Shows one preview cell per MessageMedium, followed by one trailing "add" cell. The item count is
 * the list size plus one, and any position without an item gets the add layout and a null bound
 * object. For example, two media give three cells: positions 0 and 1 are previews and position 2
 * is the add cell.
 */
package tv.gatsby.app.ui.main.profile.post.add

import tv.gatsby.app.BR
import tv.gatsby.app.R
import tv.gatsby.app.databinding.LiMediumPreviewItemBinding
import tv.gatsby.app.model.MessageMedium
import tv.gatsby.app.model.MessageMediumType
import tv.gatsby.app.ui.base.adapter.BaseViewHolder
import tv.gatsby.app.ui.base.adapter.DiffCallbackAdapter
import tv.gatsby.app.ui.base.adapter.OnItemClickListener

class AddPostAdapter(private val listener: OnItemClickListener<MessageMedium?>) :
  DiffCallbackAdapter<MessageMedium>() {

  override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
    // Position and listener are set on every cell, including the add cell, before super binds the
    // item object.
    holder.viewDataBinding.setVariable(BR.position, position)
    holder.viewDataBinding.setVariable(BR.listener, listener)

    val item = list.getOrNull(position)
    // Only video items get a thumbnail bitmap; the safe cast skips bindings of any other layout.
    if (item != null && item.type == MessageMediumType.VIDEO.value) {
      (holder.viewDataBinding as? LiMediumPreviewItemBinding)?.videoImageView?.setImageBitmap(
          item.videoThumb
      )
    }

    super.onBindViewHolder(holder, position)
  }

  override fun getObjForPosition(position: Int): Any? {
    return when (position) {
      // The position equal to list.size is the trailing add cell, which has no backing item.
      list.size -> null
      else -> super.getObjForPosition(position)
    }
  }

  override fun getLayoutIdForPosition(position: Int): Int {
    return when (list.getOrNull(position)) {
      null -> R.layout.li_medium_preview_add_item
      else -> R.layout.li_medium_preview_item
    }
  }

  // One extra trailing cell for the "add" item
  override fun getItemCount(): Int {
    return list.size + 1
  }

}
