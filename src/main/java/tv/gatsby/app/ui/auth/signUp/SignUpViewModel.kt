/*
 * Holds the sign-up form fields as LiveData and derives an error string resource for each field
 * through `map` transformations. Each transformation also recomputes `isSignUpEnabled` from the
 * current values of all fields. `signUp` checks every field again in a fixed order and reports the
 * first failure through `errorMessage`. When all checks pass, it calls the user repository in
 * `viewModelScope`, then fires `signUpSuccess` and publishes the result's error message.
 */
package tv.gatsby.app.ui.auth.signUp

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.launch

import tv.gatsby.app.AppConstant
import tv.gatsby.app.R
import tv.gatsby.app.model.User
import tv.gatsby.app.repository.UserRepository
import tv.gatsby.app.utils.BaseViewModel
import tv.gatsby.app.utils.analytics.Segment
import tv.gatsby.app.utils.api.ApiResult
import tv.gatsby.app.utils.extensions.validEmailAddress
import tv.gatsby.app.utils.extensions.validName
import tv.gatsby.app.utils.extensions.validUserName
import tv.gatsby.app.utils.liveData.SingleLiveEvent

class SignUpViewModel(application: Application) : BaseViewModel(application) {

    @Inject lateinit var userRepository: UserRepository

    init {
        // Injection runs in `init` so that `userRepository` is set before `signUp` can reach it;
        // reading a `lateinit` property before it is assigned throws.
        app.appComponent.inject(this)
    }

    var isProcessing = SingleLiveEvent<Boolean>()
    var displayName = MutableLiveData<String>()
    var username = MutableLiveData<String>()
    var email = MutableLiveData<String>()
    var password = MutableLiveData<String>()
    var confirmPassword = MutableLiveData<String>()

    // Analyze input validation and update UI state
    var displayNameError: LiveData<Int> = displayName.map {
        val error = if (it.validName()) R.string.empty_string else R.string.invalid_display_name
        // A `map` body runs only while its result has an active observer, so the button state is
        // refreshed only for fields whose error LiveData the UI observes.
        checkSignUpEnabled()
        return@map error
    }

    var usernameError: LiveData<Int> = username.map {
        val error = if (it.validUserName()) R.string.empty_string else R.string.invalid_user_name
        checkSignUpEnabled()
        return@map error
    }

    // Analyze email input validation and update UI state
    var emailInputError: LiveData<Int> = email.map {
        val error = if (it.validEmailAddress()) R.string.empty_string else R.string.invalid_email
        checkSignUpEnabled()
        return@map error
    }

    // Analyze password input validation and update UI state
    var passwordInputError: LiveData<Int> = password.map {
        // A null password counts as length 0, so it fails whenever the minimum length is above
        // zero.
        val error = if (AppConstant.PASSWORD_MIN_LENGTH > (it?.length ?: 0)) R.string.invalid_password else R.string.empty_string
        checkSignUpEnabled()
        return@map error
    }

    // Analyze password confirmation input validation and update UI state
    var confirmPasswordError: LiveData<Int> = confirmPassword.map {
        // Only the length is checked here; whether it matches the password is checked only in
        // `signUp`.
        val error = if (AppConstant.PASSWORD_MIN_LENGTH > (it?.length ?: 0)) R.string.invalid_password else R.string.empty_string
        checkSignUpEnabled()
        return@map error
    }

    // Enable/Disable sign up based on input forms validation
    var isSignUpEnabled = MutableLiveData(false)
    /**
     * All five length and format checks must pass. The two passwords are not compared, so the
     * button can be enabled while they differ; `signUp` reports that case.
     */
    private fun checkSignUpEnabled() {
        isSignUpEnabled.value =
                displayName.value.validName() &&
                        username.value.validUserName() &&
                        email.value.validEmailAddress() &&
                        (AppConstant.PASSWORD_MIN_LENGTH <= (password.value?.length ?: 0)) &&
                        (AppConstant.PASSWORD_MIN_LENGTH <= (confirmPassword.value?.length ?: 0))
    }

    // Send error message
    var errorMessage = SingleLiveEvent<Any>()
    /**
     * Fired with `call()` and no payload, so observers only learn that sign-up succeeded.
     */
    var signUpSuccess = SingleLiveEvent<Void>()

    /**
     * The checks run in order (display name, username, email, password length, confirmation
     * length, match), and only the first failure is reported.
     */
    fun signUp() {
        val name = displayName.value
        if (!name.validName()) {
            errorMessage.value = R.string.invalid_display_name
            checkSignUpEnabled()
            return
        }

        val user = username.value
        if (!user.validUserName()) {
            errorMessage.value = R.string.invalid_user_name
            checkSignUpEnabled()
            return
        }

        val userEmail = email.value
        if (!userEmail.validEmailAddress()) {
            errorMessage.value = R.string.invalid_email
            checkSignUpEnabled()
            return
        }
        val userPassword = password.value
        if (AppConstant.PASSWORD_MIN_LENGTH > (userPassword?.length ?: 0)) {
            errorMessage.value = R.string.invalid_password
            checkSignUpEnabled()
            return
        }
        val confirmUserPassword = confirmPassword.value
        if (AppConstant.PASSWORD_MIN_LENGTH > (confirmUserPassword?.length ?: 0)) {
            errorMessage.value = R.string.invalid_password
            checkSignUpEnabled()
            return
        }
        // Kotlin `!=` compares string contents, so two equal strings held in different objects
        // still pass.
        if(userPassword != confirmUserPassword){
            errorMessage.value = R.string.password_not_match
            checkSignUpEnabled()
            return
        }

        // Request sign up
        isProcessing.value = true
        // The display name and username go to the repository as a separate map, apart from the
        // email and password credentials.
        val userInfo: Map<String, Any> = mapOf("displayName" to name!!, "username" to user!!)
        viewModelScope.launch {
            val result: ApiResult<User> = userRepository.signUpWithEmailPassword(
                    userEmail!!,
                    userPassword!!,
                    userInfo
            )
            // `viewModelScope` runs on the main dispatcher, so setting `.value` directly after the
            // suspend call is allowed.
            isProcessing.value = false
            checkSignUpEnabled()
            result.data?.run {
                signUpSuccess.call()
            }
            // This runs on success as well, posting whatever `result.errorMessage` holds alongside
            // the success event.
            errorMessage.value = result.errorMessage
        }
    }

    // Segment analytics
    fun trackScreenViewed() {
        Segment.trackScreen(Segment.ScreenName.CREDENTIALS)
    }
}
