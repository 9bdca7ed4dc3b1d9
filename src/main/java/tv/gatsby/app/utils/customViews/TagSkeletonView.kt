/*
 * A shimmering rounded placeholder with a fixed tag-sized width and height, taken from dimension
 * resources.
 */
package tv.gatsby.app.utils.customViews

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.facebook.shimmer.ShimmerFrameLayout
import tv.gatsby.app.R

class TagSkeletonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShimmerFrameLayout(context, attrs, defStyleAttr) {

    init {
        setBackgroundResource(R.drawable.bg_round_64_primary)
        // The size is set in init, so it holds until a parent replaces these layout params.
        layoutParams = FrameLayout.LayoutParams(
            resources.getDimensionPixelOffset(R.dimen.tag_skeleton_width),
            resources.getDimensionPixelOffset(R.dimen.tag_skeleton_height)
        )

    }
}
