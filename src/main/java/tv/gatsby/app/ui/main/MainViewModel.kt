package tv.gatsby.app.ui.main

import android.app.Application
import android.content.Intent
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.ktx.Firebase
import javax.inject.Inject
import kotlinx.coroutines.launch
import tv.gatsby.app.model.Cast
import tv.gatsby.app.model.Channel
import tv.gatsby.app.model.Country
import tv.gatsby.app.model.Episode
import tv.gatsby.app.model.Medium
import tv.gatsby.app.model.MessageMedium
import tv.gatsby.app.model.Post
import tv.gatsby.app.model.User
import tv.gatsby.app.repository.ChatRepository
import tv.gatsby.app.repository.CountryRepository
import tv.gatsby.app.repository.MediaRepository
import tv.gatsby.app.repository.RemoteConfigRepository
import tv.gatsby.app.repository.UserRepository
import tv.gatsby.app.utils.BaseViewModel
import tv.gatsby.app.utils.getCurrentRegion
import tv.gatsby.app.utils.liveData.SingleLiveEvent

/**
 * Shared by MainActivity and the fragments of its tabs (activityViewModels): app-wide events and
 * the values one screen hands to the next.
 */
class MainViewModel(application: Application) : BaseViewModel(application) {
    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository

    @Inject
    lateinit var chatRepository: ChatRepository

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var mediaRepository: MediaRepository

    @Inject
    lateinit var countryRepository: CountryRepository

    // region Activity events

    val searchUsers = SingleLiveEvent<Void>()
    val unreadCount = MutableLiveData<Int>()
    val showChannelPage = SingleLiveEvent<Channel>()
    val errorMessage = SingleLiveEvent<String>()
    val openMediumDetail = SingleLiveEvent<Medium>()
    val selectBottomPage = SingleLiveEvent<Int>()
    val requestAppUpdate = SingleLiveEvent<AppUpdateInfo>()
    val flexibleUpdateFinished = SingleLiveEvent<Void>()

    val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(app)

    // endregion

    // region Values handed between screens

    val goToUserProfile = SingleLiveEvent<User>()
    val reloadLastReview = SingleLiveEvent<Void>()
    /** Set to true when the region changes; the reader resets it to false. */
    val isUpdatedRegion = MutableLiveData<Boolean>()
    val blockedUsers = MutableLiveData<List<User>?>()
    val selectedWatches = MutableLiveData<List<Medium>?>()
    val selectedFriends = MutableLiveData<List<User>?>()
    val medias = MutableLiveData<List<MessageMedium>?>()
    val selectedEpisodes = MutableLiveData<List<List<Episode>>?>()
    val selectedEpisode = MutableLiveData<Episode?>()
    val watchedEpisodeIds = MutableLiveData<List<String>?>()

    var feedbackInfo: Map<String, Any?>? = null
    var userPosts: List<Post>? = null
    var userAvatarDrawable: Drawable? = null

    private var _currentSelectedCast: Cast? = null
    val currentSelectedCast: Cast? get() = _currentSelectedCast

    private var _selectedChannelDrawable: Drawable? = null
    val selectedChannelDrawable: Drawable? get() = _selectedChannelDrawable

    // endregion

    private var unreadListenerRegistration: ListenerRegistration? = null
    private var region: String? = null

    private val installStateListener = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            flexibleUpdateFinished.call()
        }
    }
    private val userObserver = Observer<User?> { onUserOrCountriesChanged() }
    private val countriesObserver = Observer<List<Country>?> { onUserOrCountriesChanged() }

    init {
        // The repositories are lateinit, so injection comes before anything reads them.
        app.appComponent.inject(this)

        appUpdateManager.registerListener(installStateListener)
        userRepository.user.observeForever(userObserver)
        countryRepository.countries.observeForever(countriesObserver)
    }

    override fun onCleared() {
        super.onCleared()
        appUpdateManager.unregisterListener(installStateListener)
        userRepository.user.removeObserver(userObserver)
        countryRepository.countries.removeObserver(countriesObserver)
        unreadListenerRegistration?.remove()
    }

    fun setCurrentSelectedCast(cast: Cast?) {
        _currentSelectedCast = cast
    }

    fun setSelectedChannelDrawable(drawable: Drawable?) {
        _selectedChannelDrawable = drawable
    }

    /** Fetches the remote config, then asks for a flexible update when it calls for one. */
    fun fetchRemoteConfig() {
        viewModelScope.launch {
            remoteConfigRepository.fetchAndActivate()
            if (!remoteConfigRepository.getFlexibleUpdate()) return@launch
            appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                ) {
                    requestAppUpdate.postValue(info)
                }
            }
        }
    }

    /**
     * Opens the medium of a link of the form .../[region/]where-to-stream/{type}/{slug}?userId=...
     * (the form MediumDetailViewModel.shareMedium makes). Other links are ignored.
     */
    fun dynamicLinkHandler(intent: Intent) {
        Firebase.dynamicLinks.getDynamicLink(intent).addOnSuccessListener { data ->
            val segments = data?.link?.pathSegments ?: return@addOnSuccessListener
            val index = segments.indexOf("where-to-stream")
            if (index < 0 || segments.size < index + 3) return@addOnSuccessListener
            val type = segments[index + 1]
            val slug = segments[index + 2]
            viewModelScope.launch {
                val result = mediaRepository.getMedium(type, slug)
                result.data?.let { openMediumDetail.postValue(it) }
                    ?: result.errorMessage?.let { errorMessage.postValue(it) }
            }
        }
    }

    /**
     * Counts the channels with unread messages of the signed-in user, kept live. Starts once a
     * user is known.
     */
    private fun observeUnreadCount(userId: String) {
        unreadListenerRegistration?.remove()
        unreadListenerRegistration = chatRepository.getChannelsMetaDataQuery(userId)
            .addSnapshotListener { snapshot, exception ->
                if (exception != null || snapshot == null) return@addSnapshotListener
                unreadCount.postValue(snapshot.documents.size)
            }
    }

    private fun onUserOrCountriesChanged() {
        val user = userRepository.userRawValue
        if (user?.uid != null && unreadListenerRegistration == null) {
            observeUnreadCount(user.uid!!)
        }
        // The first region is only remembered; later changes tell the screens to reload.
        val newRegion = getCurrentRegion(app, user, countryRepository.countries.value)
        if (region != null && region != newRegion) {
            isUpdatedRegion.value = true
        }
        region = newRegion
    }
}
