/*
 * Plays haptic feedback as a view is pressed and released, choosing the feedback constant by
 * Android version.
 */
package tv.gatsby.app.utils.haptic

import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View

class HapticTouchListener : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // From Android R on, one confirm pulse fires on release only; older versions pulse on both
        // press and release.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (event?.actionMasked == MotionEvent.ACTION_UP) {
                v?.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
            }
        } else {
            when (event?.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    v?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                }
                MotionEvent.ACTION_UP -> {
                    // KEYBOARD_RELEASE exists only from API 27, so older devices reuse VIRTUAL_KEY
                    // on release.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                        v?.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_RELEASE)
                    } else {
                        v?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    }
                }
            }
        }
        // Returning false leaves the event unconsumed, so clicks and other touch handling on the
        // view still run.
        return false
    }
}
