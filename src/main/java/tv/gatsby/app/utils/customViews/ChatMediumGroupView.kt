/*
 * Lays out up to four chat media in a two-by-two grid of ChatMediumView children and reports taps
 * and long presses to one listener. setMedias picks which of the four views to show and fills
 * them, based on how many media there are and whether the first one is horizontal. Each call first
 * resets every view's vertical weight, so the three-media layout cannot carry over to a later
 * call. Each tap passes its index and the full list, so the listener can open any item, including
 * media beyond the fourth.
 */
package tv.gatsby.app.utils.customViews

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import tv.gatsby.app.R
import tv.gatsby.app.databinding.ViewChatMediumGroupBinding
import tv.gatsby.app.model.MessageMedium
import tv.gatsby.app.utils.extensions.gone
import tv.gatsby.app.utils.extensions.visible

/**
 * A rounded container whose four media views are created once and then refilled on each setMedias
 * call.
 */
class ChatMediumGroupView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle) {
    /**
     * Receives grid events: a tap with the medium's index in the passed list, or a long press on
     * any of the four views.
     */
    interface OnChatMediumGroupClickListener {
        fun onClickMedium(position: Int, media: List<MessageMedium>)

        fun onLongClick()
    }

    /**
     * While null, taps and long presses are ignored.
     */
    var listener: OnChatMediumGroupClickListener? = null
    val binding = ViewChatMediumGroupBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The rounded background is tinted transparent so that only its shape remains, and
        // clipToOutline trims the child images to those rounded corners.
        setBackgroundResource(R.drawable.bg_corner_12)
        backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)

        clipToOutline = true

        listOf(
            binding.topLeftMediaView,
            binding.topRightMediaView,
            binding.bottomLeftMediaView,
            binding.bottomRightMediaView
        ).forEach {
            // Registered straight on each view, so long presses work even before setMedias has
            // attached click listeners.
            it.setOnLongClickListener {
                listener?.onLongClick()
                // Returning true consumes the long press so no click follows on release.
                true
            }
        }
    }

    /**
     * Shows one view for one medium, two for two, four for three and four for four or more. A null
     * or empty list leaves the views exactly as the previous call set them.
     */
    fun setMedias(media: List<MessageMedium>?) {
        listOf(
            binding.topLeftMediaView,
            binding.topRightMediaView,
            binding.bottomLeftMediaView,
            binding.bottomRightMediaView
        ).forEach {
            // Clears any vertical weight of 0 left by an earlier three-media call before the new
            // layout is chosen.
            val layoutParams = it.layoutParams as LayoutParams
            layoutParams.verticalWeight = -1f
            it.layoutParams = layoutParams
        }
        // Matching on the nullable size lets the numbered branches use media as non-null.
        when (val size = media?.size) {
            1 -> {
                binding.topLeftMediaView.visible()
                binding.topLeftMediaView.setMedium(media[0])
                // The listener gets the index and the whole list, so the host can open the gallery
                // at the tapped item.
                binding.topLeftMediaView.onMediumClickListener = OnClickListener {
                    listener?.onClickMedium(0, media)
                }
                listOf(
                    binding.topRightMediaView,
                    binding.bottomLeftMediaView,
                    binding.bottomRightMediaView
                ).forEach {
                    it.gone()
                }
            }

            2 -> {
                // Two media use the left pair of views when the first medium is horizontal, and
                // the top pair otherwise.
                if (media[0].isHorizontal()) {
                    listOf(
                        binding.topLeftMediaView,
                        binding.bottomLeftMediaView,
                    ).forEachIndexed { i, chatMediumView ->
                        chatMediumView.visible()
                        chatMediumView.setMedium(media[i])
                        chatMediumView.onMediumClickListener = OnClickListener {
                            listener?.onClickMedium(i, media)
                        }
                    }
                    listOf(
                        binding.topRightMediaView,
                        binding.bottomRightMediaView
                    ).forEach {
                        it.gone()
                    }
                } else {
                    listOf(
                        binding.topLeftMediaView,
                        binding.topRightMediaView,
                    ).forEachIndexed { i, chatMediumView ->
                        chatMediumView.visible()
                        chatMediumView.setMedium(media[i])
                        chatMediumView.onMediumClickListener = OnClickListener {
                            listener?.onClickMedium(i, media)
                        }
                    }
                    listOf(
                        binding.bottomLeftMediaView,
                        binding.bottomRightMediaView
                    ).forEach {
                        it.gone()
                    }
                }
            }

            3 -> {
                // Three media fill three views. The fourth stays visible with a weight of 0
                // instead of being hidden, and it is given no medium.
                if (media[0].isHorizontal()) {
                    listOf(
                        binding.topLeftMediaView,
                        binding.bottomLeftMediaView,
                        binding.bottomRightMediaView
                    ).forEachIndexed { i, chatMediumView ->
                        chatMediumView.visible()
                        chatMediumView.setMedium(media[i])
                        chatMediumView.onMediumClickListener = OnClickListener {
                            listener?.onClickMedium(i, media)
                        }
                    }
                    // A horizontal first medium leaves the top-right slot unfilled.
                    binding.topRightMediaView.visible()
                    val layoutParams = binding.topRightMediaView.layoutParams as LayoutParams
                    layoutParams.verticalWeight = 0f
                    binding.topRightMediaView.layoutParams = layoutParams
                } else {
                    listOf(
                        binding.topLeftMediaView,
                        binding.topRightMediaView,
                        binding.bottomRightMediaView
                    ).forEachIndexed { i, chatMediumView ->
                        chatMediumView.visible()
                        chatMediumView.setMedium(media[i])
                        chatMediumView.onMediumClickListener = OnClickListener {
                            listener?.onClickMedium(i, media)
                        }
                    }
                    // A non-horizontal first medium leaves the bottom-left slot unfilled.
                    binding.bottomLeftMediaView.visible()
                    val layoutParams = binding.bottomLeftMediaView.layoutParams as LayoutParams
                    layoutParams.verticalWeight = 0f
                    binding.bottomLeftMediaView.layoutParams = layoutParams
                }
            }

            // Nothing is hidden or cleared here.
            null, 0 -> {

            }

            else -> {
                // Four or more media fill all four views in list order, and anything past the
                // fourth is reached only through the last view's count.
                listOf(
                    binding.topLeftMediaView,
                    binding.topRightMediaView,
                    binding.bottomLeftMediaView,
                    binding.bottomRightMediaView
                ).forEachIndexed { i, chatMediumView ->
                    chatMediumView.visible()
                    // The last of the four views shows how many media are left over
                    if (i == 3) {
                        // With 6 media the last view shows media[3] with a count of 2, displayed
                        // as "+2". With exactly 4 the count is 0, which hides the label.
                        chatMediumView.setMedium(media[i], media.size - 4)
                    } else {
                        chatMediumView.setMedium(media[i])
                    }
                    chatMediumView.onMediumClickListener = OnClickListener {
                        listener?.onClickMedium(i, media)
                    }
                }
            }
        }
    }
}
