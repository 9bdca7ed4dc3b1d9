/*
 * Shows one chat medium: a photo, or a video thumbnail with a duration label, plus an optional
 * "+N" count. Listener properties attach themselves to the whole view. The last medium shown is
 * kept so that refilling a recycled view with the same item skips reloading the image.
 */
package tv.gatsby.app.utils.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import tv.gatsby.app.databinding.ViewChatMediumBinding
import tv.gatsby.app.model.MessageMedium
import tv.gatsby.app.model.MessageMediumType
import tv.gatsby.app.utils.extensions.gone
import tv.gatsby.app.utils.extensions.videoDurationString
import tv.gatsby.app.utils.extensions.visible

class ChatMediumView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle) {
    val binding = ViewChatMediumBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Assigning this also registers it as the view's click listener, so the whole view is the tap
     * target.
     */
    var onMediumClickListener: OnClickListener? = null
        set(value) {
            field = value
            setOnClickListener(value)
        }
    /**
     * Also replaces the view's own long-click listener, including one that a parent set directly.
     */
    var onMediumLongClickListener: OnLongClickListener? = null
        set(value) {
            field = value
            setOnLongClickListener(value)
        }

    /**
     * The last medium shown. It is compared on each setMedium call to decide whether the image
     * must be loaded again.
     */
    private var currentMedium: MessageMedium? = null


    fun setMedium(medium: MessageMedium, moreMediaCount: Int = 0) {
        if (medium.type == MessageMediumType.PHOTO.value) {
            binding.videoGroup.gone()

            // Photos are compared by name only, so a new medium with the same name keeps the image
            // already shown.
            if (currentMedium == null || currentMedium?.name != medium.name) {
                binding.mediaImageView.setImageURI(medium.url)
            }
        } else {
            binding.videoGroup.visible()

            // For videos, a changed thumbUrl also triggers a reload, even when the name is the
            // same.
            if (currentMedium == null || currentMedium?.name != medium.name || currentMedium?.thumbUrl != medium.thumbUrl) {
                binding.mediaImageView.setImageURI(medium.thumbUrl)
            }

            // The duration is rewritten on every call, whether or not the thumbnail was reloaded.
            binding.videoDurationTextView.text = medium.videoDuration.videoDurationString()
        }

        currentMedium = medium

        // Any nonzero count shows the label. For example, 3 becomes "+3", while 0 hides the label
        // left over from an earlier use.
        if (moreMediaCount != 0) {
            binding.moreCountTextView.visible()
            binding.moreCountTextView.text = String.format("+%d", moreMediaCount)
        } else
            binding.moreCountTextView.gone()
    }
}
