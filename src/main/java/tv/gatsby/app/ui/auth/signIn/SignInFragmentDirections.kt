package tv.gatsby.app.ui.auth.signIn

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import tv.gatsby.app.R

class SignInFragmentDirections private constructor() {
  companion object {
    fun actionSignInFragmentToForgetPasswordFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_signInFragment_to_forgetPasswordFragment)
  }
}
