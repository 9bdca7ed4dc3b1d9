/*
 * Builds the navigation actions that leave the get-started screen; each factory wraps one action
 * ID in argument-free NavDirections for the fragment's safeNavigate calls.
 */
package tv.gatsby.app.ui.auth.started

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import tv.gatsby.app.R

class GetStartedFragmentDirections private constructor() {
    companion object {
        fun actionGetStartedFragmentToSignInFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_getStartedFragment_to_signInFragment)

        fun actionGetStartedFragmentToSignUpFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_getStartedFragment_to_signUpFragment)
    }
}
