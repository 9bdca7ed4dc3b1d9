/*
 * Validates an email and a password typed into two MutableLiveData fields, then links them to the
 * current user as an email credential through UserRepository. Each input is mapped to an error
 * string resource, and each mapping also recomputes isSignInEnabled. Submitting checks both inputs
 * again. It then starts the link request, allowing only one at a time, and reports progress,
 * success and errors through single-shot events.
 */
package tv.gatsby.app.ui.profileSetup.linkEmail

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.EmailAuthProvider
import javax.inject.Inject
import kotlinx.coroutines.launch
import tv.gatsby.app.AppConstant
import tv.gatsby.app.R
import tv.gatsby.app.model.FirebaseProvider
import tv.gatsby.app.repository.UserRepository
import tv.gatsby.app.utils.BaseViewModel
import tv.gatsby.app.utils.extensions.validEmailAddress
import tv.gatsby.app.utils.liveData.SingleLiveEvent

class ProfileLinkEmailAuthViewModel(application: Application) : BaseViewModel(application) {
    @Inject lateinit var userRepository: UserRepository

    var errorMessage = SingleLiveEvent<Any>()
    var isProcessing = SingleLiveEvent<Boolean>()
    var isSuccess =  SingleLiveEvent<Boolean>()

    var email = MutableLiveData<String>()
    var password = MutableLiveData<String>()

    var emailInputError: LiveData<Int>
    var passwordInputError: LiveData<Int>
    var isSignInEnabled = MutableLiveData<Boolean>()


    init {
        // Injection has to happen here, before anything touches the lateinit userRepository, or
        // that access throws.
        app.appComponent.inject(this)

        // A LiveData map only runs while its result has an active observer, so isSignInEnabled
        // refreshes only if the screen observes these error fields; for example "abc" maps to
        // invalid_email.
        emailInputError = email.map {
            val msgId = if (!it.validEmailAddress()) {
                R.string.invalid_email
            } else {
                R.string.empty_string
            }
            checkSignInEnabled()
            return@map msgId
        }

        passwordInputError = password.map {
            // A null password counts as length 0, so an untouched field maps to invalid_password.
            val msgId = if ((it?.length ?: 0) < AppConstant.PASSWORD_MIN_LENGTH) {
                R.string.invalid_password
            } else {
                R.string.empty_string
            }
            checkSignInEnabled()
            return@map msgId
        }
    }

    /**
     * Uses the same two rules as signInForLinkAccount, so the button state and the submit checks
     * agree.
     */
    private fun checkSignInEnabled() {
        isSignInEnabled.value = email.value.validEmailAddress()
                && (password.value?.length ?: 0) >= AppConstant.PASSWORD_MIN_LENGTH
    }

    fun signInForLinkAccount() {
        if (!email.value.validEmailAddress()) {
            errorMessage.value = R.string.invalid_email
            checkSignInEnabled()
            return
        }
        if (AppConstant.PASSWORD_MIN_LENGTH > (password.value?.length ?: 0)) {
            errorMessage.value = R.string.invalid_password
            checkSignInEnabled()
            return
        }
        // Reached only after both checks above have passed.
        linkWithEmailAndPassword(email.value!!, password.value!!)
    }

    private fun linkWithEmailAndPassword(email: String, password: String) {
        // Drops repeated submits while a link is running; the coroutine below resets the flag when
        // the repository returns.
        if (isProcessing.value == true) return

        isProcessing.value = true
        val cred = EmailAuthProvider.getCredential(email, password)
        viewModelScope.launch {
            val (isLinkSuccess, errorMsg) = userRepository.linkWithCredential(cred, FirebaseProvider.EMAIL)
            isProcessing.value = false
            // A null success value counts as failure because of the == true comparison.
            isSuccess.value = isLinkSuccess == true
            errorMsg?.let {
                errorMessage.value = it
            }
        }
    }
}
