/*
 * Sends one analytics screen event, recorded under the SPLASH screen name, for the intro screen.
 */
package tv.gatsby.app.ui.auth.intro

import android.app.Application

import tv.gatsby.app.utils.BaseViewModel
import tv.gatsby.app.utils.analytics.Segment

class IntroViewModel(application: Application) : BaseViewModel(application) {

    fun trackScreenViewed() {
        Segment.trackScreen(Segment.ScreenName.SPLASH)
    }
}
