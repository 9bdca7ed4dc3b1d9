/*
 * Builds the empty where-to-watch row, whose description carries a tappable, tinted phrase. The
 * text is styled once, in init, because it depends only on a string resource. A tap on the phrase
 * calls the shared listener with a null item.
 */
package tv.gatsby.app.ui.main.home.medium

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.res.ResourcesCompat
import tv.gatsby.app.R
import tv.gatsby.app.databinding.LiMediumDetailWhereToWatchEmptyBinding
import tv.gatsby.app.ui.base.adapter.BaseViewHolder
import tv.gatsby.app.ui.base.adapter.OnItemClickListener

class MediumDetailWhereToWatchEmptyViewHolder(
    viewDataBinding: LiMediumDetailWhereToWatchEmptyBinding,
    private val listener: OnItemClickListener<Any?>) :
    BaseViewHolder(viewDataBinding) {

    init {
        val mess = viewDataBinding.root.context.getString(R.string.empty_where_to_watch)
        // The span covers the first occurrence of the seven-character phrase "send us"; where it
        // begins at index 10, the range is 10 to 17, end exclusive.
        val (sendUsColorSectionStart, sendUsColorSectionEnd) =
            mess.indexOf("send us") to ((mess.indexOf("send us")) + 7)

        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                listener.onItemClicked(null)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)

                // Drops the default underline, so the phrase stands out only by the color span.
                ds.isUnderlineText = false
            }
        }

        // Make the "send us" part clickable and tinted with the secondary color
        val spannableString = SpannableString(mess)
        spannableString.setSpan(clickableSpan,
            sendUsColorSectionStart,
            sendUsColorSectionEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val context: Context = viewDataBinding.root.context
        spannableString.setSpan(
            ForegroundColorSpan(ResourcesCompat.getColor(context.resources, R.color.colorSecondary, context.theme)),
            sendUsColorSectionStart,
            sendUsColorSectionEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        viewDataBinding.descTextView.text = spannableString
        // Without LinkMovementMethod the TextView would not route taps to the ClickableSpan.
        viewDataBinding.descTextView.movementMethod = LinkMovementMethod.getInstance()
    }
}
