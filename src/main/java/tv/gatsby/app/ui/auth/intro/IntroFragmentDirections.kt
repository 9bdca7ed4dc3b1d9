/*
 * Navigation actions out of the intro screen, each a NavDirections carrying only an action id and
 * no arguments.
 */
package tv.gatsby.app.ui.auth.intro

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import tv.gatsby.app.R

/**
 * The private constructor leaves only the companion's factories for use.
 */
class IntroFragmentDirections private constructor() {
    companion object {
        fun actionIntroFragmentToProfileServicesFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_introFragment_to_profileServicesFragment)
        fun actionIntroFragmentToGetStartedFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_introFragment_to_getStartedFragment)

    }
}
