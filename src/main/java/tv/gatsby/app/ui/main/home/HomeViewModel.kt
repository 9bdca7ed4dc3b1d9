/*
 * Builds and publishes the home screen's list of sections and turns taps on them into one-shot
 * navigation events. The init block injects the repositories, posts skeleton placeholder sections,
 * then fetches countries and, once that returns, runs loadHomeData. loadHomeData fills the private
 * media lists from the repositories, and updateHomeData turns them into SectionData ordered by
 * SectionType.getHomeSections() in sections. The last banner id and the recommendation page are
 * kept in SimplePreferences, so each load asks for the next batch.
 */
package tv.gatsby.app.ui.main.home

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.Collections
import javax.inject.Inject
import kotlinx.coroutines.launch
import tv.gatsby.app.AppConstant
import tv.gatsby.app.model.Medium
import tv.gatsby.app.model.Provider
import tv.gatsby.app.model.RecommendMedium
import tv.gatsby.app.model.SectionData
import tv.gatsby.app.model.SectionType
import tv.gatsby.app.repository.BannerRepository
import tv.gatsby.app.repository.CountryRepository
import tv.gatsby.app.repository.FunctionRepository
import tv.gatsby.app.repository.MediaRepository
import tv.gatsby.app.repository.ProviderRepository
import tv.gatsby.app.repository.UserRepository
import tv.gatsby.app.ui.base.adapter.OnItemClickListener
import tv.gatsby.app.utils.BaseViewModel
import tv.gatsby.app.utils.SimplePreferences
import tv.gatsby.app.utils.analytics.Segment
import tv.gatsby.app.utils.liveData.SingleLiveEvent
import tv.gatsby.app.utils.getCurrentRegion

class HomeViewModel(application: Application) : BaseViewModel(application) {
    // MARK: - Injects
    @Inject lateinit var bannerRepository: BannerRepository
    /**
     * Like bannerRepository above, these lateinit fields are set only by appComponent.inject in
     * init, so reading any of them before that throws.
     */
    @Inject lateinit var countryRepository: CountryRepository
    @Inject lateinit var functionRepository: FunctionRepository
    @Inject lateinit var mediaRepository: MediaRepository
    @Inject lateinit var providerRepository: ProviderRepository
    @Inject lateinit var simplePreferences: SimplePreferences
    @Inject lateinit var userRepository: UserRepository

    // MARK: - Properties
    val sections = MutableLiveData<List<SectionData>>()
    /**
     * Posted by fetchService with the first provider the repository returns for a tapped id.
     */
    val selectedProvider = SingleLiveEvent<Provider?>()
    val goToEditServices = SingleLiveEvent<Void>()
    val goToEditWatches = SingleLiveEvent<Void>()
    val goToMediumDetail = SingleLiveEvent<Medium?>()
    val goToSearchMedia = SingleLiveEvent<SectionType?>()
    val openReview = SingleLiveEvent<Void>()
    /**
     * Set by updateUserInterestProviders to the repository's interest providers that the user
     * favours in the current region.
     */
    val userInterestProviders = SingleLiveEvent<List<Provider>?>()

    /**
     * Stays null until an add tap on RECENT_WATCH (true) or WATCH_LIST (false); updateWatchlist
     * does nothing while it is null.
     */
    var isEditingRecentlyWatches: Boolean? = null
    var recentWatches: List<Medium> = listOf()
    var watchList: List<Medium> = listOf()

