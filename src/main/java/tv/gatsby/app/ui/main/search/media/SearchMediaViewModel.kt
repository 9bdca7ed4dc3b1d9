/*
 * A ViewModel for a paged media search with a list of selectable mood filters. The filters start
 * as the defaults, then genre and extra-provider entries are inserted later in order of type
 * ordinal, and updateFilters keeps the PROVIDER entries in step with a given provider list.
 * Tapping a filter or changing the query calls reloadSectionInfo. That method picks a source by
 * searchType, and searchMedias then writes the selected filters into the shared searchParams
 * before calling initModel or refresh. The UI receives clone()d copies of the filters through
 * postFilters, while the live list stays private to the ViewModel.
 */
package tv.gatsby.app.ui.main.search.media

import android.app.Application
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tv.gatsby.app.model.Medium
import tv.gatsby.app.model.MediumInfo
import tv.gatsby.app.model.MoodFilter
import tv.gatsby.app.model.MoodFilterType
import tv.gatsby.app.model.Provider
import tv.gatsby.app.model.RecommendMedium
import tv.gatsby.app.model.SearchMediaParams
import tv.gatsby.app.model.SearchMediaType
import tv.gatsby.app.pagelist.staticPage.BasePageKeyedDataSourceFactory
import tv.gatsby.app.pagelist.staticPage.BasePageKeyedListViewModel
import tv.gatsby.app.repository.CountryRepository
import tv.gatsby.app.repository.GeneralRepository
import tv.gatsby.app.repository.ProviderRepository
import tv.gatsby.app.repository.RemoteConfigRepository
import tv.gatsby.app.repository.UserRepository
import tv.gatsby.app.ui.base.adapter.OnItemClickListener
import tv.gatsby.app.ui.profileSetup.recentlyWatched.MediumDataSourceFactory
import tv.gatsby.app.ui.profileSetup.recentlyWatched.OnMediumItemClickListener
import tv.gatsby.app.utils.analytics.Segment
import tv.gatsby.app.utils.api.State
import tv.gatsby.app.utils.getCurrentRegion
import tv.gatsby.app.utils.liveData.SingleLiveEvent

