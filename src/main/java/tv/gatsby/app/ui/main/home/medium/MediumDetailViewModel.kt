/*
 * View model for the detail screen of one medium (a movie or show). Assigning `medium` starts a
 * set of independent coroutine loads (episodes, friends who watched it, where-to-watch services,
 * alert, trailer link, watchlist flags, reviews, cast), and each one stores its result in a
 * private field and calls updateData. updateData rebuilds the whole section list from those fields
 * and posts it to `sections`. Clicks come back through the three listener objects at the bottom,
 * and navigation or messages go out through the SingleLiveEvent fields. A Firestore snapshot
 * listener on the cast is the only registration held, and it is removed in onCleared.
 */
package tv.gatsby.app.ui.main.home.medium

import android.app.Application
import android.content.res.Resources
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.dynamicLink
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.iosParameters
import com.google.firebase.dynamiclinks.ktx.socialMetaTagParameters
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.launch
import java.util.Date
import javax.inject.Inject
import tv.gatsby.app.R
import tv.gatsby.app.model.Alert
import tv.gatsby.app.model.Cast
import tv.gatsby.app.model.Country
import tv.gatsby.app.model.Episode
import tv.gatsby.app.model.Medium
import tv.gatsby.app.model.MediumOverView
import tv.gatsby.app.model.MediumReview
import tv.gatsby.app.model.MediumTrailerLinkDefinition
import tv.gatsby.app.model.MediumTrailerVideoLink
import tv.gatsby.app.model.MediumType
import tv.gatsby.app.model.MonetizationType
import tv.gatsby.app.model.Provider
import tv.gatsby.app.model.RecommendSenderInfo
import tv.gatsby.app.model.SectionData
import tv.gatsby.app.model.SectionType
import tv.gatsby.app.model.Source
import tv.gatsby.app.model.User
import tv.gatsby.app.repository.AlertRepository
import tv.gatsby.app.repository.CountryRepository
import tv.gatsby.app.repository.FunctionRepository
import tv.gatsby.app.repository.MediaRepository
import tv.gatsby.app.repository.ProviderRepository
import tv.gatsby.app.repository.UserRepository
import tv.gatsby.app.repository.markUserWatchedEpisodes
import tv.gatsby.app.ui.base.adapter.OnItemClickListener
import tv.gatsby.app.ui.main.home.OnSectionItemListener
import tv.gatsby.app.utils.BaseViewModel
import tv.gatsby.app.utils.getCurrentRegion
import tv.gatsby.app.utils.analytics.Segment
import tv.gatsby.app.utils.api.State
import tv.gatsby.app.utils.extensions.size
import tv.gatsby.app.utils.liveData.SingleLiveEvent

class MediumDetailViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Page size for friend paging: page 0 covers friend indexes 0–9, page 1 covers 10–19, and so
     * on.
     */
    companion object {

        // Pagination
        private const val PAGE_LIMIT = 10
    }

    /**
     * The repositories are lateinit and are filled by app.appComponent.inject in init. Any access
     * before that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var alertRepository: AlertRepository

    @Inject
    lateinit var countryRepository: CountryRepository

    @Inject
    lateinit var functionRepository: FunctionRepository

    @Inject
    lateinit var mediaRepository: MediaRepository

    @Inject
    lateinit var providerRepository: ProviderRepository

    @Inject
    lateinit var userRepository: UserRepository

    // region properties

    var medium: Medium? = null
        set(value) {
            // Each assignment, even of the same object, recomputes the title offset and reruns
            // loadDetail, which relaunches every fetch. Fields loaded earlier, such as episodes or
            // casts, stay until the new results overwrite them.
            field = value
            calculateMediumTitleOffset()

            loadDetail()
        }

    /**
     * Pixel height taken by the title block, computed by calculateMediumTitleOffset; 0 when there
     * is no medium or title.
     */
    var mediumTitleOffset = 0

    /**
     * Null until fetchAlert finishes; Alert(null) (no uid) means the user has no alert for this
     * medium.
     */
    var alert: Alert? = null

    /**
     * Receives the full, sorted section list on every updateData call, never a partial update.
     */
    val sections = SingleLiveEvent<List<SectionData>>()

    val selectSource = SingleLiveEvent<Source>()

    val errorMessage = SingleLiveEvent<String?>()

    val successMessage = SingleLiveEvent<String>()

    val goToFeedback = SingleLiveEvent<Void>()

    val goToUserProfile = SingleLiveEvent<User>()

    val goToEpisodeDetail = SingleLiveEvent<Episode>()

    val goToEpisodes = SingleLiveEvent<Void>()

    val goToVideoPlayer = SingleLiveEvent<MediumTrailerVideoLink>()

    val goToYoutubeVideoPlayer = SingleLiveEvent<String>()

    val goToSearchFriends = SingleLiveEvent<Void>()

    val goToCastDetail = SingleLiveEvent<Cast>()

    val shareDynamicLink = SingleLiveEvent<Uri>()

    val openTwitterAccount = SingleLiveEvent<String>()

    val openInstagramAccount = SingleLiveEvent<String>()

    /**
     * Holds the medium id, the user id and the medium title, in that order, as built in
     * onClickSectionItem.
     */
    val goToMediumReviews = SingleLiveEvent<Triple<String, String, String>>()

    val selectCountry = SingleLiveEvent<Void>()

    /**
     * Each inner list holds the episodes that share one sequenceNumber, in the grouping built by
     * fetchShowEpisodes.
     */
    var episodes = listOf<List<Episode>>()

    var watchedEpisodeIds = listOf<String>()

    /**
     * Country abbreviation used to filter services and alerts and to build share links. It is set
     * in init and replaced by updateUserCountry.
     */
    var region: String

    /**
     * Null when the country list isn't loaded yet or has no entry whose abbreviation equals
     * region.
     */
    val userCountry: Country?
        get() = countryRepository.countries.value?.firstOrNull { it.abbreviation == region }

    /**
     * Starts with an empty url. getMediumTrailer sets the url to null when no link can be
     * resolved, or replaces the object with the chosen link.
     */
    private var trailerVideoLink: MediumTrailerVideoLink? = MediumTrailerVideoLink(url = "")

    private var casts = mutableListOf<Cast>()

    private var services = listOf<Provider>()

    private var mediumTopReview: MediumReview? = null

    /**
     * While false, the reviews section is posted as a skeleton; getMediumReview sets it true on
     * every path.
     */
    private var getMediumTopReviewFinished = false

    private var userReview: MediumReview? = null

    /**
     * While false, the rate section is posted as a skeleton; getUserMediumReview sets it true on
     * every path.
     */
    private var getUserReviewFinished = false

    /**
     * Gates the where-to-watch section; it becomes true after fetchMediumServices, even when no
     * providers were loaded.
     */
    private var isFetchedServices = false

    /**
     * Loaded friends in display order. While more pages remain, the last element is an empty
     * User() placeholder that marks the load-more spot.
     */
    private val watchedFriends = mutableListOf<User>()

    /**
     * Full list of friend entries from getMediumWatchedFriends; fetchFriends loads their users
     * PAGE_LIMIT at a time.
     */
    private var watchedFriendInfo = listOf<RecommendSenderInfo>()

    /**
     * Index of the next page fetchFriends will load; reset to 0 whenever the friend list is
     * refetched.
     */
    private var currentFriendPage = 0

    /**
     * Keeps fetchFriends from starting a second page load while one is running.
     */
    private var isLoadingFriends = false

    /**
     * True when the last page came back full, so onLoadMore may request another.
     */
    private var canLoadMoreFriend = false

    private var hasWatched: Boolean = false

    private var hasWatchlist: Boolean = false

    /**
     * The one cast snapshot registration; replaced by observeMediumCast and removed in onCleared.
     */
    private var mediumCastListener: ListenerRegistration? = null

    /**
     * Epoch seconds when playback started, or null when no trailer view is pending.
     */
    private var trailerPlayStarted: Long? = null

    // endregion properties

    // region constructor

    init {
        // Injection must run before the next line, which reads userRepository and
        // countryRepository.
        app.appComponent.inject(this)
        region = getCurrentRegion(app, userRepository.userRawValue, countryRepository.countries.value)
    }

    // endregion constructor

    // region override

    override fun onCleared() {
        // Stops Firestore cast snapshots so the callback no longer runs against a cleared view
        // model.
        mediumCastListener?.remove()

        super.onCleared()
    }

    // endregion override

    // region private helper

    private fun calculateMediumTitleOffset() {
        // Uses integer math. Say the screen is 1000 px wide and margin_24 is 50 px: textWidth =
        // 600 − 50 = 550. A title measured at 1200×40 gives 1200/550 = 2, plus 1 = 3 lines, so
        // 40×3 + 50 = 170 px. The width comes from the system display metrics, not the app's
        // resources.
        mediumTitleOffset = medium?.title?.let {
            val textWidth = Resources.getSystem().displayMetrics.widthPixels * 60 / 100 -
                    app.resources.getDimensionPixelOffset(R.dimen.margin_24)
            val mediumTitlePadding = app.resources.getDimensionPixelOffset(R.dimen.margin_24)
            val rect = it.size(app, R.font.google_sans_medium, R.dimen.font_title)

            rect.height() * (rect.width() / textWidth + 1) + mediumTitlePadding
        } ?: 0
    }

    private fun loadDetail() {
        // Posts the sections right away, with skeleton reviews, so the screen shows before any
        // fetch returns.
        updateData()

        // Matches the raw type string against the MediumType enum values; episode loading happens
        // only for shows.
        if (MediumType.values().firstOrNull { it.value == medium?.type } == MediumType.SHOW) {
            fetchShowEpisodes()
            fetchWatchedEpisodes()
        }
        fetchWatchedFriends()
        fetchMediumServices()
        fetchAlert()
        getMediumTrailer()
        checkMediumStatuses()
        getMediumReview()
        getUserMediumReview()
        // When the medium has no credits yet, createMediumCredits asks the backend to build them
        // and then loads the cast.
        if (medium?.hasCreditsInfo == true) {
            getMediumCasts()
        } else {
            createMediumCredits()
        }
    }

    /**
     * Rebuilds every section from the current fields. Each fetch calls this, so the order in which
     * fetches finish doesn't matter.
     */
    private fun updateData() {
        val data = mutableListOf<SectionData>()

        // Overview
        data.add(
            SectionData(
                SectionType.OVERVIEW,
                MediumOverView(medium, hasWatchlist, hasWatched, trailerVideoLink)
            )
        )

        // Episodes
        if (episodes.isNotEmpty()) {
            data.add(SectionData(SectionType.EPISODES, episodes))
        }

        // Watched friends
        if (watchedFriends.isNotEmpty()) {
            // Posts clone() results of each user instead of watchedFriends itself, which
            // fetchFriends keeps changing.
            val watchedFriendsMedium = watchedFriends.map { it.clone() }
            data.add(SectionData(SectionType.WATCHED_FRIENDS, watchedFriendsMedium))
        }

        // Where To Watch
        if (isFetchedServices) {
            data.add(
                SectionData(SectionType.WHERE_TO_WATCH, getUserLocalServices())
            )
        }

        // Alert
        if (alert != null) {
            // Shows always get the alert section; movies get it only when no service is available
            // in the current region.
            val availableSources = medium?.getAvailableServicesByRegion(region)
            if (medium?.type == MediumType.SHOW.value
                || ((medium?.type == MediumType.MOVIE.value)
                        && (availableSources.isNullOrEmpty() || availableSources.isEmpty()))
            ) {
                data.add(SectionData(SectionType.ALERTS, medium))
            }
        }

        // Summary
        data.add(SectionData(SectionType.SUMMARY, medium))

        // Reviews in GatsBy
        data.add(
            SectionData(
                SectionType.REVIEWS,
                mediumTopReview,
                isSkeleton = !getMediumTopReviewFinished
            )
        )

        // Rate
        data.add(
            SectionData(
                SectionType.RATE,
                Pair(userReview, medium?.rating?.gatsby?.score),
                isSkeleton = !getUserReviewFinished
            )
        )

        // Cast
        if (casts.isNotEmpty()) {
            data.add(SectionData(SectionType.CAST, casts))
        }

        // Sorting by type means the display order follows SectionType's natural order, not the
        // order of the adds above.
        sections.postValue(data.sortedBy { it.type })
    }

    private fun fetchShowEpisodes() {
        viewModelScope.launch {
            val mediumId = medium?.uid ?: return@launch

            val result = mediaRepository.fetchEpisodes(mediumId)
            result.data?.let { data ->
                episodes = data.groupBy { (it.sequenceNumber ?: 0).toInt() }.values.toList()
                updateData()
            } ?: run {
                errorMessage.postValue(result.errorMessage)
            }
        }
    }

    /**
     * Stores the ids only and doesn't call updateData; markUserWatchedEpisodes later compares
     * against this list.
     */
    private fun fetchWatchedEpisodes() {
        viewModelScope.launch {
            val userId = userRepository.userRawValue?.uid ?: return@launch

            val mediumId = medium?.uid ?: return@launch
            val result = userRepository.fetchUserWatchedEpisodes(userId, mediumId)
            result.data?.let { data ->
                watchedEpisodeIds = data
            } ?: run {
                errorMessage.postValue(result.errorMessage)
            }
        }
    }

    /**
     * A successful reload clears the loaded friends and restarts paging from page 0 with
     * fetchFriends.
     */
    private fun fetchWatchedFriends() {
        viewModelScope.launch {
            val userId = userRepository.userRawValue?.uid ?: return@launch
            val mediumId = medium?.uid ?: return@launch

            val result = userRepository.getMediumWatchedFriends(userId, mediumId)
            result.data?.let { data ->
                watchedFriendInfo = data
                watchedFriends.clear()
                currentFriendPage = 0
                fetchFriends()
            } ?: run {
                errorMessage.postValue(result.errorMessage)
            }
        }
    }

    private fun fetchFriends() {
        if (isLoadingFriends) return
        viewModelScope.launch {
            isLoadingFriends = true

            // With 23 friend entries on page 2: startIdx 20 and endIdx 30, clamped to 23, so
            // indexes 20–22 are fetched. A page past the end slices an empty range.
            val startIdx = currentFriendPage * PAGE_LIMIT
            val endIdx = startIdx + PAGE_LIMIT
            val fetchedFriendIds =
                watchedFriendInfo.slice(startIdx until (if (watchedFriendInfo.size <= endIdx) watchedFriendInfo.size else endIdx))
                    .mapNotNull { it.userId }

            val result = userRepository.fetchUsers(fetchedFriendIds)
            result.errorMessage?.let {
                // On error, the flag is cleared and the page isn't advanced, so a later onLoadMore
                // retries the same page.
                isLoadingFriends = false

                errorMessage.postValue(it)
                return@launch
            }

            result.data?.let { data ->
                canLoadMoreFriend = data.size == PAGE_LIMIT
                // The first page appends the empty User() placeholder. Later pages insert before
                // it (at size − 1) so it stays last.
                if (currentFriendPage == 0) {
                    watchedFriends.addAll(data)
                    watchedFriends.add(User())
                } else {
                    watchedFriends.addAll(watchedFriends.size - 1, data)
                }
                // Once no more pages remain, the placeholder is dropped. With 7 friends on page 0,
                // 7 users plus a placeholder are added and the placeholder is removed.
                if (!canLoadMoreFriend) {
                    watchedFriends.removeAt(watchedFriends.lastIndex)
                }

                updateData()
                // Advances only after a successful page, so the next onLoadMore asks for the
                // following slice.
                currentFriendPage++
            }

            isLoadingFriends = false
        }
    }

    private fun fetchMediumServices() {
        viewModelScope.launch {
            val serviceAvailabilities = medium?.serviceAvailabilities ?: listOf()
            if (serviceAvailabilities.isNotEmpty()) {
                // When the fetch fails, services becomes empty, but the section is still shown
                // because isFetchedServices is set below.
                val result = providerRepository.fetchProviders(serviceAvailabilities)
                services = result.data ?: emptyList()
            }

            isFetchedServices = true
            updateData()
        }
    }

    /**
     * Groups providers available in the current region by monetization type. ADS is folded into
     * FREE: a provider listing only ADS appears under FREE, and one listing FREE and another type
     * appears under both keys. Types with no providers are left out, and each list is sorted by
     * uid. A provider with a null uid throws at the `!!`.
     */
    private fun getUserLocalServices(): Map<MonetizationType, List<Provider>> {
        val localServices = hashMapOf<MonetizationType, List<Provider>>()
        val availableSources = medium?.getAvailableServicesByRegion(region) ?: mutableListOf()
        if (availableSources.isNotEmpty()) {
            services.filter { availableSources.contains(it.uid!!) }.apply {
                MonetizationType.values().filter { it != MonetizationType.ADS }.forEach { monetizationType ->
                    when (monetizationType) {
                        MonetizationType.FREE -> {
                            filter {
                                it.monetizationTypes?.contains(MonetizationType.FREE.value) ?: false
                                        || it.monetizationTypes?.contains(MonetizationType.ADS.value) ?: false
                            }
                        }
                        else -> {
                            filter { it.monetizationTypes?.contains(monetizationType.value) ?: false }
                        }
                    }.apply {
                        if (isNotEmpty()) {
                            localServices[monetizationType] = this.sortedBy { it.uid }
                        }
                    }
                }
            }
        }
        return localServices
    }

    private fun fetchAlert() {
        viewModelScope.launch {
            val userId = userRepository.userRawValue?.uid ?: return@launch
            val mediumId = medium?.uid ?: return@launch

            val result = alertRepository.getAlert(mediumId, userId, region)
            result.errorMessage?.let {
                errorMessage.postValue(it)
                return@launch
            }

            // A null result becomes Alert(null), so alert is non-null after a successful check and
            // updateData can add the alert section.
            alert = result.data ?: Alert(null)

            medium?.hasAlert = alert?.uid != null
            updateData()
        }
    }

    private fun addAlert() {
        viewModelScope.launch {
            val userId = userRepository.userRawValue?.uid ?: return@launch
            val mediumId = medium?.uid ?: return@launch

            // Only Success and Failed states act; other states emitted by the flow are ignored.
            alertRepository.registerAlert(mediumId, userId, region).collect { state ->
                when (state) {
                    is State.Success -> {
                        // The id from the Success state becomes the alert uid, which removeAlert
                        // needs later to unregister it.
                        alert = Alert(state.data, mediumId, userId)
                        medium?.hasAlert = true
                        trackAlertSet(true)
                        updateData()
                    }
                    is State.Failed -> errorMessage.postValue(state.message)
                    else -> {
                    }
                }
            }
        }
    }

    private fun removeAlert() {
        viewModelScope.launch {
            // Needs a registered alert; without a uid, nothing is sent.
            val alertId = alert?.uid ?: return@launch

            alertRepository.unregisterAlert(alertId).collect { state ->
                when (state) {
                    is State.Success -> {
                        // Alert(null) keeps the alert section visible but marks the user as having
                        // no alert.
                        alert = Alert(null)
                        medium?.hasAlert = false
                        trackAlertSet(false)
                        updateData()
                    }
                    is State.Failed -> errorMessage.postValue(state.message)
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Runs only when the medium has no videoUrl; in that case onClickTrailer uses the YouTube
     * player and never reads trailerVideoLink. Without a videoId, or when no links return, the
     * current link's url is set to null.
     */
    private fun getMediumTrailer() {
        viewModelScope.launch {
            // Check if we should fetch from API
            if (medium?.trailer?.videoUrl == null) {
                // Call API to get links
                val videoId = medium?.trailer?.videoId
                if (videoId == null) {
                    trailerVideoLink?.url = null
                    return@launch
                }
                val result = functionRepository.getMediumTrailerVideoLink(videoId)
                result.errorMessage?.let { errorMessage.postValue(it) }

                result.data?.let {
                    // Picks the link whose definition has the lowest enum ordinal, and a null
                    // definition counts as AUTO.
                    trailerVideoLink = it.minByOrNull { linkDefinition ->
                        (linkDefinition.definition ?: MediumTrailerLinkDefinition.AUTO).ordinal
                    }
                    updateData()
                }
                    ?: run {
                        trailerVideoLink?.url = null
                    }
            }
        }
    }

    /**
     * Runs the two checks one after the other and posts once. A failed check keeps the previous
     * flag value and reports the error.
     */
    private fun checkMediumStatuses() {
        viewModelScope.launch {
            val userId = userRepository.userRawValue?.uid ?: return@launch
            val mediumId = medium?.uid ?: return@launch

            // Watchlist
            val watchlistResult = userRepository.checkUserWatchlist(userId, mediumId)
            if (watchlistResult.errorMessage != null) {
                errorMessage.postValue(watchlistResult.errorMessage)
            } else {
                // Any non-null data counts as present, whatever its content.
                hasWatchlist = watchlistResult.data?.let { true } ?: false
            }

            // Watched
            val recentWatchlistResult = userRepository.checkUserRecentWatchlist(userId, mediumId)
            if (recentWatchlistResult.errorMessage != null) {
                errorMessage.postValue(recentWatchlistResult.errorMessage)
            } else {
                hasWatched = recentWatchlistResult.data?.let { true } ?: false
            }

            updateData()
        }
    }

    private fun getMediumCasts() {
        viewModelScope.launch {
            val mediumId = medium?.uid ?: return@launch

            val result = mediaRepository.getMediumCasts(mediumId)
            result.errorMessage?.let {
                errorMessage.postValue(it)
            } ?: run {
                // The live listener starts only when there is cast to update, because it patches
                // existing entries and never adds new ones.
                casts = result.data?.toMutableList() ?: mutableListOf()
                if (casts.isNotEmpty()) {
                    observeMediumCast()
                }
            }

            updateData()
        }
    }

    /**
     * Asks the backend to create credits. On success the cast is read as usual; on failure the
     * cast section is dropped.
     */
    private fun createMediumCredits() {
        viewModelScope.launch {
            val mediumId = medium?.uid ?: return@launch

            val result = functionRepository.createMediumCredits(mediumId)
            if (result.errorMessage != null) {
                casts = mutableListOf()
                updateData()
            } else {
                getMediumCasts()
            }
        }
    }

    private fun observeMediumCast() {
        val mediumId = medium?.uid ?: return

        // Any earlier registration is removed first, so repeated loads leave a single active
        // listener.
        mediumCastListener?.remove()

        mediumCastListener = mediaRepository.getMediumCastsQuery(mediumId)
            .addSnapshotListener { value, error ->
                if (error != null) {
                    errorMessage.postValue(error.localizedMessage)
                    return@addSnapshotListener
                }

                // Removals are ignored. Changed or added documents replace only the entries whose
                // id is already in casts, so new cast members never appear. Firestore reports
                // every document as ADDED in the first snapshot, so that snapshot refreshes all
                // matching entries.
                value?.documentChanges?.filter { it.type != DocumentChange.Type.REMOVED }
                    ?.mapNotNull { it.document.toObject(Cast::class.java) }
                    ?.apply {
                        if (this.isNotEmpty()) {
                            this.forEach { update ->
                                val index = casts.indexOfFirst { it.id == update.id }
                                if (index >= 0) {
                                    casts[index] = update
                                }
                            }

                            updateData()
                        }
                    }
            }
    }

    // endregion private helper

    // region public helper

    fun getMediumReview() {
        // Asks for one review as the top review. Each branch, including a missing medium or user
        // id, marks the load finished and posts, so the skeleton never stays up.
        medium?.uid?.let { mediumId ->
            userRepository.userRawValue?.uid?.let { userId ->
                viewModelScope.launch {
                    val result = mediaRepository.getMediumReviews(mediumId, userId, limit = 1)
                    result.errorMessage?.let { errorMessage.postValue(it) }
                    result.data?.let {
                        mediumTopReview = it.firstOrNull()
                    }

                    // Set even after an error, so the section shows empty rather than loading.
                    getMediumTopReviewFinished = true
                    updateData()
                }
            } ?: run {
                getMediumTopReviewFinished = true
                updateData()
            }
        } ?: run {
            getMediumTopReviewFinished = true
            updateData()
        }
    }

    /**
     * Same shape as getMediumReview, for the signed-in user's own rating.
     */
    fun getUserMediumReview() {
        medium?.uid?.let { mediumId ->
            userRepository.userRawValue?.uid?.let { userId ->
                viewModelScope.launch {
                    val result = mediaRepository.getUserMediumReview(mediumId, userId)
                    result.errorMessage?.let { errorMessage.postValue(it) }

                    // On error, data is presumably null and replaces any earlier local review.
                    userReview = result.data

                    getUserReviewFinished = true
                    updateData()
                }
            } ?: run {
                getUserReviewFinished = true
                updateData()
            }
        } ?: run {
            getUserReviewFinished = true
            updateData()
        }
    }

    /**
     * Saves the locally edited review, tracks it only when the save succeeds, and then reloads the
     * top review either way, whose updateData also shows the new rating.
     */
    private fun updateUserReview() {
        val userReview = userReview ?: return

        medium?.uid?.let { mediumId ->
            userRepository.userRawValue?.uid?.let { userId ->
                viewModelScope.launch {
                    val result = mediaRepository.addUserMediumReview(mediumId, userId, userReview)
                    result.errorMessage?.let {
                        errorMessage.postValue(it)
                    } ?: run {
                        trackRating(userReview)
                    }
                    getMediumReview()
                }
            }
        }
    }

    private fun trackRating(userReview: MediumReview) {
        val user = userRepository.userRawValue ?: return
        val title = medium?.title ?: return

        // Counts this rating on top of the stored total: a user with 4 recorded ratings sends 5,
        // and missing stats send 1.
        val ratingCount = user.stats?.ratings?.let { it + 1 } ?: 1
        val properties = mapOf(
            "${'$'}total ratings" to ratingCount,
            "title" to title,
            "rating" to userReview.rating
        )
        Segment.trackEvent(Segment.EventName.TITLE_RATED, properties)
    }

    /**
     * Loads the source by medium and source id and attaches the provider from the clicked item
     * before posting it for selection.
     */
    private fun selectSource(movieId: String?, sourceId: String?, provider: Provider?) {
        viewModelScope.launch {
            val mediumId = movieId ?: return@launch
            val id = sourceId ?: return@launch

            val result = mediaRepository.getMovieSource(mediumId, id)
            result.data?.let { source ->
                source.provider = provider
                selectSource.postValue(source)
            } ?: run {
                errorMessage.postValue(result.errorMessage)
            }
        }
    }

    fun markUserWatchedEpisodes(newWatchedEpisodeIds: List<String>) {
        viewModelScope.launch {
            // Skips the save when the new list holds the same ids as the stored one. For example,
            // old [a, b] and new [b, a] give each id a count of 2, so nothing happens, while old
            // [a] and new [a, b] leave b with a count of 1, so the save proceeds.
            val watchedIds = watchedEpisodeIds + newWatchedEpisodeIds
            val watchedSet = watchedIds.groupBy { it }
            if (watchedSet.isEmpty() || watchedSet.none { it.value.count() == 1 }) return@launch

            // The new list replaces the stored one wholesale; it is not merged with it.
            watchedEpisodeIds = newWatchedEpisodeIds

            val userId = userRepository.userRawValue?.uid ?: return@launch
            val mediumId = medium?.uid ?: return@launch
            val result = userRepository.markUserWatchedEpisodes(watchedEpisodeIds, userId, mediumId)
            result.data ?: run { errorMessage.postValue(result.errorMessage) }
        }
    }

    fun shareMedium() {
        val userId = userRepository.userRawValue?.uid ?: return
        val slug = medium?.slug ?: return
        val type = medium?.type ?: return

        Firebase.dynamicLinks.dynamicLink {
            // For region "ca", type T and slug S this builds
            // <home_page_url>/ca/where-to-stream/T/S?userId=U. For "us" the region segment is left
            // out.
            link = Uri.parse(
                (app.getString(R.string.home_page_url) + "/" +
                        listOf(region.takeIf { it != "us" }, "where-to-stream", type, slug)
                            .filterNotNull().joinToString("/")) +
                        "?userId=" + userId
            )
            domainUriPrefix = app.getString(R.string.dynamic_link)
            androidParameters(app.packageName) { }
            iosParameters(app.getString(R.string.ios_bundle_id)) {
                appStoreId = app.getString(R.string.ios_app_store_id)
            }
            socialMetaTagParameters {
                title = medium?.title ?: ""
                description = medium?.overview ?: ""
                (medium?.backdropUrl ?: medium?.posterUrl)?.takeIf { it.isNotEmpty() }?.let {
                    imageUrl = Uri.parse(it)
                }
            }
            buildShortDynamicLink()
                .addOnCompleteListener {
                    // Only a successful short link is posted; a failure produces no event and no
                    // message.
                    if (it.isSuccessful) {
                        shareDynamicLink.postValue(it.result.shortLink)
                    }
                }
        }
    }

    fun recommendMedium(users: List<User>) {
        val sender = userRepository.userRawValue?.uid ?: return
        val mediumId = medium?.uid ?: return

        // Users without a uid are dropped; the collector posts one fixed confirmation, whatever
        // the number of receivers.
        val receivers = users.mapNotNull { it.uid }

        viewModelScope.launch {
            userRepository.recommendMedium(sender, mediumId, receivers).collect(MediumDetailRecommendCollector(this@MediumDetailViewModel, receivers))
        }
    }

    fun setTrailerStarted() {
        // Stored in epoch seconds to match the arithmetic in trackTrailerView.
        trailerPlayStarted = Date().time / 1000
    }

    /**
     * Applies the new region at once, saves it as the user's "locale" in the background, and
     * reposts so where-to-watch and alert sections refilter for that region.
     */
    fun updateUserCountry(country: Country) {
        val abbreviation = country.abbreviation ?: return
        region = abbreviation
        viewModelScope.launch {
            userRepository.updateUserInfo(mapOf("locale" to abbreviation))
        }
        updateData()
    }

    // endregion public helper

    // region tracking

    fun trackScreenViewed() {
        // The screen event is sent even without a medium; the title event needs one.
        Segment.trackScreen(screenName = Segment.ScreenName.VIEW_A_TITLE)

        val mediumViewedPops = medium?.let {
            mapOf(
                "title" to it.title,
                "genre" to it.genres,
                "category" to it.type,
            )
        } ?: return
        Segment.trackEvent(Segment.EventName.TITLE_VIEWED, mediumViewedPops)
    }

    fun trackSendTitleToFriend() {
        Segment.trackScreen(screenName = Segment.ScreenName.SEND_TITLE_TO_A_FRIEND)
    }

    fun trackMediumRecommendEvent(method: String) {
        Segment.trackEvent(
            Segment.EventName.TITLE_RECOMMENDED,
            mapOf(
                "title" to medium?.title,
                "category " to medium?.type,
                "method" to method,
                "overall_rating" to medium?.overallRating
            )
        )
    }

    fun trackTrailerView() {
        // Does nothing unless setTrailerStarted ran first. Clearing the start time afterwards
        // sends one event per start. Started at 1000 and ended at 1045, it reports a duration of
        // 45.
        val trailerStart = trailerPlayStarted ?: return

        val properties = mutableMapOf<String, Any>()
        medium?.title?.let { properties["title"] = it }
        medium?.type?.let { properties["category"] = it }
        // Seconds elapsed since the trailer was started
        properties["duration"] = Date().time / 1000 - trailerStart

        Segment.trackEvent(Segment.EventName.TRAILER_WATCHED, properties)

        trailerPlayStarted = null
    }

    /**
     * Called by addAlert and removeAlert with true or false after the backend confirms the change.
     */
    internal fun trackAlertSet(isSetAlert: Boolean) {
        Segment.trackEvent(
            Segment.EventName.ALERT_SET,
            mapOf(
                "alert_set" to isSetAlert,
                "title" to medium?.title,
                "category " to medium?.type
            )
        )
    }

    // endregion tracking

    // region listeners

    val onSectionDataItemClickListener = object : OnSectionItemListener<Any> {

        // Routes a tap on a section item by the section's type. Data of the wrong class is
        // ignored, except in where-to-watch, where a non-Source item opens feedback.
        override fun onClickSectionItem(type: SectionType, data: Any?) {
            when (type) {
                SectionType.WHERE_TO_WATCH -> {
                    (data as? Source)?.apply {
                        val mediumType = MediumType.values()
                            .firstOrNull { it.value == medium?.type }
                        // Shows open the episode list instead of a single source, since a show's
                        // sources depend on the episode.
                        if (mediumType == MediumType.SHOW) {
                            goToEpisodes.call()
                        } else {
                            selectSource(medium?.uid, this.uid, this.provider)
                        }
                    } ?: run {
                        goToFeedback.call()
                    }
                }
                SectionType.EPISODES -> {
                    (data as? Episode)?.apply { goToEpisodeDetail.value = this }
                }
                SectionType.WATCHED_FRIENDS -> {
                    (data as? User)?.apply { goToUserProfile.value = this }
                }
                SectionType.CAST -> {
                    (data as? Cast)?.apply { goToCastDetail.postValue(this) }
                }
                SectionType.REVIEWS -> {
                    // Opening reviews needs both a medium id and a signed-in user; without either,
                    // the tap does nothing.
                    val mediumId = medium?.uid ?: return
                    val userId = userRepository.userRawValue?.uid ?: return
                    val mediumTitle = medium?.title ?: ""
                    goToMediumReviews.postValue(Triple(mediumId, userId, mediumTitle))
                }
                else -> {
                }
            }
        }

        override fun onClickCastTwitter(data: Cast?) {
            data?.externalIDs?.twitter_id?.let {
                openTwitterAccount.postValue(it)
            }
        }

        override fun onClickCastInstagram(data: Cast?) {
            data?.externalIDs?.instagram_id?.let {
                openInstagramAccount.postValue(it)
            }
        }

        // Creates a local review on the first rating. A tap equal to the stored rating's integer
        // part is ignored: a stored 3.5 and a tap of 3 count as the same. Otherwise the rating and
        // time are set and the review is saved.
        override fun onMediumRate(rating: Int) {
            val userId = userRepository.userRawValue?.uid

            if (userReview == null) {
                userReview = MediumReview(userId = userId)
            }
            userReview?.rating?.let {
                if (rating == it.toInt()) {
                    return
                }
            }

            userReview?.rating = rating.toFloat()
            userReview?.createdAt = System.currentTimeMillis()
            updateUserReview()
        }

        // Editing where-to-watch asks the screen to choose a country, which comes back through
        // updateUserCountry.
        override fun onClickEdit(type: SectionType) {
            when (type) {
                SectionType.WHERE_TO_WATCH -> {
                    selectCountry.call()
                }
                else -> {
                }
            }
        }

        override fun onLoadMore(type: SectionType) {
            when (type) {
                SectionType.WATCHED_FRIENDS -> {
                    // canLoadMoreFriend is false once a short page arrives, so scrolling past the
                    // end triggers nothing.
                    if (canLoadMoreFriend) {
                        fetchFriends()
                    }
                }
                else -> {
                }
            }
        }
    }

    val onMediumDetailListener = object : MediumDetailAdapter.OnMediumDetailListener {

        // The local flag and sections update right away; the launched call handles the actual
        // change for this medium.
        override fun onClickWatchlist(medium: Medium?, hasWatchlist: Boolean) {
            viewModelScope.launch {
                this@MediumDetailViewModel.onClickWatchlist(medium, hasWatchlist)
            }
            this@MediumDetailViewModel.hasWatchlist = hasWatchlist
            updateData()
        }

        override fun onClickWatched(medium: Medium?, hasWatched: Boolean) {
            viewModelScope.launch {
                this@MediumDetailViewModel.onClickWatched(medium, hasWatched)
            }
            this@MediumDetailViewModel.hasWatched = hasWatched
            updateData()
        }

        override fun onClickRecommend(medium: Medium?) {
            goToSearchFriends.call()
        }

        // A medium with a videoUrl opens the YouTube player. Otherwise the link resolved by
        // getMediumTrailer is used, and its url may be null.
        override fun onClickTrailer(medium: Medium?) {
            if (medium?.trailer?.videoUrl != null) {
                goToYoutubeVideoPlayer.value = medium.trailer?.videoUrl
            } else {
                goToVideoPlayer.value = trailerVideoLink
            }
        }
    }

    /**
     * true registers an alert and false removes the current one.
     */
    val onMediumAlertListener = object : OnItemClickListener<Boolean> {
        override fun onItemClicked(item: Boolean) {
            if (item) {
                addAlert()
            } else {
                removeAlert()
            }
        }
    }

    // endregion listeners

}
