/*
 * Drives the profile-setup tutorial: each goToNext call stores the next profile step with an
 * update timestamp through the user repository, then signals the screen with one-shot live events.
 * On the SHARE step it instead trims the interest genres, marks the profile COMPLETE, refreshes
 * user info, and emits goToHome only if the refresh returns data. isProcessing is true while each
 * write runs.
 */
package tv.gatsby.app.ui.profileSetup.tutorial

import android.app.Application
import androidx.lifecycle.viewModelScope
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch
import tv.gatsby.app.model.UserProfileStep
import tv.gatsby.app.repository.UserRepository
import tv.gatsby.app.utils.BaseViewModel
import tv.gatsby.app.utils.SimplePreferences
import tv.gatsby.app.utils.analytics.Segment
import tv.gatsby.app.utils.liveData.SingleLiveEvent

class TutorialViewModel(application: Application): BaseViewModel(application)  {

    @Inject
    lateinit var simplePreferences: SimplePreferences

    @Inject
    lateinit var userRepository: UserRepository

    /**
     * Injection happens here, so the lateinit repository and preferences are set before any method
     * below can run.
     */
    init {
        app.appComponent.inject(this)
    }
    val isProcessing = SingleLiveEvent<Boolean>()
    val goToNext = SingleLiveEvent<Int>()
    val goToHome = SingleLiveEvent<Void>()
    val errorMessage = SingleLiveEvent<String>()


    fun goToNext(currentStep: Int) {
        // With no loaded user uid the call does nothing, and no processing, navigation or error
        // event is emitted.
        if (userRepository.userRawValue?.uid == null) return
        viewModelScope.launch {
            val nextStep = currentStep + 1
            this@TutorialViewModel.isProcessing.value = true
            if (currentStep == UserProfileStep.SHARE.value) {
                val map = hashMapOf<String, Any>()
                val user = userRepository.userRawValue

                // Keep the three most frequent genres, plus any tied with the last of them
                val sortedGenres = user?.interestGenres?.groupingBy { it }
                    ?.eachCount()?.toList()?.sortedByDescending { it.second }
                if (sortedGenres != null) {
                    val genres = sortedGenres.take(3).toMutableList()
                    val lastGenre = genres.lastOrNull()
                    if (lastGenre != null) {
                        // Example: counts A=5, B=3, C=2, D=2 give A, B, C from take(3); C's count
                        // is 2, so D is appended, giving A, B, C, D.
                        val genresWithSameIndex = sortedGenres.filter { it.second == lastGenre.second }
                        genresWithSameIndex.forEach {
                            if (!genres.any { genre -> it.first == genre.first }) {
                                genres.add(it)
                            }
                        }
                    }
                    // Stored as genre names only, each name once, with counts dropped; if the user
                    // has no genre list, the key is left out of the update.
                    map["interestGenres"] = genres.map { it.first }
                }
                map["profileStep"] = UserProfileStep.COMPLETE.value
                map["updatedAt"] = Date().time
                userRepository.updateUserInfo(map)
                val result = userRepository.refreshUserInfo()
                this@TutorialViewModel.isProcessing.value = false
                // Posted on every refresh, so observers may receive a null message after a
                // success.
                errorMessage.value = result.errorMessage
                if (result.data != null)
                    goToHome.call()
            } else {
                userRepository.updateUserInfo(
                    mapOf(
                        "profileStep" to nextStep,
                        "updatedAt" to Date().time
                    )
                )
                this@TutorialViewModel.isProcessing.value = false
                goToNext.value = nextStep
            }
        }
    }

    fun trackScreenViewed(currentStep: Int) {
        // Steps other than TRACK, SEARCH and SHARE are not tracked.
        when (currentStep) {
            UserProfileStep.TRACK.value -> Segment.trackScreen(Segment.ScreenName.TRACK)
            UserProfileStep.SEARCH.value -> Segment.trackScreen(Segment.ScreenName.SEARCH)
            UserProfileStep.SHARE.value -> Segment.trackScreen(Segment.ScreenName.SHARE)
        }
    }
}
