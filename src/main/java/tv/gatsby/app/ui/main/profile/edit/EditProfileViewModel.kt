/*
 * This view model backs a profile-editing screen. It keeps a cloned working copy of the stored
 * user and builds the list of sections (login methods, services, genres, recommendations, recent
 * watches, blocked users, watchlists). It publishes that list through `sections` and turns clicks
 * into one-shot navigation events. Linking a login provider marks it selected and disabled, emits
 * an event for the observer to launch a sign-in UI, and expects the result back through
 * handleGoogleSignInResult or handleFacebookSignInResult before linkWithCredential settles the
 * state. Saving validates the names, checks username uniqueness when the username changed,
 * optionally uploads the avatar, then writes a field map through the repository.
 */
package tv.gatsby.app.ui.main.profile.edit

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.FieldValue
import kotlinx.coroutines.launch
import javax.inject.Inject
import tv.gatsby.app.R
import tv.gatsby.app.model.FavoriteProvider
import tv.gatsby.app.model.FirebaseProvider
import tv.gatsby.app.model.LogInMethod
import tv.gatsby.app.model.Medium
import tv.gatsby.app.model.MessageMedium
import tv.gatsby.app.model.MessageMediumType
import tv.gatsby.app.model.Provider
import tv.gatsby.app.model.RecommendMedium
import tv.gatsby.app.model.SectionData
import tv.gatsby.app.model.SectionType
import tv.gatsby.app.model.User
import tv.gatsby.app.repository.CloudStorageRepository
import tv.gatsby.app.repository.CountryRepository
import tv.gatsby.app.repository.PostDownloadRepository
import tv.gatsby.app.repository.UserRepository
import tv.gatsby.app.ui.main.home.OnSectionItemListener
import tv.gatsby.app.utils.BaseViewModel
import tv.gatsby.app.utils.SimplePreferences
import tv.gatsby.app.utils.getCurrentRegion
import tv.gatsby.app.utils.analytics.Segment
import tv.gatsby.app.utils.extensions.imageSize
import tv.gatsby.app.utils.extensions.mapNotNull
import tv.gatsby.app.utils.extensions.validName
import tv.gatsby.app.utils.extensions.validUserName
import tv.gatsby.app.utils.liveData.SingleLiveEvent

class EditProfileViewModel(application: Application) : BaseViewModel(application) {

    @Inject
    lateinit var countryRepository: CountryRepository

    @Inject
    lateinit var storageRepository: CloudStorageRepository

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var postDownloadRepository: PostDownloadRepository

    @Inject
    lateinit var simplePreferences: SimplePreferences

    val errorMessage = SingleLiveEvent<Any>()
    val goToAuth = SingleLiveEvent<Void>()
    val goToEditServicePrices = SingleLiveEvent<User>()
    val goToEditServices = SingleLiveEvent<User>()
    val goToSearchMedia = SingleLiveEvent<SectionType>()
    val goToMediumDetail = SingleLiveEvent<Medium>()
    val goToBlockedUsers = SingleLiveEvent<List<User>>()
    val goToEditGenres = SingleLiveEvent<User>()
    val googleSignIn = SingleLiveEvent<Intent>()
    val facebookSignIn = SingleLiveEvent<Void>()
    val emailSignIn = SingleLiveEvent<Void>()
    val sections = SingleLiveEvent<List<SectionData>>()
    val isSaving = SingleLiveEvent<Boolean>()
    val goToBack = SingleLiveEvent<Boolean>()
    val showUnlinkLoginProviderWarningAlert = SingleLiveEvent<LogInMethod>()

    val avatarUri = MutableLiveData<Uri?>()
    var displayName = MutableLiveData<String?>()
    var username = MutableLiveData<String?>()
    var phone = MutableLiveData<String?>()

    private var googleSignInClient: GoogleSignInClient? = null
    private var callbackManager: CallbackManager? = null
    private var loginMethods: List<LogInMethod> = emptyList()
    private var recommends: List<RecommendMedium> = emptyList()
    private var recentWatches: List<Medium> = emptyList()
    private var watchlists: List<Medium> = emptyList()
    private var blockedUsers: List<User> = emptyList()

    var user: User? = null

