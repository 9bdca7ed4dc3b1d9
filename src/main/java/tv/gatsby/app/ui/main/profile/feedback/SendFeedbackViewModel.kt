/*
 * Backs a feedback form with bound email and feedback text, a derived error message for the email
 * field, and one-shot events for the sending, success and error states. sendFeedback builds a
 * Feedback from the signed-in user's uid, the current field values and caller-supplied info. It
 * then collects the repository's result stream and turns each Loading, Success or Failed state
 * into those events. The repositories are injected from the app component when the object is
 * created.
 */
package tv.gatsby.app.ui.main.profile.feedback

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.launch

import tv.gatsby.app.R
import tv.gatsby.app.model.Feedback
import tv.gatsby.app.repository.GeneralRepository
import tv.gatsby.app.repository.UserRepository
import tv.gatsby.app.utils.BaseViewModel
import tv.gatsby.app.utils.analytics.Segment
import tv.gatsby.app.utils.api.State
import tv.gatsby.app.utils.extensions.validEmailAddress
import tv.gatsby.app.utils.liveData.SingleLiveEvent

class SendFeedbackViewModel(application: Application) : BaseViewModel(application) {

  init {
    app.appComponent.inject(this)
  }

  @Inject lateinit var generalRepository: GeneralRepository
  @Inject lateinit var userRepository: UserRepository

  var email: MutableLiveData<String?> = MutableLiveData()
  var feedback: MutableLiveData<String?> = MutableLiveData()
  /**
   * Maps each email value to a string resource: empty_string when the address is valid,
   * invalid_email otherwise, so the view can show the result directly.
   */
  var emailInputError: LiveData<Int> = email.map { text ->
    if (text.validEmailAddress()) R.string.empty_string else R.string.invalid_email
  }

  var isSending = SingleLiveEvent<Boolean>()
  var showSuccess = SingleLiveEvent<Boolean>()
  var errorMessage = SingleLiveEvent<String>()

  /**
   * Passes only when the email is valid and the feedback text is neither null nor empty;
   * sendFeedback does not call this, so callers must check first.
   */
  fun checkValidation(): Boolean {
    return email.value.validEmailAddress() && !feedback.value.isNullOrEmpty()
  }

  fun sendFeedback(info: Map<String, Any?>) {
    // If no user uid is available, the method returns without sending anything or firing any
    // event.
    if (userRepository.userRawValue?.uid == null) return

    val feedback = Feedback(
        userId = userRepository.userRawValue?.uid,
        email = email.value,
        feedback = this.feedback.value,
        userInfo = info
    )

    viewModelScope.launch {
      // Runs in viewModelScope, so collection stops when the ViewModel is cleared.
      generalRepository.sendFeedback(feedback).collect {
        when (it) {
          is State.Loading -> isSending.value = true
          is State.Success -> {
            isSending.value = false
            showSuccess.value = true
          }
          is State.Failed -> {
            isSending.value = false
            // Uses postValue, so the error is delivered on the main thread even if this runs on
            // another thread.
            errorMessage.postValue(it.errorMessage)
          }
        }
      }
    }
  }

  fun trackScreenViewed() {
    Segment.trackScreen(Segment.ScreenName.FEEDBACK)
  }

}
