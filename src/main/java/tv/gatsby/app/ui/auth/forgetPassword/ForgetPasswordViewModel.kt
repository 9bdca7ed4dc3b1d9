/*
 * Backs a reset-password form: each change to email is mapped to an error string resource and also
 * updates isSendEmailEnabled, and sendForgetPasswordEmail asks the injected repository to send the
 * mail. A LiveData map runs only while it has an active observer, so the button flag stays unset
 * unless emailInputError is observed.
 */
package tv.gatsby.app.ui.auth.forgetPassword

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.launch

import tv.gatsby.app.R
import tv.gatsby.app.repository.UserRepository
import tv.gatsby.app.utils.BaseViewModel
import tv.gatsby.app.utils.extensions.validEmailAddress
import tv.gatsby.app.utils.liveData.SingleLiveEvent

class ForgetPasswordViewModel(application: Application) : BaseViewModel(application) {
    @Inject
    lateinit var userRepository: UserRepository

    var email: MutableLiveData<String>
    var isSendEmailEnabled: MutableLiveData<Boolean>

    var emailInputError: LiveData<Int>
    var isProcessing = SingleLiveEvent<Boolean>()
    var errorMessage = SingleLiveEvent<Any>()
    var isSuccess = SingleLiveEvent<Void>()

    init {
        // Injection must run before sendForgetPasswordEmail reads the lateinit userRepository.
        app.appComponent.inject(this)
        email = MutableLiveData()
        emailInputError = email.map {
            // A valid address maps to the empty-string resource so no error shows; anything else
            // maps to invalid_email.
            val error = if (it.validEmailAddress()) R.string.empty_string else R.string.invalid_email
            checkSignInEnabled()
            error
        }
        isSendEmailEnabled = MutableLiveData()
    }

    private fun checkSignInEnabled() {
        isSendEmailEnabled.value = email.value.validEmailAddress()
    }

    fun sendForgetPasswordEmail() {
        val emailValue = email.value
        // Validated again here because the button flag may be stale or never set.
        if (!emailValue.validEmailAddress()) {
            errorMessage.value = R.string.invalid_email
            return
        }

        isProcessing.value = true
        viewModelScope.launch {
            val result = userRepository.sendResetPasswordEmail(emailValue!!)
            isProcessing.value = false
            if (result.data!=null)
                isSuccess.call()
            // This also runs on success, forwarding whatever errorMessage the result carries.
            errorMessage.value = result.errorMessage
        }
    }
}