    init {

        // Injection must run first, since every lateinit repository below is read during the rest
        // of init.
        app.appComponent.inject(this)
        // Edits go to this clone, and isChangedData compares it against
        // userRepository.userRawValue, so the two must remain separate objects until saveUser
        // writes the changes.
        user = userRepository.userRawValue?.clone()
        user?.apply {
            // Interest providers come from the repository's live data, each cloned, with null
            // entries dropped; the list is empty when nothing has loaded.
            interestProviders =
                userRepository.interestProviders.value?.mapNotNull { it?.clone() } ?: emptyList()
        }

        // Apple is left out. A provider starts selected when the user's linkedProviders contains
        // its value, and disabled when it equals the provider stored on the user.
        loginMethods = FirebaseProvider.values()
            .filter { it != FirebaseProvider.APPLE }
            .map {
                LogInMethod(
                    provider = it,
                    isSelected = user?.linkedProviders?.contains(it.value) == true,
                    isEnabled = it.value != user?.provider
                )
            }


        // The four fetches launch independently and each calls updateSections when it finishes, so
        // sections may be posted up to four times in any order; with no uid, none of them launch.
        fetchFriendsRecommendationMedia()
        fetchUserRecentWatchedMedia()
        fetchUserWatchlistMedia()
        fetchUserBlockedUsers()
    }

    val onSectionItemClickListener =
        object : OnSectionItemListener<Any> {
            override fun onClickSectionItem(type: SectionType, data: Any?) {
                when (type) {
                    SectionType.WATCH_LISTS,
                    SectionType.RECOMMENDS,
                    SectionType.EDIT_PROFILE_RECENT_WATCH -> {
                        // A safe cast, so data that is not a Medium posts null to the observer.
                        goToMediumDetail.value = data as? Medium
                    }
                    SectionType.LOGIN_METHODS -> {
                        loginMethodHandler(data as? LogInMethod)
                    }
                    SectionType.SERVICES -> {
                        // The services list ends with a null entry (added in updateSections);
                        // tapping it, or anything not a Provider, opens service editing, while
                        // taps on real providers do nothing.
                        if (data as? Provider == null) {
                            goToEditServices.value = user
                        }
                    }
                    SectionType.GENRES -> {
                        // The tapped genre is removed only from the working copy; the stored user
                        // changes only on save.
                        user?.interestGenres = user?.interestGenres?.filterNot { it == data as? String }
                        updateSections()
                    }
                    else -> {
                    }
                }
            }

            override fun onClickEdit(type: SectionType) {
                when (type) {
                    SectionType.WATCH_LISTS,
                    SectionType.RECOMMENDS,
                    SectionType.EDIT_PROFILE_RECENT_WATCH -> {
                        // The section type is passed along so the search screen knows which list
                        // it is filling.
                        goToSearchMedia.value = type
                    }
                    SectionType.SERVICES -> {
                        goToEditServicePrices.value = user
                    }
                    SectionType.GENRES -> {
                        goToEditGenres.value = user
                    }
                    SectionType.BLOCKED_USERS -> {
                        // The current in-memory list is handed over; changes come back through
                        // updateBlockedUsers.
                        goToBlockedUsers.value = blockedUsers
                    }
                    else -> {
                    }
                }
            }
        }

    /**
     * Sums the favourite provider prices for the current region, counting a missing price as 0;
     * for prices 4.99, null and 10 the result is 14.99. It returns null when the user or the
     * region entry is absent.
     */
    fun getServicePrices(): Float? =
        user?.favoriteProviders?.get(getRegion())?.map { it.price ?: 0F }?.sum()

    /**
     * The region is resolved from the working user and whatever countries the repository has
     * loaded so far.
     */
    private fun getRegion(): String = getCurrentRegion(app, user, countryRepository.countries.value)

    private fun fetchFriendsRecommendationMedia() {

        // Requests at most 26 recommendations. On failure the error is posted and the list is
        // cleared, and the sections are rebuilt on either path.
        userRepository.userRawValue?.uid?.let { _ ->
            viewModelScope.launch {
                val result = userRepository.fetchFriendsRecommendationMedia(
                    userRepository.userRawValue?.uid!!,
                    limit = 26
                )
                result.data?.let {
                    recommends = it
                } ?: kotlin.run {
                    errorMessage.postValue(result.errorMessage)
                    recommends = listOf()
                }
                updateSections()
            }
        }
    }

    private fun fetchUserRecentWatchedMedia() {
        // Same pattern as the recommendation fetch: success stores the list, failure posts the
        // error and stores an empty list, and the sections are rebuilt either way.
        userRepository.userRawValue?.uid?.let { _ ->
            viewModelScope.launch {
                val result = userRepository.fetchUserRecentlyWatchMedia(
                    userRepository.userRawValue?.uid!!
                )
                result.data?.let {
                    recentWatches = it
                } ?: kotlin.run {
                    errorMessage.postValue(result.errorMessage)
                    recentWatches = listOf()
                }
                updateSections()
            }
        }
    }

