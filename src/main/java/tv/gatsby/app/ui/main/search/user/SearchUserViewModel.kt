/*
 * Drives a user search screen: it builds search parameters, hands them to a data source factory
 * for the paged user list, and separately fills a "people you may know" section. searchData must
 * run first, because it creates searchParams; until then updateSearchKey does nothing. A new key
 * updates the query on those parameters and refreshes the list. The people section first shows
 * placeholder users, then the fetched users. If access isn't allowed or no location is given, it
 * shows an access card instead. Click listeners and event fields pass navigation and location
 * requests out to the screen.
 */
package tv.gatsby.app.ui.main.search.user

import android.app.Application
import android.location.Location
import androidx.lifecycle.viewModelScope
import java.util.Collections
import javax.inject.Inject
import kotlinx.coroutines.launch
import tv.gatsby.app.model.SearchUserParams
import tv.gatsby.app.model.SectionData
import tv.gatsby.app.model.SectionType
import tv.gatsby.app.model.User
import tv.gatsby.app.pagelist.staticPage.BasePageKeyedDataSourceFactory
import tv.gatsby.app.pagelist.staticPage.BasePageKeyedListViewModel
import tv.gatsby.app.repository.UserRepository
import tv.gatsby.app.ui.base.adapter.OnItemClickListener
import tv.gatsby.app.ui.main.home.OnSectionItemListener
import tv.gatsby.app.utils.analytics.Segment
import tv.gatsby.app.utils.liveData.SingleLiveEvent

class SearchUserViewModel(application: Application) : BasePageKeyedListViewModel<Int, User>(application) {

    init {
        this.app.appComponent.inject(this)
    }

    @Inject
    lateinit var userRepository: UserRepository

    var errorMessage = SingleLiveEvent<String>()
    lateinit var searchParams: SearchUserParams
    var sections = SingleLiveEvent<List<SectionData>>()
    var goToUserProfile = SingleLiveEvent<User>()
    var getUserLocation = SingleLiveEvent<Void>()
    var searchKey = ""

    /**
     * searchParams is lateinit, so this read throws if the factory is requested before searchUsers
     * has assigned it.
     */
    override fun getSourceFactory(): BasePageKeyedDataSourceFactory<Int, User> {
        return SearchUserDataSourceFactory(searchParams)
    }

    override val countPerPage: Int = 30

    fun searchData() {
        // Search users
        searchUsers()

        // Fetching people you may know
        if (!userRepository.allowedAccess) {
            sections.value = listOf(SectionData(SectionType.ACCESS, false))
            return
        }

        fetchPeopleYouMayKnow()
    }

    private fun searchUsers() {
        // Get User ID
        val uid = userRepository.userRawValue?.uid ?: return
        searchParams = SearchUserParams(uid, false, searchKey, 0, countPerPage)
        initModel()
    }

    fun updateSearchKey(searchKey: String?) {
        // Skips the refresh when the search hasn't started, the key is null, or the key is
        // unchanged; typing "ann" twice triggers one refresh.
        if (!::searchParams.isInitialized ||
                searchKey == null ||
                this.searchKey == searchKey) return

        this.searchKey = searchKey
        // The query is changed on the existing params object, so refresh reuses the same
        // parameters with the new key.
        searchParams.query = this.searchKey
        refresh()
    }

    fun fetchPeopleYouMayKnow() {
        viewModelScope.launch {
            val uid = userRepository.userRawValue?.uid ?: return@launch

            // Setup loading
            val items = Collections.nCopies(5, User())
            setPeoples(items)

            // Request
            val result = userRepository.fetchPeopleYouMayKnow(uid)

            // When data is null, only the error is posted, and the placeholder section stays on
            // screen.
            result.data?.let {
                setPeoples(it)
            } ?: run {
                errorMessage.postValue(result.errorMessage)
            }
        }
    }

    fun updateUserLocation(location: Location?) {
        location?.let {
            viewModelScope.launch {

                // Create params
                val lat = it.latitude
                val lng = it.longitude
                val params = mapOf("location" to mapOf("lat" to lat, "lng" to lng))
                userRepository.updateUserInfo(params)
                // Access is marked allowed only after the location update call returns; the list
                // is then fetched again.
                userRepository.allowedAccess = true
                fetchPeopleYouMayKnow()
            }
        } ?: run {
            sections.value = listOf(SectionData(SectionType.ACCESS, false))
        }
    }

    private fun setPeoples(items: List<User>) {
        val first = items.firstOrNull()
        // An empty list also counts as no data: firstOrNull gives null, so the uid check is null
        // and isSkeleton is true.
        val noData = first?.uid == null
        sections.postValue(listOf(SectionData(SectionType.PEOPLE, items, isSkeleton = noData)))
    }

    // ---------------------------------------------------
    // LISTENER
    // ---------------------------------------------------

    val onPeopleMayYouKnowClickListener = object : OnSectionItemListener<Any> {
        override fun onClickSectionItem(type: SectionType, data: Any?) {
            when (type) {
                SectionType.ACCESS -> {
                    // The access card is redrawn with true before the screen is asked for the
                    // location.
                    sections.value = listOf(SectionData(SectionType.ACCESS, true))
                    getUserLocation.call()
                }

                else -> {
                    // The safe cast gives null when data isn't a User.
                    goToUserProfile.value = data as? User
                }
            }
        }
    }

    val onUserClickListener = object : OnItemClickListener<User> {
        override fun onItemClicked(item: User, position: Int) {
            goToUserProfile.value = item
        }
    }

    // ---------------------------------------------------
    // ANALYTICS
    // ---------------------------------------------------

    fun trackScreenViewed() {
        Segment.trackScreen(Segment.ScreenName.SEARCH_FRIENDS)
    }
}
