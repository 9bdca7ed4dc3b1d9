/*
 * Five-star rating control: the rating decides which drawable each star shows, and clicking a star
 * sets the rating to that star's position. Each rating change redraws all stars and reports
 * non-zero values to the registered OnRatingChangeListener. setOnlyForShow detaches or reattaches
 * the star click listeners, and updateSizeType switches the star padding between two dimensions.
 */
package tv.gatsby.app.utils.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import tv.gatsby.app.R
import tv.gatsby.app.databinding.ViewGatsbyRatingBarBinding
import tv.gatsby.app.utils.extensions.isNightMode

class GatsbyRatingBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = ViewGatsbyRatingBarBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Order matters: a star's list position plus one is both its rating value and the argument
     * passed to starResource.
     */
    private val stars = listOf(
        binding.ratingImageView1,
        binding.ratingImageView2,
        binding.ratingImageView3,
        binding.ratingImageView4,
        binding.ratingImageView5
    )

    private fun updateStarPadding() {
        val padding =
            resources.getDimensionPixelSize(if (smallType) R.dimen.margin_2 else R.dimen.margin_4)
        stars.forEach { it.setPadding(padding, padding, padding, padding) }
    }

    fun updateSizeType(isSmallType: Boolean) {
        smallType = isSmallType
        updateStarPadding()
    }

    private fun updateStarsResource() {
        stars.forEachIndexed { index, imageView ->
            imageView.setImageResource(starResource(index + 1))
        }
    }

    var rating: Int = 0
        set(value) {
            field = value
            updateStarsResource()
            // Zero is never reported, so the reset in init stays silent; a non-zero value is
            // reported even when it equals the previous rating.
            value.takeIf { it != 0 }?.let { ratingChangeListener?.onRatingChange(it) }
        }

    /**
     * Clicking the fourth star gives indexOf 3, so the rating becomes 4.
     */
    private val starClickListener = OnClickListener { view ->
        rating = stars.indexOf(view) + 1
    }

    /**
     * Runs before the smallType, onlyForShow and ratingChangeListener initializers below, so it
     * sees their JVM defaults false, false and null, which match their declared values.
     */
    init {
        updateStarPadding()
        rating = 0 // init stars
        addOrRemoveClickListeners()
    }

    private fun addOrRemoveClickListeners() = if (onlyForShow)
        stars.forEach { it.setOnClickListener(null) }
    else
        stars.forEach { it.setOnClickListener(starClickListener) }

    fun setOnlyForShow(shouldShow: Boolean) {
        // Returns early when nothing changes, so the same listeners are not set again.
        if (onlyForShow == shouldShow) return
        onlyForShow = shouldShow
        addOrRemoveClickListeners()
    }

    private var smallType = false

    private var onlyForShow = false

    private var ratingChangeListener: OnRatingChangeListener? = null
    fun setRatingChangeListener(listener: OnRatingChangeListener?) {
        listener.let { ratingChangeListener = it }
    }

    /**
     * A star is filled when its position is at most the current rating: with rating 3, positions 1
     * to 3 are filled and 4 to 5 are empty. In night mode each position has its own drawables;
     * otherwise every position uses the ic_1_star pair.
     */
    private fun starResource(starRating: Int): Int {
        val isNight = context.isNightMode()
        val filled = starRating <= rating
        return when (starRating) {
            1 -> if (filled) R.drawable.ic_1_star_filled else R.drawable.ic_1_star_empty
            2 -> if (filled) {
                if (isNight) R.drawable.ic_2_star_filled else R.drawable.ic_1_star_filled
            } else {
                if (isNight) R.drawable.ic_2_star_empty else R.drawable.ic_1_star_empty
            }
            3 -> if (filled) {
                if (isNight) R.drawable.ic_3_star_filled else R.drawable.ic_1_star_filled
            } else {
                if (isNight) R.drawable.ic_3_star_empty else R.drawable.ic_1_star_empty
            }
            4 -> if (filled) {
                if (isNight) R.drawable.ic_4_star_filled else R.drawable.ic_1_star_filled
            } else {
                if (isNight) R.drawable.ic_4_star_empty else R.drawable.ic_1_star_empty
            }
            5 -> if (filled) {
                if (isNight) R.drawable.ic_5_star_filled else R.drawable.ic_1_star_filled
            } else {
                if (isNight) R.drawable.ic_5_star_empty else R.drawable.ic_1_star_empty
            }
            else -> if (filled) R.drawable.ic_1_star_filled else R.drawable.ic_1_star_empty
        }
    }

    interface OnRatingChangeListener {
        fun onRatingChange(rating: Int)
    }
}
