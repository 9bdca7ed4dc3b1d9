/*
 * Binds a medium overview row and, during the user's first few app launches, shows a one-time
 * recommend tooltip above the row's recommend layout. Each bind first sets the tooltip text from
 * the medium type, then checks the stored launch count and shown flag in SimplePreferences. Once
 * shown, the tooltip's content and arrow bounce together after a short delay, and the shown flag
 * is saved.
 */
package tv.gatsby.app.ui.main.home.medium

import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.AppCompatTextView
import com.skydoves.balloon.balloon
import javax.inject.Inject
import tv.gatsby.app.AppConstant
import tv.gatsby.app.App
import tv.gatsby.app.R
import tv.gatsby.app.databinding.LiMediumDetailOverviewBinding
import tv.gatsby.app.model.Medium
import tv.gatsby.app.model.MediumOverView
import tv.gatsby.app.ui.base.adapter.BaseViewHolder
import tv.gatsby.app.utils.SimplePreferences

class MediumDetailOverviewViewHolder(viewDataBinding: LiMediumDetailOverviewBinding) : BaseViewHolder(viewDataBinding) {

    /**
     * Injection runs in the constructor, so simplePreferences is ready before any bind call reads
     * it.
     */
    init {
        App.instance.appComponent.inject(this)
    }

    @Inject
    lateinit var simplePreferences: SimplePreferences

    /**
     * Created lazily by the balloon delegate on first use, then reused by every later bind of this
     * holder.
     */
    private val recommendBalloon by viewDataBinding.root.balloon<MediumRecommendBalloonFactory>()

    override fun bind(obj: Any?) {
        showBalloon((obj as? MediumOverView)?.medium)
        super.bind(obj)
    }

    private fun showBalloon(medium: Medium?) {
        val appOpenCount: Int = simplePreferences.getValue("app_open_count", 0)
        val hasShownBalloon: Boolean = simplePreferences.getValue("showed_medium_recommend_balloon", false)

        // The text is refreshed on every bind, even when the tooltip stays hidden; a null medium
        // leaves the type part empty.
        recommendBalloon.getContentView().findViewById<AppCompatTextView>(R.id.balloonTextView2).text = viewDataBinding.root.context.getString(R.string.a_medium_to_a_friend, medium?.type ?: "")

        // The isShowing check keeps a rebind from showing the tooltip a second time.
        if (!recommendBalloon.isShowing && appOpenCount <= AppConstant.APP_OPEN_COUNT_MEDIUM_RECOMMEND_TOOL_TIP && !hasShownBalloon) {
            val lv = viewDataBinding.root.findViewById<View>(R.id.recommendLayout)
            recommendBalloon.showAlignTop(lv)
            val handle = Handler(Looper.getMainLooper())
            // Start the bouncing animation once the balloon has been laid out
            handle.postDelayed({
                if (recommendBalloon.isShowing) {
                    val margin = viewDataBinding.root.resources.getDimensionPixelOffset(R.dimen.default_margin)
                    // The arrow is offset by the balloon height minus the margin; with a height of
                    // 120 px and a margin of 16 px it moves between 88 and 104 px, the same 16 px
                    // swing as the content.
                    val contentYFrom = (recommendBalloon.getMeasuredHeight() - margin).toFloat()
                    ObjectAnimator.ofFloat(recommendBalloon.getContentView(), "translationY", -16f, 0f).apply {
                        duration = 300
                        interpolator = AccelerateDecelerateInterpolator()
                        repeatCount = ObjectAnimator.INFINITE
                        repeatMode = ObjectAnimator.REVERSE
                        // The infinite animation ends only through this listener once the balloon
                        // is dismissed.
                        addUpdateListener { if (!recommendBalloon.isShowing) it.cancel() }
                        start()
                    }
                    ObjectAnimator.ofFloat(recommendBalloon.getBalloonArrowView(), "translationY", contentYFrom - 16f, contentYFrom).apply {
                        duration = 300
                        interpolator = AccelerateDecelerateInterpolator()
                        repeatCount = ObjectAnimator.INFINITE
                        repeatMode = ObjectAnimator.REVERSE
                        addUpdateListener { if (!recommendBalloon.isShowing) it.cancel() }
                        start()
                    }
                    // The flag is saved only if the balloon is still showing after the delay, so
                    // one closed sooner can appear on a later bind.
                    simplePreferences.putValue("showed_medium_recommend_balloon", true)
                }
            }, 300)
        }
    }
}
