/*
 * Holds the sign-in screen state. Email and password LiveData are mapped to error string
 * resources, and each mapping also refreshes isSignInEnabled. signIn validates both fields again,
 * then calls UserRepository in viewModelScope. It clears isProcessing, posts any error, and routes
 * to the main screen or profile setup based on the user's profile step. The view reads the
 * one-shot events (errorMessage, goToMain, goToProfileSetup) once each.
 */
package tv.gatsby.app.ui.auth.signIn

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import tv.gatsby.app.AppConstant
import tv.gatsby.app.R
import tv.gatsby.app.model.UserProfileStep
import tv.gatsby.app.repository.UserRepository
import tv.gatsby.app.utils.BaseViewModel
import tv.gatsby.app.utils.analytics.Segment
import tv.gatsby.app.utils.extensions.validEmailAddress
import tv.gatsby.app.utils.liveData.SingleLiveEvent

class SignInViewModel(application: Application) : BaseViewModel(application) {

    @Inject
    lateinit var userRepository: UserRepository

    var isProcessing: SingleLiveEvent<Boolean> =
        SingleLiveEvent()
    var email: MutableLiveData<String?> =
        MutableLiveData()
    var password: MutableLiveData<String?> =
        MutableLiveData()

    var emailInputError: LiveData<Int>
    var passwordInputError: LiveData<Int>
    var isSignInEnabled: MutableLiveData<Boolean?> =
        MutableLiveData()
    var errorMessage: SingleLiveEvent<Any> =
        SingleLiveEvent()

    var goToMain: SingleLiveEvent<Void> =
        SingleLiveEvent()
    var goToProfileSetup: SingleLiveEvent<UserProfileStep> =
        SingleLiveEvent()

    init {
        // Injection must run before anything reads userRepository, which is lateinit.
        app.appComponent.inject(this)

        // The map body runs only while emailInputError has an active observer, so isSignInEnabled
        // refreshes from typing only if the view observes it.
        emailInputError = email.map {
            val errorRes = if (it.validEmailAddress()) R.string.empty_string else R.string.invalid_email
            checkSignInEnabled()
            errorRes
        }

        passwordInputError = password.map {
            // A null password counts as length 0, so it yields invalid_password.
            val errorRes = if (AppConstant.PASSWORD_MIN_LENGTH > (it?.length ?: 0)) R.string.invalid_password else R.string.empty_string
            checkSignInEnabled()
            errorRes
        }
    }

    private fun checkSignInEnabled() {
        isSignInEnabled.value = email.value.validEmailAddress() && (password.value?.length ?: 0) >= AppConstant.PASSWORD_MIN_LENGTH
    }

    /**
     * Validates again because isSignInEnabled may not reflect the latest input; each failure posts
     * an error and returns before launching.
     */
    fun signIn() {
        val email = email.value
        if (!email.validEmailAddress()) {
            errorMessage.value = R.string.invalid_email
            checkSignInEnabled()
            return
        }

        val password = password.value
        if (AppConstant.PASSWORD_MIN_LENGTH > (password?.length ?: 0)) {
            errorMessage.value = R.string.invalid_password
            checkSignInEnabled()
            return
        }

        isProcessing.value = true
        viewModelScope.launch {
            // Uses the email and password read before launch, so edits made during the request
            // don't change it.
            userRepository.signInWithEmailPassword(email!!, password!!).let { result ->
                isProcessing.value = false
                checkSignInEnabled()
                // Set even on success, so observers may receive a null message.
                errorMessage.value = result.errorMessage
                result.data?.let { user ->
                    val step = UserProfileStep.values().firstOrNull { value -> value.value == user.profileStep }
                    if (step == UserProfileStep.COMPLETE) {
                        goToMain.call()
                    } else {
                        goToProfileSetup.value = step
                    }
                }
            }

        }
    }

    fun trackScreenViewed() {
        Segment.trackScreen(Segment.ScreenName.SIGN_IN)
    }
}
