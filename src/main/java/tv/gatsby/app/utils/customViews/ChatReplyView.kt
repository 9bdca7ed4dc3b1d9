/*
 * Shows a preview of the message being replied to: sender name, message text and, for medium-type
 * messages, a type icon and the first media image. setMessage fills the inflated views.
 * isReplyOnInputView switches to an input-bar mode with a close button, match-constraint text
 * widths and on-primary text colour. setMaximumWidthForReplyView sets max widths that
 * ConstraintLayout only applies to match-constraint widths, such as those set when
 * isReplyOnInputView becomes true.
 */
package tv.gatsby.app.utils.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import tv.gatsby.app.R
import tv.gatsby.app.databinding.ViewChatReplyBinding
import tv.gatsby.app.model.Message
import tv.gatsby.app.model.MessageType
import tv.gatsby.app.model.User
import tv.gatsby.app.utils.extensions.gone
import tv.gatsby.app.utils.extensions.visible

class ChatReplyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewChatReplyBinding.inflate(LayoutInflater.from(context), this)

    var isReplyOnInputView: Boolean = false
        set(value) {
            field = value
            // Setting false only hides the close button; widths and colours from an earlier true
            // stay as they are.
            if (value) {
                binding.closeButton.visible()
                // Width 0 means match-constraint in ConstraintLayout; reassigning the same params
                // object on the next line is what makes the view request a new layout.
                binding.userNameTextView.layoutParams.width = 0
                binding.userNameTextView.layoutParams = binding.userNameTextView.layoutParams
                binding.messageTextView.layoutParams.width = 0
                binding.messageTextView.layoutParams = binding.messageTextView.layoutParams
                val primaryOnColor =
                    ResourcesCompat.getColor(resources, R.color.colorOnPrimary, context.theme)
                binding.messageTextView.setTextColor(primaryOnColor)
                binding.userNameTextView.setTextColor(primaryOnColor)
            } else
                binding.closeButton.gone()
        }

    var closeButtonClickListener: OnClickListener? = null
        set(value) {
            field = value
            // A null value is stored but is not passed to the button.
            value?.let {
                binding.closeButton.setOnClickListener(it)
            }
        }

    fun setMessage(message: Message? = null, user: User? = null) {
        binding.apply {
            // With no user, the name falls back to the localised "you" string.
            userNameTextView.text =
                if (user != null) user.displayName else context.resources.getString(R.string.you)
            // Medium messages show their type icon, medium text and first media item; any other
            // message, or a null one, shows plain text and hides both image views.
            if (message != null && message.type == MessageType.MEDIUM.value) {
                replyMediumTypeImageView.visible()
                message.getMediumIcon()?.let {
                    replyMediumTypeImageView.setImageResource(it)
                }

                messageTextView.text = message.getMediumText()

                val media = message.media?.firstOrNull()
                if (media != null) {
                    messageMediumImageView.visible()
                    messageMediumImageView.setImageURI(media.getDisplayUrl())
                } else messageMediumImageView.gone()
            } else {
                replyMediumTypeImageView.gone()
                messageMediumImageView.gone()
                messageTextView.text = message?.text
            }
        }
    }

    fun setMaximumWidthForReplyView(width: Int) {
        // The reply mark and two margins are subtracted. For example, with width 600 px and
        // offsets of 10, 6 and 8 px, the text cap is 576 px; if margin_12 is 12 px, the name cap
        // below is 576 − 3 × 12 = 540 px.
        val messageTextWidth = width - resources.getDimensionPixelOffset(R.dimen.reply_mark_width) -
                resources.getDimensionPixelOffset(R.dimen.margin_6) -
                resources.getDimensionPixelOffset(R.dimen.margin_8)
        binding.messageTextView.apply {
            (layoutParams as LayoutParams).matchConstraintMaxWidth = messageTextWidth
            layoutParams = layoutParams
        }

        val userNameWidth =
            messageTextWidth - resources.getDimensionPixelOffset(R.dimen.margin_12) * 3
        binding.userNameTextView.apply {
            (layoutParams as LayoutParams).matchConstraintMaxWidth = userNameWidth
            layoutParams = layoutParams
        }
    }
}
