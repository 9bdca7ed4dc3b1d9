/*
 * Builds the recommendation tooltip balloon: a wrap-sized bubble with the medium recommend layout,
 * a primary-color background and a bottom arrow centered on its anchor.
 */
package tv.gatsby.app.ui.main.home.medium

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import tv.gatsby.app.R

class MediumRecommendBalloonFactory: Balloon.Factory() {
    override fun create(context: Context, lifecycle: LifecycleOwner?): Balloon {

        // The balloon closes on a touch outside it, when the lifecycle owner pauses, or before it
        // is shown again. The lifecycle is passed through as given and may be null.
        return Balloon.Builder(context)
            .setWidth(BalloonSizeSpec.WRAP)
            .setHeight(BalloonSizeSpec.WRAP)
            .setLayout(R.layout.balloon_medium_recommend)
            .setArrowSize(16)
            .setArrowOrientation(ArrowOrientation.BOTTOM)
            .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            .setArrowPosition(0.5f)
            .setCornerRadiusResource(R.dimen.corner_radius_8)
            .setElevation(0)
            .setMarginLeftResource(R.dimen.margin_8)
            .setBalloonAnimation(BalloonAnimation.NONE)
            .setBackgroundColorResource(R.color.colorPrimary)
            .setDismissWhenTouchOutside(true)
            .setDismissWhenLifecycleOnPause(true)
            .setDismissWhenShowAgain(true)
            .setLifecycleOwner(lifecycle)
            .build()
    }
}
