/*
 * Rotates a banner through a list of image URLs, cross-fading on a fixed period. setImageUrls
 * cancels any running timer and starts a new one whose ticks hop to the main thread and run a
 * fade-out, swap and fade-in sequence. Detaching from the window stops the timer and remembers
 * whether it was running, and reattaching resumes it after one full period.
 */
package tv.gatsby.app.utils.customViews

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import com.facebook.drawee.view.SimpleDraweeView
import java.util.Timer
import kotlin.concurrent.fixedRateTimer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BannerImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SimpleDraweeView(context, attrs, defStyleAttr) {

    private var timer: Timer? = null
    /**
     * A null list in setImageUrls stops the rotation but leaves the previous list stored here.
     */
    private var urls: List<String>? = null
    /**
     * Measured in seconds; multiplied by 1000 for the timer.
     */
    private var rotationPeriod: Long = 0L
    /**
     * True only when rotation was running at the moment of detaching.
     */
    private var resumeOnAttach = false
    /**
     * Index of the URL currently shown; it is advanced just before each swap.
     */
    var selectedIndex: Int = 0

    fun setImageUrls(urls: List<String>?, period: Long) {
        timer?.cancel()
        timer = null

        urls ?: return
        this.urls = urls
        selectedIndex = 0
        rotationPeriod = period
        // The first tick fires immediately and shows index 1.
        startRotation(initialDelay = 0L)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (resumeOnAttach && urls != null) {
            resumeOnAttach = false
            // Waits a full period after reattaching instead of switching images right away.
            startRotation(initialDelay = rotationPeriod * 1000)
        }
    }

    private fun startRotation(initialDelay: Long) {
        // rotationPeriod is in seconds. The timer ticks on a background thread, so animation is
        // posted to Main.
        timer = fixedRateTimer(initialDelay = initialDelay, period = rotationPeriod * 1000) {
            CoroutineScope(Job() + Dispatchers.Main).launch {
                fadeToNextImage()
            }
        }
    }

    override fun onDetachedFromWindow() {
        resumeOnAttach = timer != null
        timer?.cancel()
        timer = null
        super.onDetachedFromWindow()
    }

    /**
     * Each transition takes 1.5 seconds: 800 ms fading out, the image swap, then 700 ms fading in.
     */
    private fun fadeToNextImage() {
        animate()
            .alpha(0f)
            .setDuration(800)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    setImage()
                    fadeIn()
                }
            })
    }

    private fun fadeIn() {
        animate()
            .alpha(1f)
            .setDuration(700)
            .setListener(null)
    }

    private fun setImage() {
        urls?.let {
            if (it.isEmpty()) return
            // The index wraps around: with three URLs it steps 1, 2, 0, 1.
            selectedIndex = (selectedIndex + 1) % it.size
            if (selectedIndex >= it.size) return
            setImageURI(it[selectedIndex])
        }
    }

}