    private fun fetchUserWatchlistMedia() {
        userRepository.userRawValue?.uid?.let { _ ->
            viewModelScope.launch {
                val result = userRepository.fetchUserWatchlistMedia(
                    userRepository.userRawValue?.uid!!
                )
                result.data?.let {
                    watchlists = it
                } ?: kotlin.run {
                    errorMessage.postValue(result.errorMessage)
                    watchlists = listOf()
                }
                updateSections()
            }
        }
    }

    private fun fetchUserBlockedUsers() {
        // Blocked users fetched here also feed the BLOCKED_USERS edit action, which forwards this
        // list.
        userRepository.userRawValue?.uid?.let { _ ->
            viewModelScope.launch {
                val result = userRepository.fetchBlockedUsers(
                    userRepository.userRawValue?.uid!!
                )
                result.data?.let {
                    blockedUsers = it
                } ?: kotlin.run {
                    errorMessage.postValue(result.errorMessage)
                    blockedUsers = listOf()
                }
                updateSections()
            }
        }
    }

    private fun loginMethodHandler(loginMethod: LogInMethod?) {
        // Selected providers only raise a warning alert event rather than unlinking at once;
        // unselected ones start linking immediately.
        loginMethod ?: return

        if (loginMethod.isSelected) {
            showUnlinkLoginProviderWarningAlert.postValue(loginMethod)
        } else {
            linkOrUnlinkAccount(loginMethod)
        }
    }

    /**
     * Inverts isSelected into the link flag: a selected method is unlinked and an unselected one
     * is linked. Other providers are ignored.
     */
    fun linkOrUnlinkAccount(loginMethod: LogInMethod) {
        when (loginMethod.provider) {
            FirebaseProvider.GOOGLE -> {
                linkOrUnlinkGoogleAccount(!loginMethod.isSelected)
            }
            FirebaseProvider.FACEBOOK -> {
                linkOrUnlinkFacebookAccount(!loginMethod.isSelected)
            }
            FirebaseProvider.EMAIL -> {
                linkOrUnlinkEmailAccount(!loginMethod.isSelected)
            }
            else -> {
            }
        }
    }

    /**
     * Mutates the shared LogInMethod in place; a null isSelected keeps the current selection.
     * Sections are rebuilt even when no method matches the provider.
     */
    fun updateLogInMethod(provider: FirebaseProvider, isSelected: Boolean? = null, isEnabled: Boolean) {
        loginMethods.firstOrNull { it.provider == provider }?.apply {
            if (isSelected != null) {
                this.isSelected = isSelected
            }
            this.isEnabled = isEnabled
        }

        updateSections()
    }

    // Google sign in link

    private fun linkOrUnlinkGoogleAccount(isLink: Boolean) {

        if (isLink) {
            linkWithGoogle()
        } else {
            unlink(GoogleAuthProvider.PROVIDER_ID, FirebaseProvider.GOOGLE)
        }
    }

    private fun linkWithGoogle() {
        // Checks the repository's user, not the working copy. Marking the method selected and
        // disabled keeps it from being tapped again while sign-in is in flight.
        if (userRepository.userRawValue?.linkedProviders?.contains(FirebaseProvider.GOOGLE.value) != true) {
            updateLogInMethod(FirebaseProvider.GOOGLE, true, false)

            // The client is built once and then reused for later link attempts.
            if (googleSignInClient == null) {
                val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(app.getString(R.string.default_web_client_id))
                    .requestEmail()
                    .build()
                googleSignInClient = GoogleSignIn.getClient(app, gso)
            }
            // The observer must start this intent and pass its result to handleGoogleSignInResult.
            googleSignIn.value = googleSignInClient?.signInIntent
        }
    }

    fun handleGoogleSignInResult(data: Intent?) {
        val completedTask = GoogleSignIn.getSignedInAccountFromIntent(data)
        try {
            // getResult throws ApiException on failure. Cancellation produces no message, but
            // every failure resets the method to unselected and enabled.
            val account = completedTask.getResult(ApiException::class.java)!!
            val credential = GoogleAuthProvider.getCredential(account.idToken, null)
            linkWithCredential(credential, FirebaseProvider.GOOGLE)
        } catch (e: ApiException) {
            if (e.statusCode != GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                errorMessage.value = e.localizedMessage
            }
            updateLogInMethod(FirebaseProvider.GOOGLE, isSelected = false, isEnabled = true)
        }
    }