    private var banners: List<Medium> = listOf()
    private var gatsbyRecommendations: List<Medium> = listOf()
    private var friendRecommendations: List<RecommendMedium> = listOf()
    private var friendsWatchedMedia: List<RecommendMedium> = listOf()
    /**
     * The getter reads only preferences, never the backing field, and returns null when the key is
     * absent. Setting null removes the key, and so does a putValue call that returns null.
     */
    private var lastBannerMediumId: String? = null
        get() {
            val key = "last_banner_medium_id"
            return if (simplePreferences.contains(key)) {
                simplePreferences.getValue<String>(key, "")
            } else {
                null
            }
        }
        set(value) {
            field = value
            val key = "last_banner_medium_id"
            if (value == null || simplePreferences.putValue(key, value) == null) {
                simplePreferences.remove(key)
            }
        }
    /**
     * Paging cursor for Gatsby recommendations. With no stored key the first fetch passes null and
     * stores 1 after a non-empty result; the next fetch passes 1 and stores 2.
     */
    private var lastGatsbyRecommendationsPage: Int? = null
        get() {
            val key = "last_gatsby_recommendations_page"
            return if (simplePreferences.contains(key)) {
                simplePreferences.getValue<Int>(key, 0)
            } else {
                null
            }
        }
        set(value) {
            field = value
            val key = "last_gatsby_recommendations_page"
            if (value == null || simplePreferences.putValue(key, value) == null) {
                simplePreferences.remove(key)
            }
        }
    /**
     * Cleared at the end of the first loadHomeData run; later runs reload recommendations only
     * when recent watches changed.
     */
    private var isFirstLoad = true

    // MARK: - Listeners
    val onProviderItemClickListener: OnItemClickListener<Any?> = object : OnItemClickListener<Any?> {
        // A Provider with a uid loads that provider. A null item, a non-Provider item or a null
        // uid falls through the elvis to the lambda, which fires goToEditServices.
        override fun onItemClicked(item: Any?, position: Int) {
            (item as? Provider)?.uid?.let { providerId ->
                fetchService(providerId)
            } ?: {
                goToEditServices.call()
            }.invoke()
        }
    }
    val onSectionDataItemClickListener: OnSectionItemListener<Any> = object : OnSectionItemListener<Any> {
        // Only the six media sections navigate; data that is not a Medium is posted as null.
        override fun onClickSectionItem(type: SectionType, data: Any?) {
            when(type) {
                SectionType.BANNER,
                SectionType.RECENT_WATCH,
                SectionType.WATCH_LIST,
                SectionType.FRIEND_RECOMMENDATIONS,
                SectionType.GATSBY_RECOMMENDATIONS,
                SectionType.FRIEND_WATCHES -> goToMediumDetail.value = data as? Medium
                else -> {}
            }
        }

        override fun onClickSectionAddItem(type: SectionType) {
            when(type) {
                SectionType.RECENT_WATCH,
                SectionType.WATCH_LIST -> {
                    // The flag is set before the event fires, so the observer and the later
                    // updateWatchlist call know which list is being edited.
                    isEditingRecentlyWatches = type == SectionType.RECENT_WATCH
                    goToEditWatches.call()
                }
                else -> {}
            }
        }

        override fun onClickSectionMoreItem(type: SectionType) {
            when(type) {
                SectionType.RECENT_WATCH,
                SectionType.WATCH_LIST -> goToSearchMedia.value = type
                else -> {}
            }
        }
    }

    // MARK: - Lifecycle
    init {
        // Must run first, because every later step uses the injected repositories and preferences.
        app.appComponent.inject(this)
        // Skeleton placeholders, five empty items per list and none for the banner, are shown
        // until the first updateHomeData replaces the whole list.
        sections.value = listOf(
            SectionData(SectionType.BANNER, null, isSkeleton = true),
            SectionData(SectionType.WATCH_LIST, Collections.nCopies(5, Medium()), isSkeleton = true),
            SectionData(SectionType.RECENT_WATCH, Collections.nCopies(5, Medium()), isSkeleton = true),
            SectionData(SectionType.FRIEND_RECOMMENDATIONS, Collections.nCopies(5, RecommendMedium()), isSkeleton = true),
            SectionData(SectionType.FRIEND_WATCHES, Collections.nCopies(5, RecommendMedium()), isSkeleton = true),
            SectionData(SectionType.GATSBY_RECOMMENDATIONS, Collections.nCopies(5, Medium()), isSkeleton = true)
        )
        fetchCountries()
        checkAppOpenCount()
    }

