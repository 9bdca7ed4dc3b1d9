/*
 * An edit text that colours hashtags and mentions as the user types. Each text change runs
 * handleTagging. It looks at the text up to the edit position and, when the last word starts with
 * '#' or '@', adds a hashTagColor foreground span over it.
 */
package tv.gatsby.app.utils.customViews

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatEditText

class HashTagEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatEditText(context, attrs, defStyle) {


    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        text?.let { handleTagging(it, start, lengthBefore, lengthAfter) }
    }

    // Colours the text from the last '#' or '@' of the current word up to the edit position
    private fun handleTagging(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        // Nothing is coloured when the edit position is at or past the end, as when the last
        // characters are deleted.
        when {
            (text.length <= start) -> {
            }
            else -> {
                var endOfHashtagIndex = start + 1
                var foregroundColorSpan = ForegroundColorSpan(hashTagColor)
                val cs = text.subSequence(0, endOfHashtagIndex).toString()
                // For example, typing 'g' at start 6 of "hi #tag" gives cs "hi #tag", last word
                // "#tag", lastIndexOf('#') 3 and a span from 3 until 7.
                val lastWord = cs.split(Regex("\\s+")).toTypedArray().lastOrNull() ?: ""
                val isHashtag = when (lastWord.getOrNull(0) ?: ' ') {
                    '#' -> {
                        foregroundColorSpan = ForegroundColorSpan(hashTagColor)
                        endOfHashtagIndex = start + 1
                        cs.lastIndexOf('#')
                    }
                    '@' -> {
                        foregroundColorSpan = ForegroundColorSpan(hashTagColor)
                        endOfHashtagIndex = start + 1
                        cs.lastIndexOf('@')
                    }
                    else -> -1
                }

                // Each qualifying edit adds a new exclusive-exclusive span, so text typed just
                // outside it does not take the colour.
                if (isHashtag >= 0) {
                    this.text?.setSpan(
                        foregroundColorSpan,
                        isHashtag,
                        endOfHashtagIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
    }

    @ColorInt
    var hashTagColor: Int = Color.BLUE
        /**
         * Existing spans keep the colour they were created with; only spans made after this change
         * use the new value.
         */
        set (value) {
            field = value
            invalidate()
            requestLayout()
        }

}
