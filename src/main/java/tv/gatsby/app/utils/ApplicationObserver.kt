/*
 * Turns lifecycle events into analytics: ON_STOP frees Fresco's memory caches and logs
 * backgrounding, while ON_DESTROY logs the seconds since this observer was constructed as both
 * screen time and session length. Other events are ignored.
 */
package tv.gatsby.app.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.facebook.drawee.backends.pipeline.Fresco
import java.util.Calendar
import tv.gatsby.app.utils.analytics.Segment

class ApplicationObserver : LifecycleEventObserver {

    /**
     * Set once at construction and never reset, so stopping and returning does not restart the
     * session clock.
     */
    private var appStartTime: Long = Calendar.getInstance().timeInMillis

    private fun onBackground() {
        Fresco.getImagePipeline().clearMemoryCaches()

        Segment.trackEvent(Segment.EventName.APPLICATION_BACKGROUNDED)
    }

    private fun onDestroy() {
        // The integer division below truncates, e.g. 59,999 ms gives 59 s.
        val currentTime = Calendar.getInstance().timeInMillis

        // session length in seconds
        val sessionLength = (currentTime - appStartTime) / 1000

        Segment.trackEvent(Segment.EventName.SCREEN_TIME, mapOf("duration" to sessionLength))
        Segment.trackEvent(Segment.EventName.APPLICATION_CLOSED, mapOf("session_length" to sessionLength))
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP -> {
                onBackground()
            }
            Lifecycle.Event.ON_DESTROY -> {
                onDestroy()
            }
            else -> {
            }
        }
    }
}
