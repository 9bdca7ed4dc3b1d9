/*
 * Runs the splash screen's startup and decides where the app goes next. On creation it injects its
 * repositories, then increments a stored open counter, clears the cache directory, loads
 * countries, and fetches remote config before checking Play for a forced update; the coroutine
 * steps run concurrently in viewModelScope. The screen then calls checkNotificationIntent, which
 * may load a notification's channel into channelFromPN before the login check reads it. Results
 * reach the screen only through SingleLiveEvent fields: one of the three navigation events, plus
 * the update request and update-check status.
 */
package tv.gatsby.app.ui.splash

import android.app.Application
import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.auth.FirebaseAuth
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tv.gatsby.app.App
import tv.gatsby.app.model.Channel
import tv.gatsby.app.model.UserProfileStep
import tv.gatsby.app.repository.ChatRepository
import tv.gatsby.app.repository.CountryRepository
import tv.gatsby.app.repository.RemoteConfigRepository
import tv.gatsby.app.repository.UserRepository
import tv.gatsby.app.utils.BaseViewModel
import tv.gatsby.app.utils.SimplePreferences
import tv.gatsby.app.utils.liveData.SingleLiveEvent

class SplashViewModel(application: Application) : BaseViewModel(application) {
    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository

    @Inject
    lateinit var countryRepository: CountryRepository

    @Inject
    lateinit var chatRepository: ChatRepository

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var simplePreferences: SimplePreferences

    val goToHome = SingleLiveEvent<Void>()
    val goToAuth = SingleLiveEvent<Void>()
    /**
     * Carries the unfinished profile step, so setup can resume where the user stopped.
     */
    val goToProfileSetup = SingleLiveEvent<UserProfileStep?>()

    /**
     * Pairs the update info with the AppUpdateType, which the screen needs to start the Play
     * update flow.
     */
    val requestAppUpdate = SingleLiveEvent<Pair<AppUpdateInfo, Int>>()
    val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(app)
    /**
     * Null means no forced update is required or the check was skipped; otherwise it holds the
     * update type that was requested.
     */
    val appUpdateStatusCheckFinished = SingleLiveEvent<Int?>()

    /**
     * Set only from a notification's channelId; checkUserLogin reads it when the profile is
     * COMPLETE.
     */
    var channelFromPN: Channel? = null
    var contentFromPN: String? = null

    companion object {
        const val APP_IMMEDIATE_UPDATE_REQUEST_CODE = 1203
        const val APP_FLEXIBLE_UPDATE_REQUEST_CODE = 1204
    }

    init {
        // Must come before the calls below, because they use the lateinit repositories and would
        // throw if those were not yet injected.
        app.appComponent.inject(this)

        increaseAppOpenCount()
        clearCacheFiles()
        fetchRemoteConfig()
        fetchCountries()
    }

    fun checkNotificationIntent(intent: Intent) {
        viewModelScope.launch {
            val channelId = intent.getStringExtra("channelId")
            if (channelId == null) {
                checkUserLogin()
            } else {
                val result = chatRepository.getChannelWithId(channelId)
                channelFromPN = result.data
                // A user already held by the repository goes straight home, skipping the Firebase
                // and profile checks.
                if (userRepository.userRawValue != null) {
                    goToHome.call()
                } else {
                    checkUserLogin()
                }
            }
        }
    }

    fun checkUserLogin() {
        // Without a signed-in Firebase user, the run block below sends the app to auth.
        FirebaseAuth.getInstance().currentUser?.let { user ->
            viewModelScope.launch {
                val savedUser = simplePreferences.getUser()
                val result = userRepository.getUserInfo(user.uid);
                // Both the server profile and the locally saved user must exist; if either is
                // missing, auth is shown.
                if (result.data != null && savedUser != null) {
                    // Matches the stored profileStep against each enum's value; an unmatched value
                    // gives null and falls to the else branch, which goes to auth.
                    val profileStep = UserProfileStep.values()
                        .firstOrNull { it.value == result.data!!.profileStep }
                    when (profileStep) {
                        UserProfileStep.AVATAR, UserProfileStep.SEARCH, UserProfileStep.TRACK, UserProfileStep.SHARE -> {
                            goToProfileSetup.value = profileStep
                        }

                        UserProfileStep.COMPLETE -> {
                            if (channelFromPN != null) {
                                // Fetches the notification channel's detail for this user's uid
                                // before home is signalled.
                                chatRepository.getChannelDetail(
                                    channel = channelFromPN!!,
                                    userId = result.data!!.uid
                                )
                            }
                            goToHome.call()
                        }

                        else -> {
                            goToAuth.call()
                        }
                    }
                } else {
                    goToAuth.call()
                }
            }
        } ?: run {
            goToAuth.call()
        }
    }

    private fun clearCacheFiles() {
        // File deletion runs on the IO dispatcher so it stays off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val dir = App.instance.applicationContext.cacheDir
                val children = dir.list()
                children?.let {
                    for (i in children.indices) {
                        // Deletes only the direct children of cacheDir; File.delete returns false
                        // on a non-empty directory, so such folders remain.
                        File(dir, children[i]).delete()
                    }
                }
            } catch (e: Exception) {
                // A failure is only printed, so startup continues.
                e.printStackTrace()
            }
        }
    }

    private fun fetchRemoteConfig() {
        viewModelScope.launch {
            remoteConfigRepository.fetchAndActivate()
            // This runs only after fetchAndActivate has finished, so getForceUpdate reads the
            // freshly fetched config rather than an older value.
            checkForAppUpdate()
        }
    }

    private fun fetchCountries() {
        viewModelScope.launch {
            countryRepository.fetchCountries()
        }
    }

    private fun checkForAppUpdate() {
        // Task that resolves to the current update info.
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        val isForceUpdate = remoteConfigRepository.getForceUpdate()
        // When the remote flag is off, null is posted at once so the screen can move on without
        // asking Play.
        if (!isForceUpdate) {
            appUpdateStatusCheckFinished.postValue(null)
            return
        }

        // Requests an immediate update only when Play reports UPDATE_AVAILABLE and also allows the
        // IMMEDIATE type; any other state posts null.
        val processAppUpdateTask = { appUpdateInfo: AppUpdateInfo ->
            if (appUpdateInfo.updateAvailability()
                == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(
                    AppUpdateType.IMMEDIATE
                )
            ) {
                requestAppUpdate.postValue(Pair(appUpdateInfo, AppUpdateType.IMMEDIATE))
                appUpdateStatusCheckFinished.postValue(AppUpdateType.IMMEDIATE)
            } else {
                appUpdateStatusCheckFinished.postValue(null)
            }
        }
        appUpdateInfoTask.addOnSuccessListener { processAppUpdateTask(it) }
    }

    private fun increaseAppOpenCount() {
        // Defaults to 0, so the first launch stores 1.
        var count = simplePreferences.getValue("app_open_count", 0)
        count++
        simplePreferences.putValue("app_open_count", count)
    }
}