    // MARK: - Getters
    fun getRegion(): String {
        return getCurrentRegion(app, userRepository.userRawValue, countryRepository.countries.value)
    }

    // MARK: - Networking
    private fun fetchCountries() {
        viewModelScope.launch {
            // loadHomeData starts only after fetchCountries returns, inside the same coroutine.
            countryRepository.fetchCountries()
            loadHomeData()
        }
    }

    private fun checkAppOpenCount() {
        val key = "app_open_count"
        // Missing key reads as 0. This method only reads the count and never increments it.
        val count = simplePreferences.getValue<Int>(key, 0)!!
        // Equality with the review count is checked first. Counts above the tooltip threshold
        // change nothing, and any other count resets the balloon flag to false.
        when {
            count == AppConstant.APP_OPEN_COUNT_REVIEW -> openReview.call()
            count > AppConstant.APP_OPEN_COUNT_MEDIUM_RECOMMEND_TOOL_TIP -> {}
            else -> simplePreferences.putValue("showed_medium_recommend_balloon", false)
        }
    }

    fun loadHomeData() {
        viewModelScope.launch {
            var shouldLoadGatsbyRecommendations = false
            // Set banner list
            bannerRepository.fetchBannerMedia(lastBannerMediumId).data?.let { bannersData ->
                lastBannerMediumId = bannersData.lastOrNull()?.uid
                banners = bannersData
            }
            // Change the list of gatsby recommendations when the recent watches change
            userRepository.userRawValue?.let { user ->
                val uid = user.uid ?: run {
                    // With a user but no uid, only the banners fetched so far are published before
                    // the coroutine ends.
                    updateHomeData()
                    isFirstLoad = false
                    return@launch
                }
                if (!isFirstLoad) {
                    userRepository.fetchUserRecentlyWatchMedia(uid).data?.let { recentWatches ->
                        val ids = this@HomeViewModel.recentWatches.map { it.uid }.toMutableList()
                        ids.addAll(recentWatches.map { it.uid })
                        // The new list counts as changed when some id occurs once in old+new. Old
                        // [a,b] and new [b,c] give [a,b,b,c], where a is single, so the list
                        // changes. The same ids in any order give pairs only, so nothing changes.
                        // Null uids are ignored.
                        if (ids.filterNotNull().groupBy { it }.any { it.value.size == 1 }) {
                            this@HomeViewModel.recentWatches = recentWatches
                            shouldLoadGatsbyRecommendations = true
                        }
                    }
                } else {
                    // On the first load recommendations are always requested, even if the fetch
                    // returns no data.
                    userRepository.fetchUserRecentlyWatchMedia(uid).data?.let {
                        this@HomeViewModel.recentWatches = it
                    }
                    shouldLoadGatsbyRecommendations = true
                }
                // Recommendations need non-empty interest genres on the current user value, which
                // is read again here.
                userRepository.userRawValue?.interestGenres?.takeIf { it.isNotEmpty() }?.let { interestGenres ->
                    if (shouldLoadGatsbyRecommendations) {
                        functionRepository.fetchGatsbyRecommendationMedia(
                            uid,
                            interestGenres,
                            lastGatsbyRecommendationsPage
                        ).data?.takeIf { mediaList -> mediaList.isNotEmpty() }?.let { mediaList ->
                            lastGatsbyRecommendationsPage = (lastGatsbyRecommendationsPage ?: 0) + 1
                            gatsbyRecommendations = mediaList
                        }
                    }
                }
                // In this and the following fetches, a null data result keeps the list from the
                // previous load.
                userRepository.fetchFriendsRecommendationMedia(uid, limit = 10).data?.let {
                    friendRecommendations = it
                }
                userRepository.fetchFriendsWatchedMedia(uid, limit = 15).data?.let {
                    friendsWatchedMedia = it
                }
                userRepository.fetchUserWatchlistMedia(uid).data?.let {
                    watchList = it
                }
            }
            // Also runs when there is no user, which publishes banners plus empty watch sections.
            updateHomeData()
            isFirstLoad = false
        }
    }

