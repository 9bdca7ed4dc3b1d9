/*
 * Shows a list of message media as pages, using an image row for photos and a video row for
 * everything else. getLayoutIdForPosition picks the row layout from the item's type.
 * onBindViewHolder fills the shared binding variables, adds the type-specific image setup, and
 * then hands over to the base adapter. The click listener and player callback are one instance
 * each, shared by every row.
 */
package tv.gatsby.app.ui.main.feed.media

import tv.gatsby.app.BR
import tv.gatsby.app.R
import tv.gatsby.app.databinding.LiMediaImageItemBinding
import tv.gatsby.app.databinding.LiMediaVideoItemBinding
import tv.gatsby.app.model.MessageMedium
import tv.gatsby.app.model.MessageMediumType
import tv.gatsby.app.ui.base.adapter.BaseViewHolder
import tv.gatsby.app.ui.base.adapter.DiffCallbackAdapter
import tv.gatsby.app.ui.base.adapter.OnItemClickListener
import tv.gatsby.app.utils.binding.player.PlayerStateCallback
import tv.gatsby.app.utils.binding.player.PlayerViewBindingAdapter

class MediaBrowserAdapter(
    private val playerStateCallback: PlayerStateCallback? = null
) : DiffCallbackAdapter<MessageMedium>() {

    /**
     * Ignores which item or position was clicked; any tap just calls the shared play/pause toggle.
     */
    private val onItemClickListener = object : OnItemClickListener<MessageMedium> {
        override fun onItemClicked(item: MessageMedium, position: Int) {
            PlayerViewBindingAdapter.playAndPauseCurrentPlayingVideo()
        }
    }

    /**
     * Every variable and image setting is applied before super.onBindViewHolder runs, so the base
     * binding already sees the values for this position.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.viewDataBinding.setVariable(BR.position, position)
        holder.viewDataBinding.setVariable(BR.listener, onItemClickListener)
        holder.viewDataBinding.setVariable(BR.playerStateCallback, playerStateCallback)
        (holder.viewDataBinding as? LiMediaImageItemBinding)?.let {
            it.mediaImageView.hierarchy.actualImageScaleType = list[position].getRemoteImageScaleType(it.root.context)
        }
        (holder.viewDataBinding as? LiMediaVideoItemBinding)?.let {
            it.remoteThumbImageView.hierarchy.actualImageScaleType = list[position].getRemoteImageScaleType(it.root.context)
            // Video rows show the local videoThumb bitmap directly, next to the remote thumbnail,
            // whose scale type is set on the line above.
            it.localThumbImageView.setImageBitmap(list[position].videoThumb)
        }
        super.onBindViewHolder(holder, position)
    }

    /**
     * Only an exact match with PHOTO's value gets the image layout, so an unknown or missing type
     * falls back to the video layout.
     */
    override fun getLayoutIdForPosition(position: Int) =
        if (list[position].type == MessageMediumType.PHOTO.value) R.layout.li_media_image_item
        else R.layout.li_media_video_item
}
