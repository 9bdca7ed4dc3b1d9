/*
 * A tappable, rounded genre tag with a title and a checkbox: tapping the tag toggles the checkbox,
 * and updateTagView binds the title, the selection and the listener that reports later toggles
 * along with the title.
 */
package tv.gatsby.app.utils.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import tv.gatsby.app.R
import tv.gatsby.app.databinding.ViewGenresSelectionTagBinding

class GenresSelectionTagView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = ViewGenresSelectionTagBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundResource(R.drawable.bg_round_64_primary)
        // Wrap-content params let a parent that adds the tag without its own params keep it at
        // content size.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Toggling the checkbox fires whatever listener updateTagView last attached; before the
        // first call, toggles report nowhere.
        setOnClickListener {
            binding.checkbox.isChecked = !binding.checkbox.isChecked
        }
    }

    fun updateTagView(title: String?, isSelected: Boolean, listener: GenresSelectionTagViewListener?) {
        binding.titleTextView.text = title
        binding.checkbox.apply {
            // Set while no listener is attached, so binding does not report through either one.
            setOnCheckedChangeListener(null)
            isChecked = isSelected
            setOnCheckedChangeListener { _, isChecked ->
                listener?.onSelectedChangeListener(title, isChecked)
            }
        }
    }

    interface GenresSelectionTagViewListener {
        fun onSelectedChangeListener(title: String?, isSelected: Boolean)
    }

}
