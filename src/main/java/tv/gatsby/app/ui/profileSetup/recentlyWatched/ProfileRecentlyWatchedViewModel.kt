/*
 * Holds the state of the onboarding title picker: a paged media search and a separate list of
 * chosen titles. updateSearchKey writes the query into the shared searchMediaParams, which the
 * data source factory receives, and then refreshes. selectMedium prepends picks, skips duplicates
 * by uid and reports each pick to Segment. goToNextStep checks the count, then hands the picks and
 * their genres to the repository. init must inject before it reads the user.
 */
package tv.gatsby.app.ui.profileSetup.recentlyWatched

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import javax.inject.Inject

import tv.gatsby.app.App
import tv.gatsby.app.model.Medium
import tv.gatsby.app.model.SearchMediaParams
import tv.gatsby.app.pagelist.staticPage.BasePageKeyedDataSourceFactory
import tv.gatsby.app.pagelist.staticPage.BasePageKeyedListViewModel
import tv.gatsby.app.repository.UserRepository
import tv.gatsby.app.utils.analytics.Segment
import tv.gatsby.app.utils.liveData.SingleLiveEvent

open class ProfileRecentlyWatchedViewModel(application: Application) :
    BasePageKeyedListViewModel<Int, Medium>(application) {

    @Inject
    lateinit var userRepository: UserRepository

    /**
     * These bounds are open to subclasses. goToNextStep rejects fewer than minLimit picks, and
     * selectMedium ignores picks once maxLimit is reached.
     */
    open val minLimit = 1
    open val maxLimit = 26

    open val trackEventName = Segment.EventName.ADDED_TO_WATCHLIST
    open val trackScreenName = "onboarding"

    final override val countPerPage: Int = 20

    var errorMessageForMinimum = SingleLiveEvent<Int>()
    var goToNext = SingleLiveEvent<Void>()

    val medias = MutableLiveData<List<Medium>>()
    /**
     * Every emission maps to true, so the button is enabled as soon as medias has any value, even
     * the empty list set in init.
     */
    val isContinueEnabled: LiveData<Boolean> = medias.map {
        true
    }

    var searchKey = ""
    var searchMediaParams: SearchMediaParams

    init {
        inject()
        val user = userRepository.userRawValue

        searchMediaParams = SearchMediaParams(
            query = searchKey,
            age = user?.age,
            page = 0,
            perPage = 20
        )
        initModel()

        medias.value = emptyList()
    }

    private fun inject() {
        App.instance.appComponent.inject(this)
    }

    override fun getSourceFactory(): BasePageKeyedDataSourceFactory<Int, Medium> =
        MediumDataSourceFactory(
            searchMediaParams
        )

    fun updateSearchKey(searchKey: String?) {
        // A null or unchanged key keeps the current results and avoids a refresh.
        if (searchKey == null || this.searchKey == searchKey) {
            return
        }
        this.searchKey = searchKey
        this.searchMediaParams.query = searchKey
        refresh()
    }

    open fun selectMedium(medium: Medium) {
        medias.value?.forEach {
            if (it.uid == medium.uid) {
                return
            }
        }

        if ((medias.value?.size ?: 0) >= maxLimit) {
            return
        }

        trackSelectedMedium(medium)
        newlyAdded = true
        // The new pick goes first: with [A, B] selected, choosing C posts [C, A, B]. postValue
        // applies later, so medias.value keeps the old list until then.
        medias.postValue(mutableListOf<Medium>().apply {
            add(medium)
            medias.value?.let { addAll(it) }
        })
    }

    open fun deleteSelectedMedium(medium: Medium) {
        // Removes picks by equality, not by the uid match that selectMedium uses.
        medias.postValue(medias.value?.filterNot {
            it == medium
        })
    }

    fun goToNextStep() {
        if ((medias.value?.size ?: 0) < minLimit) {
            errorMessageForMinimum.value = (minLimit)
            return
        }

        userRepository.tmpWatchList = medias.value
        // Collects the genres of all picks in order and keeps repeats; titles with null genres add
        // nothing.
        userRepository.tmpInterestGenres = medias.value?.flatMap {
            it.genres ?: listOf()
        }
        goToNext.call()
    }

    var newlyAdded = false

    open fun trackScreenViewed() {
        Segment.trackScreen(Segment.ScreenName.TITLE_SELECTION)
    }

    private fun trackSelectedMedium(medium: Medium) {
        val batch = HashMap<String, Any>()

        medium.title?.let { batch["title"] = it }
        medium.genres?.apply {
            if (!this.isNullOrEmpty()) {
                batch["genre"] = this
            }
        }
        medium.overallRating?.let { batch["overallRating"] = it }
        batch["location"] = trackScreenName

        Segment.trackEvent(trackEventName, batch)
    }
}