    private fun updateHomeData() {
        val sectionDataList = mutableListOf<SectionData>()
        if (banners.isNotEmpty()) {
            sectionDataList.add(SectionData(SectionType.BANNER, banners))
        }
        // Pads with a null at each end, so [m1,m2] becomes [null,m1,m2,null]. Both watch sections
        // are always added, and an empty list becomes [null,null].
        sectionDataList.add(SectionData(SectionType.WATCH_LIST, watchList.toMutableList<Medium?>().apply {
            add(0, null)
            add(null)
        }))
        sectionDataList.add(SectionData(SectionType.RECENT_WATCH, recentWatches.toMutableList<Medium?>().apply {
            add(0, null)
            add(null)
        }))
        if (gatsbyRecommendations.isNotEmpty()) {
            sectionDataList.add(SectionData(SectionType.GATSBY_RECOMMENDATIONS, gatsbyRecommendations))
        }
        if (friendRecommendations.isNotEmpty()) {
            sectionDataList.add(SectionData(SectionType.FRIEND_RECOMMENDATIONS, friendRecommendations))
        }
        // Drops friend-watched items whose uid already appears in friend recommendations, then
        // keeps at most 5. Example: watched [x,y] with recommended [y] leaves [x].
        val filteredFriendsWatchedMedia = mutableListOf<RecommendMedium>()
        friendsWatchedMedia.forEach { friendsWatchedMediaItem ->
            if (!friendRecommendations.any { friendRecommendationsItem ->
                    friendRecommendationsItem.uid == friendsWatchedMediaItem.uid
                }) {
                filteredFriendsWatchedMedia.add(friendsWatchedMediaItem)
            }
        }
        filteredFriendsWatchedMedia.take(5).takeIf { it.isNotEmpty() }?.let { filteredFriendsWatchedMedia ->
            sectionDataList.add(SectionData(SectionType.FRIEND_WATCHES, filteredFriendsWatchedMedia))
        }
        // postValue lets this run from any thread. Types missing from getHomeSections() get index
        // -1 and sort first.
        sections.postValue(sectionDataList.sortedBy { SectionType.getHomeSections().indexOf(it.type) })
    }

    fun fetchService(providerId: String) {
        viewModelScope.launch {
            // Nothing is posted when the fetch fails or returns no provider.
            providerRepository.fetchProviders(listOf(providerId)).data?.firstOrNull()?.let { provider ->
                selectedProvider.postValue(provider)
            }
        }
    }

    fun updateWatchlist(watchlist: List<Medium>?) {
        // This does nothing when watchlist is null, when no add tap set the flag, or when the new
        // list equals the current one, so no redundant rebuild happens.
        isEditingRecentlyWatches?.takeIf { watchlist != null }?.let { isEditingRecentlyWatches ->
            if (isEditingRecentlyWatches) {
                if (recentWatches == watchlist) {
                    return@updateWatchlist
                }
                recentWatches = watchlist!!
            } else {
                if (this.watchList == watchlist) {
                    return@updateWatchlist
                }
                this.watchList = watchlist!!
            }
            updateHomeData()
        }
    }

    fun updateUserInterestProviders() {
        val user = userRepository.userRawValue
        // favoriteProviders is keyed by the region from getRegion; the matching providers are
        // reduced to their non-null uids.
        val interestProviders = user?.favoriteProviders?.get(getRegion())?.let { region ->
            user.let { region.mapNotNull { it.uid } }
        }
        // provider.uid!! is evaluated only when interestProviders is non-null. With no favourites
        // for the region the result is an empty list, and a null repository value posts null.
        userInterestProviders.value = userRepository.interestProviders.value?.filterNotNull()?.filter { provider ->
            interestProviders != null && interestProviders.contains(provider.uid!!)
        }
    }

    fun trackScreenViewed() {
        Segment.trackScreen(Segment.ScreenName.HOMEPAGE)
    }
}