class SearchMediaViewModel(application: Application) :
    BasePageKeyedListViewModel<Int, Medium>(application) {

    /**
     * Matched against SearchMediaType ordinals in getSourceFactory and reloadSectionInfo. A value
     * that matches no ordinal falls through to the plain search branch.
     */
    var searchType = 0
    val errorMessage = SingleLiveEvent<String>()
    val selectMedium = SingleLiveEvent<Medium>()
    val postFilters = SingleLiveEvent<List<MoodFilter>>()
    val goToRecommendUsers = SingleLiveEvent<String>()

    val onMediumItemClickListener = object : OnMediumItemClickListener {
        override fun onItemClicked(item: Medium) {
            selectMedium.value = item
        }

        override fun onClickRecommendUsers(medium: Medium) {
            goToRecommendUsers.value = medium.uid
        }

    }
    val onMoodFilterClickListener = object : OnItemClickListener<MoodFilter> {
        override fun onItemClicked(item: MoodFilter, position: Int) {
            // Flips the entry at position in the live list, so position must be a valid index of
            // filters, or get throws. The UI is then sent clone()d copies and the search reloads
            // with the new selection.
            filters?.get(position)?.let { it.isSelected = !it.isSelected }
            postFilters.value = filters.map { it.clone() }
            reloadSectionInfo()
        }
    }
    @Inject
    lateinit var userRepository: UserRepository
    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository
    @Inject
    lateinit var countryRepository: CountryRepository
    @Inject
    lateinit var providerRepository: ProviderRepository
    @Inject
    lateinit var generalRepository: GeneralRepository

    /**
     * Starts empty, and updateSearchKey only changes it when a different non-null key arrives.
     */
    private var searchKey: String = ""
    private var recommends: List<RecommendMedium>? = listOf()
    private var recentWatches: List<MediumInfo>? = listOf()
    private var watchlist: List<MediumInfo>? = listOf()
    /**
     * Stays true until a reload reaches searchMedias. The first such reload calls initModel and
     * later ones call refresh. In RECOMMENDS mode, an empty recommendation list leaves it
     * unchanged.
     */
    private var isFirstLoad = true

    internal val filters: MutableList<MoodFilter> = mutableListOf()

    private lateinit var searchParams: SearchMediaParams

    init {
        // Injection must run before the next line reads remoteConfigRepository, because the
        // lateinit field would throw if read uninitialized.
        app.appComponent.inject(this)
        filters.addAll(MoodFilter.getDefaultFilters(app, remoteConfigRepository.remoteConfig.value))
        postFilters.value = filters.map {it.clone()}
        searchParams = SearchMediaParams(
            query = searchKey,
            page = 0,
            perPage = countPerPage
        )
        // Both fetches run as separate coroutines, and each splices its entries into filters when
        // its Success arrives.
        fetchGenres()
        fetchOtherProviders()
    }

    private fun getRegion(): String {
        return getCurrentRegion(
            app,
            userRepository.userRawValue,
            countryRepository.countries.value
        )
    }

    internal fun getInterestCountryProviders(): List<Provider> {
        return userRepository.getInterestCountryProviders(getRegion())
    }

    override fun getSourceFactory(): BasePageKeyedDataSourceFactory<Int, Medium> {
        // The RECOMMENDS factory also gets the recommends list stored by the last
        // reloadSectionInfo. Every other value, including an unmatched searchType, uses
        // MediumDataSourceFactory with searchParams only.
        return when (SearchMediaType.values().firstOrNull { it.ordinal == searchType }) {
            SearchMediaType.RECOMMENDS -> RecommendMediumDataSourceFactory(searchParams, recommends.orEmpty())
            else -> MediumDataSourceFactory(searchParams)
        }
    }

    fun updateSearchKey(searchKey: String?) {
        // A null key or a repeat of the current key is ignored, so no reload happens.
        if (searchKey != null && this.searchKey != searchKey) {
            this.searchKey = searchKey
            searchParams.query = searchKey
            reloadSectionInfo()
        }
    }

    fun updateFilters(providers: List<Provider?>) {
        // Providers that are null or have a null uid are dropped, and each filter's value is the
        // provider uid.
        val interestProviders =
            providers.mapNotNull { it?.uid?.let { uid -> MoodFilter(uid, it.clearName, MoodFilterType.PROVIDER, uid) } }
        // Drops PROVIDER entries whose value matches none of the new interest providers; filters
        // of every other type are kept.
        filters.removeAll { filter ->
            if (filter.type == MoodFilterType.PROVIDER) {
                interestProviders.firstOrNull { it.value == filter.value } == null
            } else {
                false
            }
        }
        // Only providers not yet present are added, so entries already in the list keep their
        // isSelected state. For example, if filters hold PROVIDER a and b and the new list is [b,
        // c], then a is removed, b is kept and c is added.
        val newProviders = interestProviders.filter { provider ->
            filters.none { it.type == MoodFilterType.PROVIDER && it.value == provider.value }
        }
        // New providers go just before the first filter whose type ordinal is above PROVIDER,
        // which keeps the list grouped by type order. If there is no such filter, they are
        // appended at the end.
        val index = filters.indexOfFirst { it.type.ordinal > MoodFilterType.PROVIDER.ordinal }

        if (index < 0) {
            filters.addAll(newProviders)
        } else {
            filters.addAll(index, newProviders)
        }
        // This publishes the new list but does not reload the search.
        postFilters.value = filters.map { it.clone() }
    }

    private fun fetchGenres() {
        viewModelScope.launch {
            generalRepository.getGenres().collect {
                when (it) {
                    is State.Success -> {
                        // Genres are sorted by name, with null names first under sortedBy, and the
                        // genre name is used as the filter value.
                        val genres = it.data?.sortedBy { genre -> genre.name }?.map {genre ->
                            MoodFilter(
                                genre.uid,
                                genre.name,
                                MoodFilterType.GENRE,
                                genre.name.orEmpty()
                            )
                        } ?: emptyList()
                        // The same grouping rule as in updateFilters, here placed before the first
                        // type ordered after GENRE.
                        val index = filters.indexOfFirst { filter -> filter.type.ordinal > MoodFilterType.GENRE.ordinal }

                        if (index < 0) {
                            filters.addAll(genres)
                        } else {
                            filters.addAll(index, genres)
                        }
                        postFilters.postValue(filters.map { filter -> filter.clone() })
                    }
                    is State.Failed -> {
                        errorMessage.postValue(it.errorMessage)
                    }
                    else -> {}
                }
            }
        }
    }
    private fun fetchOtherProviders() {
        viewModelScope.launch {
            providerRepository.fetchSearchFilterProviders(getRegion()).collect {
                when (it) {
                    is State.Success -> {
                        // Providers in the interest list at the time of this Success are left out
                        // here, so they appear only as PROVIDER filters and not also as
                        // EXTRA_PROVIDER ones.
                        val interestProviderIds = getInterestCountryProviders().mapNotNull { provider ->  provider.uid }
                        val otherProviders = it.data?.filter { provider ->
                            !interestProviderIds.contains(provider.uid)
                        }?.sortedBy { provider -> provider.clearName }?.map { provider ->
                            MoodFilter(
                                provider.uid,
                                provider.clearName,
                                MoodFilterType.EXTRA_PROVIDER,
                                provider.uid.orEmpty()
                            )
                        } ?: emptyList()
                        val index = filters.indexOfFirst { filter -> filter.type.ordinal > MoodFilterType.EXTRA_PROVIDER.ordinal }

                        if (index < 0) {
                            filters.addAll(otherProviders)
                        } else {
                            filters.addAll(index, otherProviders)
                        }
                        postFilters.postValue(filters.map { filter -> filter.clone() })
                    }
                    is State.Failed -> {
                        errorMessage.postValue(it.errorMessage)
                    }
                    else -> {}
                }
            }
        }
    }

    fun reloadSectionInfo(){
        viewModelScope.launch {
            // With no current user the reload returns without searching or reporting anything.
            val userId = userRepository.userRawValue?.uid ?: return@launch

            when (SearchMediaType.values().firstOrNull { it.ordinal == searchType }) {
                SearchMediaType.RECOMMENDS -> {
                    val result = userRepository.fetchFriendsRecommendationMedia(userId, false, false)

                    if (result.data != null) {
                        // Each medium's senderInfos is re-sorted so the most recent updatedAt
                        // comes first.
                        recommends = result.data?.map { medium ->
                            medium.senderInfos = medium.senderInfos?.sortedByDescending { userInfo -> userInfo.updatedAt }
                            medium
                        }
                        // An empty recommendation list triggers no search at all.
                        if (recommends.isNullOrEmpty().not()) {
                            // The search is limited to the recommended media uids.
                            searchMedias(result.data?.mapNotNull { medium -> medium.uid })
                            isFirstLoad = false
                        }
                    } else {
                        errorMessage.postValue(result.errorMessage)
                    }
                }
                SearchMediaType.WATCH_LIST -> {
                    val result = userRepository.fetchUserWatchList(userId)

                    if (result.data != null) {
                        watchlist = result.data
                        // The watchlist and recent-watch branches limit the search by each entry's
                        // mediumId, and they run the search even when the list is empty.
                        searchMedias(result.data?.mapNotNull { medium -> medium.mediumId })
                        isFirstLoad = false
                    } else {
                        errorMessage.postValue(result.errorMessage)
                    }
                }
                SearchMediaType.RECENT_WATCH -> {
                    val result = userRepository.fetchUserRecentWatchList(userId)

                    if (result.data != null) {
                        recentWatches = result.data
                        searchMedias(result.data?.mapNotNull { medium -> medium.mediumId })
                        isFirstLoad = false
                    } else {
                        errorMessage.postValue(result.errorMessage)
                    }
                }
                else -> {
                    // The plain branch passes no ids, so mediumIds is set to null and the search
                    // is not limited to a set of media.
                    searchMedias()
                    isFirstLoad = false
                }
            }
        }
    }

    private fun searchMedias(mediumIds: List<String>? = null) {
        val selectedFilters = filters.filter { it.isSelected }
        val mediumTypeFilters = selectedFilters.filter { it.type == MoodFilterType.MEDIUM_TYPE }
        // A medium type is sent only when exactly one MEDIUM_TYPE filter is selected. With none,
        // or two or more, the type is null and no type limit applies.
        val mediumType = if (mediumTypeFilters.size == 1) {
            mediumTypeFilters.firstOrNull()?.value as? String
        } else {
            null
        }
        val monetizationFilters = selectedFilters.filter { it.type == MoodFilterType.MONETIZATION_TYPE }.mapNotNull { it.value as? String }
        val releasedFilters = selectedFilters.filter { it.type == MoodFilterType.RELEASED_ON }.mapNotNull { it.value as? Long }
        // Only the first selected RELEASED_ON value that is a Long is used.
        val releasedOn = releasedFilters.firstOrNull()
        val watchProviderIds = selectedFilters.filter { it.type == MoodFilterType.PROVIDER || it.type == MoodFilterType.EXTRA_PROVIDER }.mapNotNull { it.value as? String }
        val genres = selectedFilters.filter { it.type == MoodFilterType.GENRE }.mapNotNull { it.value as? String }
        // OVERALL_RATING values are lists, and their Int members are merged into one list. For
        // example, [3, 4] and [5] become [3, 4, 5].
        val ratings = selectedFilters.filter { it.type == MoodFilterType.OVERALL_RATING }.mapNotNull { (it.value as? List<*>)?.mapNotNull { r -> r as? Int } }.flatten()
        val searchTypes = mutableListOf<String>()

        // Extra search types are chosen by filter title, so they depend on the exact titles "Free"
        // and "New Release".
        if (selectedFilters.filter { it.type == MoodFilterType.MONETIZATION_TYPE }.firstOrNull { it.title == "Free" } != null) {
            searchTypes.add("free")
        }
        if (selectedFilters.filter { it.type == MoodFilterType.RELEASED_ON }.firstOrNull { it.title == "New Release" } != null) {
            searchTypes.add("new release")
        }

        searchParams.query = searchKey
        searchParams.type = mediumType
        searchParams.monetizationTypes = monetizationFilters.ifEmpty { null }
        searchParams.providers = watchProviderIds.ifEmpty { null }
        // Genres are joined into a single expression, so Drama and Comedy give "genres: 'Drama'
        // AND genres: 'Comedy'". No genres give null.
        searchParams.genreFilter = genres.ifEmpty { null }?.joinToString(
            " AND "
        ) { "genres: '$it'" }
        searchParams.releasedFrom = releasedOn
        searchParams.overallRatings = ratings.ifEmpty { null }
        searchParams.mediumIds = mediumIds
        // Unlike genreFilter, this is set to the raw list even when it is empty.
        searchParams.genres = genres
        searchParams.types = searchTypes.ifEmpty { null }

        // Every searchParams field is rewritten on each call before loading, so earlier selections
        // do not carry over.
        if (isFirstLoad) {
            initModel()
        } else {
            refresh()
        }
        // Reports which of the default filters are among the selected ones
        viewModelScope.launch(Dispatchers.Default) {
            // The defaults are rebuilt on Dispatchers.Default and matched to the selection by uid,
            // using the selectedFilters list computed above.
            val defaultFilters = MoodFilter.getDefaultFilters(app, remoteConfigRepository.remoteConfig.value)
            val selectedUids = selectedFilters.mapNotNull { it.uid }

            defaultFilters
                    .filter { selectedUids.contains(it.uid) }
                    .takeIf { it.isNotEmpty() }
                    ?.let {
                        // The event is sent only when at least one default filter is selected, and
                        // it carries those filters' titles.
                        val params = mapOf("filter_recommended" to it.mapNotNull { filter -> filter.title })
                        Segment.trackEvent(Segment.EventName.SEARCH_RECOMMENDED, params)
                    }
        }
    }
}