    // Facebook link

    private fun linkOrUnlinkFacebookAccount(isLink: Boolean) {
        if (isLink) {
            linkWithFacebook()
        } else {
            unlink(FacebookAuthProvider.PROVIDER_ID, FirebaseProvider.FACEBOOK)
        }
    }

    private fun linkWithFacebook() {
        if (userRepository.userRawValue?.linkedProviders?.contains(FirebaseProvider.FACEBOOK.value) != true) {
            updateLogInMethod(FirebaseProvider.FACEBOOK, true, false)
            // signInFacebook dereferences callbackManager with !!, so it must run only after this
            // method has created it.
            if (callbackManager == null) {
                callbackManager = CallbackManager.Factory.create()
            }
            facebookSignIn.call()
        }
    }

    fun signInFacebook(fragment: Fragment) {
        val loginManager = LoginManager.getInstance()
        // The login is requested with the email and public_profile read permissions.
        loginManager.logInWithReadPermissions(
            fragment,
            callbackManager!!,
            listOf("email", "public_profile")
        )
        // The callback fires only after handleFacebookSignInResult forwards the activity result
        // into this same callbackManager.
        loginManager.registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                // Cancelling and failing both restore the method to unselected and enabled; only
                // onError reports a message.
                override fun onCancel() {
                    updateLogInMethod(
                        FirebaseProvider.FACEBOOK,
                        isSelected = false,
                        isEnabled = true
                    )
                }

                override fun onError(error: FacebookException) {
                    errorMessage.postValue(error.localizedMessage)
                    updateLogInMethod(
                        FirebaseProvider.FACEBOOK,
                        isSelected = false,
                        isEnabled = true
                    )
                }

                override fun onSuccess(result: LoginResult) {
                    val credential = FacebookAuthProvider.getCredential(result.accessToken.token)
                    linkWithCredential(credential, FirebaseProvider.FACEBOOK)
                }
            }
        )
    }

    fun handleFacebookSignInResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Pass the activity result back to the Facebook SDK
        callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    // Email link

    private fun linkOrUnlinkEmailAccount(isLink: Boolean) {
        if (isLink) {
            // Email linking here only marks the method and emits emailSignIn; linkWithCredential
            // is private and this class never receives an email credential.
            if (userRepository.userRawValue?.linkedProviders?.contains(FirebaseProvider.EMAIL.value) != true) {
                updateLogInMethod(FirebaseProvider.EMAIL, true, false)
                emailSignIn.call()
            }
        } else {
            unlinkWithEmail()
        }
    }

    private fun unlinkWithEmail() {
        unlink(EmailAuthProvider.PROVIDER_ID, FirebaseProvider.EMAIL)
    }

    // Common methods
    private fun linkWithCredential(credential: AuthCredential, provider: FirebaseProvider) {
        // Success leaves the method selected and re-enabled. Failure reports the error and reverts
        // it to unselected, undoing the optimistic state set before sign-in.
        viewModelScope.launch {
            val result = userRepository.linkWithCredential(credential, provider)
            if (result.errorMessage != null) {
                errorMessage.value = result.errorMessage
                updateLogInMethod(provider, isSelected = false, isEnabled = true)
            } else {
                updateLogInMethod(provider, isSelected = true, isEnabled = true)
            }
        }
    }

    private fun unlink(providerId: String, provider: FirebaseProvider) {
        // Providers that are not linked on the repository's user are skipped. The method is shown
        // unselected and disabled during the request, and a failure restores the selection.
        if (userRepository.userRawValue?.linkedProviders?.contains(provider.value) != true) {
            return
        }
        updateLogInMethod(provider, isSelected = false, isEnabled = false)

        viewModelScope.launch {
            val result =
                userRepository.unlinkWithSocialAccount(providerId, provider)

            if (result.errorMessage != null) {
                errorMessage.value = result.errorMessage
                updateLogInMethod(provider, isSelected = true, isEnabled = true)
            } else {
                updateLogInMethod(provider, isSelected = false, isEnabled = true)
            }
        }
    }

    fun updateAvatarUri(uri: Uri) {
        avatarUri.value = uri
    }

    /**
     * A fresh list is built on each call. Login methods are cloned so that later in-place edits by
     * updateLogInMethod do not alter a list already posted.
     */
    fun updateSections() {
        val newSections = mutableListOf<SectionData>()
        newSections.add(SectionData(type = SectionType.LOGIN_METHODS, data = loginMethods.map(LogInMethod::clone)))

        val newServicesData = mutableListOf<Any?>()
        val providers = user?.getInterestCountryProviders(getRegion()) ?: emptyList()

        newServicesData.addAll(providers)
        // The trailing null is the extra services entry that onClickSectionItem treats as "edit
        // services".
        newServicesData.add(null)

        newSections.add(
            SectionData(
                type = SectionType.SERVICES,
                data = newServicesData,
                isEditable = true
            )
        )

        // Genres are always included, even when the user has none, so the section stays editable.
        newSections.add(
            SectionData(
                type = SectionType.GENRES,
                data = user?.interestGenres,
                isEditable = true
            )
        )

        // Each of the optional media and blocked-user sections is added only when its list is
        // non-empty.
        if (recommends.isNotEmpty()) {
            newSections.add(
                SectionData(
                    type = SectionType.RECOMMENDS,
                    data = recommends,
                    isEditable = true
                )
            )
        }

        if (recentWatches.isNotEmpty()) {
            newSections.add(
                SectionData(
                    type = SectionType.EDIT_PROFILE_RECENT_WATCH,
                    data = recentWatches,
                    isEditable = true
                )
            )
        }

        if (blockedUsers.isNotEmpty()) {
            newSections.add(
                SectionData(
                    type = SectionType.BLOCKED_USERS,
                    data = blockedUsers,
                    isEditable = true
                )
            )
        }

        if (watchlists.isNotEmpty()) {
            newSections.add(
                SectionData(
                    type = SectionType.WATCH_LISTS,
                    data = watchlists,
                    isEditable = true
                )
            )
        }

        // Sorted by position in getEditProfileSections(); a type missing there gets index -1 and
        // sorts first. postValue lets this run from any thread.
        sections.postValue(newSections.sortedBy { SectionType.getEditProfileSections().indexOf(it.type) })
    }

    /**
     * Compares by list equality and reports whether anything changed; a list with the same
     * contents returns false and skips the rebuild.
     */
    fun updateBlockedUsers(users: List<User>): Boolean {
        if (blockedUsers != users) {
            blockedUsers = users
            updateSections()
            return true
        }
        return false
    }

    fun updateGenres(genres: List<String>) {
        user?.interestGenres = genres
        updateSections()
    }

    fun updateFavoriteProviders(favoriteProviders: Map<String, List<FavoriteProvider>>) {
        user?.favoriteProviders = favoriteProviders
        updateSections()
    }

    fun updateInterestProviders(interestProviders: List<Provider>) {
        user?.interestProviders = interestProviders
        updateSections()
    }

    /**
     * Deletion, tracking and logout run in sequence, and logout(true) then launches its own
     * coroutine that ends with goToAuth.
     */
    fun deleteAccount() {
        viewModelScope.launch {
            userRepository.deleteUser(user?.uid)
            Segment.trackEvent(Segment.EventName.DELETE_ACCOUNT)
            logout(true)
        }
    }

    fun logout(isDeleteAccount: Boolean) {
        viewModelScope.launch {
            userRepository.logout(isDeleteAccount)
            // These keys are removed after the repository logout so stale local state does not
            // carry over to the next session.
            simplePreferences.remove("user_info_10")
            simplePreferences.remove("last_banner_medium_id")
            simplePreferences.remove("last_gatsby_recommendations_page")

            postDownloadRepository.clearStorage()
            goToAuth.call()
        }
    }

    /**
     * Text fields are compared against the live-data values, while the other fields are compared
     * against the working copy. Phone treats null and empty as equal.
     */
    fun isChangedData(): Boolean {
        val userRawValue = userRepository.userRawValue

        // True only when every field outside the interest providers still matches the stored user
        // and no new avatar was picked.
        val nonProviderFieldsUnchanged =
            avatarUri.value == null && userRawValue?.displayName == displayName.value &&
                userRawValue?.username == username.value && userRawValue?.phone.orEmpty() == phone.value.orEmpty() &&
                userRawValue?.gender == user?.gender && userRawValue?.birthday == user?.birthday &&
                userRawValue?.isPublic == user?.isPublic && userRawValue?.interestGenres == user?.interestGenres &&
                userRawValue?.favoriteProviders == user?.favoriteProviders

        // Stored and edited providers are pooled and grouped by uid, so a uid present in both
        // lists forms a group of two. For stored [A, B] and edited [A, C] the groups are A:2, B:1,
        // C:1, and a group of one means a change.
        val providersChanged =
            ((userRepository.interestProviders.value ?: emptyList<Provider>()) + (user?.interestProviders ?: emptyList<Provider>())).groupBy { it?.uid }
                .map { it.value }.firstOrNull { it.size < 2 } != null

        // Any difference in plain fields, an avatar pick, or a provider set change counts as
        // unsaved data.
        return !nonProviderFieldsUnchanged || providersChanged
    }

    fun saveUser() {
        if (user?.uid != null) {
            // The checks run in order: display name, then username format, then uniqueness only
            // when the username differs from the stored one.
            if (!displayName.value.validName()) {
                errorMessage.value = R.string.invalid_display_name
                return
            }

            if (!username.value.validUserName()) {
                errorMessage.value = R.string.invalid_user_name
                return
            }

            if (userRepository.userRawValue?.username != username.value) {
                validateUsername()
            } else {
                updateUser()
            }
        }
    }

    private fun validateUsername() {
        isSaving.value = true
        viewModelScope.launch {
            // Data false means the name is free and saving continues; data true shows the "already
            // existed" message and clears isSaving. The error branch is checked separately.
            val result = userRepository.checkUserNameExist(username.value!!)
            result.data?.let {
                if (!it) {
                    updateUser()
                } else {
                    isSaving.value = false
                    errorMessage.value = R.string.user_name_already_existed
                }
            }

            result.errorMessage?.let {
                isSaving.value = false
                errorMessage.value = it
            }
        }
    }

    /**
     * When reached through validateUsername, isSaving is already true. The avatar upload must
     * succeed before the profile write, whose URL it supplies; an upload error stops the save.
     */
    private fun updateUser() {
        viewModelScope.launch {
            isSaving.value = true
            val uri = avatarUri.value
            if (uri == null) {
                updateFirebaseUser()
            } else {
                val result = storageRepository.uploadUserAvatar(
                    user?.uid!!,
                    uri
                )
                result.data?.let {
                    updateFirebaseUser(it)
                }

                result.errorMessage?.let {
                    isSaving.value = false
                    errorMessage.value = it
                }
            }
        }
    }

    private fun updateFirebaseUser(avatarUrl: String? = null) {
        viewModelScope.launch {
            // displayName and username use !!, relying on the format checks in saveUser. Null
            // favoriteServices or interestServiceIds map to FieldValue.delete() so the field is
            // removed, while other null fields are simply left out of the map.
            val updateData = hashMapOf<String, Any>(
                "displayName" to displayName.value!!,
                "username" to username.value!!,
                "favoriteServices" to (user?.favoriteServices ?: FieldValue.delete()),
                "interestServiceIds" to (user?.interestServiceIds ?: FieldValue.delete())
            ).apply {
                user?.favoriteProviders?.let {
                    put("favoriteProviders", it)
                }
                user?.gender?.let {
                    put("gender", it)
                }
                user?.birthday?.let {
                    put("birthday", it)
                }
                phone.value?.let {
                    put("phone", it)
                }
                user?.isPublic?.let {
                    put("public", it)
                }
                user?.interestGenres?.let {
                    put("interestGenres", it)
                }

                // Width and height are read from the local image URI, and the photo is stored as a
                // map built from a MessageMedium named "custom".
                avatarUrl?.let { avatarUrl ->
                    val size = avatarUri.value?.imageSize()
                    put("photo", MessageMedium(
                        url = avatarUrl,
                        type = MessageMediumType.PHOTO.value,
                        name = "custom",
                        width = size?.width,
                        height = size?.height
                    ).mapNotNull())
                }
            }
            userRepository.updateUserInfo(updateData)
            // The edited interest providers are pushed to the repository only after the write,
            // then saving ends and the screen is asked to go back.
            userRepository.interestProviders.postValue(user?.interestProviders)
            isSaving.value = false
            goToBack.call()
        }
    }

    /**
     * Both tracking calls only record screen views and change no state.
     */
    fun trackScreenViewed() {
        Segment.trackScreen(Segment.ScreenName.EDIT_PROFILE)
    }

    fun trackSignOutScreenViewed() {
        Segment.trackScreen(Segment.ScreenName.SIGN_OUT)
    }
}
