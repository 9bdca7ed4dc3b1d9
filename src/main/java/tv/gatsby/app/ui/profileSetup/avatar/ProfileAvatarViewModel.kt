/*
 * Backs a profile-setup screen where the user picks an avatar image, uploads it and records the
 * next profile step before moving on. The screen observes the LiveData fields. updateAvatarUri
 * stores a local pick and recomputes whether Continue is enabled. goToNextStep either skips, or
 * uploads and saves through updateUserAvatar, or falls back to the user's existing photo. Outcomes
 * reach the screen through the SingleLiveEvent fields errorMessage, goToNext and isProcessing.
 */
package tv.gatsby.app.ui.profileSetup.avatar

import android.app.Application
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.util.Date
import javax.inject.Inject
import tv.gatsby.app.R
import tv.gatsby.app.model.MessageMedium
import tv.gatsby.app.model.MessageMediumType
import tv.gatsby.app.model.UserProfileStep
import tv.gatsby.app.repository.CloudStorageRepository
import tv.gatsby.app.repository.UserRepository
import tv.gatsby.app.utils.BaseViewModel
import tv.gatsby.app.utils.analytics.Segment
import tv.gatsby.app.utils.extensions.imageSize
import tv.gatsby.app.utils.extensions.mapNotNull
import tv.gatsby.app.utils.liveData.SingleLiveEvent

class ProfileAvatarViewModel(application: Application) : BaseViewModel(application) {

    @Inject
    lateinit var storageRepository: CloudStorageRepository

    @Inject
    lateinit var userRepository: UserRepository

    val avatarUri = MutableLiveData<Uri>()
    val isContinueEnabled = MutableLiveData<Boolean>()
    /**
     * The camera icon shows whenever Continue is not enabled, including while isContinueEnabled is
     * still null.
     */
    val isShowingCameraIcon: LiveData<Boolean> = isContinueEnabled.map { it != true }

    val avatarRemoteUrl = MutableLiveData<String?>()
    var errorMessage: SingleLiveEvent<Any>
    var goToNext: SingleLiveEvent<Void>
    val isProcessing: SingleLiveEvent<Boolean>

    init {
        // Injection must run first, because checkContinueEnabled and the next step read the
        // lateinit userRepository, which would throw if read before this call.
        app.appComponent.inject(this)

        checkContinueEnabled()

        // Prefills the remote url from the user's existing photo, or null when the user or the
        // photo is missing.
        avatarRemoteUrl.value = userRepository.user.value?.photo?.url

        errorMessage = SingleLiveEvent()
        goToNext = SingleLiveEvent()
        isProcessing = SingleLiveEvent()
    }

    //region Details
    private fun checkContinueEnabled() {
        // A locally picked image always enables Continue; with no pick, it is enabled only when
        // the user already has a photo.
        isContinueEnabled.value = if (avatarUri.value == null) {
            userRepository.user.value?.photo != null
        } else true
    }
    //endregion

    //region Selecting
    fun updateAvatarUri(uri: Uri) {
        avatarUri.value = uri
        avatarRemoteUrl.value = null
        checkContinueEnabled()
    }
    //endregion

    //region Continue
    fun goToNextStep(isSkipped: Boolean) {
        // Skipping records the SEARCH step with a fresh updatedAt timestamp and no photo, then
        // fires goToNext; isProcessing is never set on this path.
        if (isSkipped) {
            // No photo, so only the profile step is updated before going on
            val map = hashMapOf<String, Any?>(
                "profileStep" to UserProfileStep.SEARCH.value,
                "updatedAt" to Date().time
            )

            viewModelScope.launch {
                userRepository.updateUserInfo(map)
                trackEvent(Segment.EventName.PROFILE_PICTURE_SKIPPED)
                goToNext.call()
            }

            return
        }

        // Without a uid nothing happens, and isProcessing stays unchanged.
        val uid = userRepository.user.value?.uid ?: return

        isProcessing.value = true
        viewModelScope.launch {
            avatarUri.value?.let {
                val avatarResult = storageRepository.uploadUserAvatar(uid, it)
                // A url means the upload succeeded; updateUserAvatar saves it and clears
                // isProcessing.
                avatarResult.data?.let { url ->
                    // User has uploaded avatar
                    updateUserAvatar(url)
                    return@launch
                }

                // If the result carries neither a url nor an error message, control falls through
                // to the existing-photo check below.
                avatarResult.errorMessage?.let { message ->
                    // Avatar upload failed
                    isProcessing.value = false
                    this@ProfileAvatarViewModel.errorMessage.value = message

                    return@launch
                }
            }

            // This runs when no image was picked, or when the upload gave no url nor error message.
            userRepository.user.value?.photo?.let {
                // User already has a photo
                updateUserAvatar(null)
            } ?: run {
                // User does not have a photo
                isProcessing.value = false
                // errorMessage carries either text from the upload result or, here, a string
                // resource id, which is why its type is Any.
                errorMessage.value = R.string.please_add_your_avatar_image
            }
        }
    }

    /**
     * Builds the user update shared by both success paths. A null url keeps the existing photo and
     * only advances the step. A url adds a photo entry sized from the local image.
     */
    private suspend fun updateUserAvatar(url: String?) {
        val map = hashMapOf<String, Any?>(
            "profileStep" to UserProfileStep.SEARCH.value,
            "updatedAt" to Date().time
        )

        url?.let {
            // size is null when no local uri is set, leaving width and height null in the photo
            // entry.
            val size = avatarUri.value?.imageSize()
            map["photo"] = MessageMedium(
                null,
                MessageMediumType.PHOTO.value,
                url,
                "custom",
                null,
                null,
                size?.width,
                size?.height,
                null
            ).mapNotNull()
        }

        // Update user info
        userRepository.updateUserInfo(map)
        // Runs after updateUserInfo returns, and reports PROFILE_PICTURE_ADDED even when an
        // existing photo was kept.
        isProcessing.value = false
        trackEvent(Segment.EventName.PROFILE_PICTURE_ADDED)
        goToNext.call()
    }
    //endregion

    //region Tracking
    fun trackScreenViewed() {
        Segment.trackScreen(Segment.ScreenName.PROFILE_PICTURE)
    }

    /**
     * Both the skip path and the add path report through this one call to Segment.trackEvent.
     */
    private fun trackEvent(event: Segment.EventName) {
        Segment.trackEvent(event)
    }
    //endregion
}
