/*
 * Holds the display name and username typed during profile setup, maps each one to an error string
 * resource, and keeps isUpdateEnabled true only while both values pass validation. The two error
 * mappings also call checkUpdateEnabled, so the enable flag is only refreshed while
 * displayNameError or usernameError has an observer. update checks both values again, sends them
 * with the next profile step to the repository in viewModelScope, and then clears isProcessing and
 * fires updateSuccess.
 */
package tv.gatsby.app.ui.profileSetup.userName

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import tv.gatsby.app.R
import tv.gatsby.app.model.UserProfileStep
import tv.gatsby.app.repository.UserRepository
import tv.gatsby.app.utils.BaseViewModel
import tv.gatsby.app.utils.extensions.validName
import tv.gatsby.app.utils.extensions.validUserName
import tv.gatsby.app.utils.liveData.SingleLiveEvent

class UserNameDisplayNameViewModel(application: Application) : BaseViewModel(application) {

    init {
        app.appComponent.inject(this)
    }

    @Inject
    lateinit var userRepository: UserRepository

    var isProcessing = SingleLiveEvent<Boolean>()

    var displayName: MutableLiveData<String> = MutableLiveData()

    var username: MutableLiveData<String> = MutableLiveData()

    var isUpdateEnabled = MutableLiveData(false)
    /**
     * The map runs only while observed; R.string.empty_string stands for "no error", so the view
     * can bind the result straight to an error text.
     */
    var displayNameError: LiveData<Int> = displayName.map {
        val result = it.validName()
        val error = if (result) R.string.empty_string else R.string.invalid_display_name
        checkUpdateEnabled()
        return@map error
    }

    var usernameError: LiveData<Int> = username.map {
        val result = it.validUserName()
        val error = if (result) R.string.empty_string else R.string.invalid_user_name
        checkUpdateEnabled()
        return@map error
    }

    var errorMessage = SingleLiveEvent<Any>()
    var updateSuccess = SingleLiveEvent<Void>()

    /**
     * Reads the current value of both fields each time, so typing a valid display name never
     * enables update while the username is still invalid.
     */
    private fun checkUpdateEnabled() {
        val isDisplayNameValid = displayName.value.validName()
        val isUserNameValid = username.value.validUserName()
        isUpdateEnabled.value = isDisplayNameValid && isUserNameValid
    }

    /**
     * Display name is checked before username, so when both are invalid only the display name
     * message is posted.
     */
    fun update() {
        val displayNameValue = this.displayName.value
        if (!displayNameValue.validName()) {
            errorMessage.value = R.string.invalid_display_name
            checkUpdateEnabled()
            return
        }

        val userNameValue = this.username.value
        if (!userNameValue.validUserName()) {
            errorMessage.value = R.string.invalid_user_name
            checkUpdateEnabled()
            return
        }

        isProcessing.value = true

        val map = mutableMapOf<String, Any?>()
        map["displayName"] = displayNameValue
        map["username"] = userNameValue
        // Advancing profileStep to AVATAR in the same write moves setup on to the avatar step.
        map["profileStep"] = UserProfileStep.AVATAR.value

        // viewModelScope runs on the main dispatcher, so the LiveData values below can be set
        // directly once updateUserInfo returns.
        viewModelScope.launch {
            userRepository.updateUserInfo(map)
            isProcessing.value = false
            checkUpdateEnabled()
            updateSuccess.call()
        }
    }
}
