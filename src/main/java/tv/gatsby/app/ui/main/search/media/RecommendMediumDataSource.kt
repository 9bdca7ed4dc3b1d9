/*
 * Pages search results for recommended media and enriches each returned medium with the sender
 * ids, sender infos and sender users of its matching entry in the supplied recommend list. Each
 * load runs on the IO dispatcher. It sets the page on the shared search params and queries the
 * function repository. It then fetches the users behind the matching recommends' sender infos and
 * merges everything into the page. Progress and errors are posted to networkState, and a failed
 * load stores a retry lambda that reruns the same request.
 */
package tv.gatsby.app.ui.main.search.media

import androidx.paging.PageKeyedDataSource
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tv.gatsby.app.App
import tv.gatsby.app.model.Medium
import tv.gatsby.app.model.RecommendMedium
import tv.gatsby.app.model.SearchMediaParams
import tv.gatsby.app.pagelist.staticPage.BasePageKeyedDataSource
import tv.gatsby.app.repository.FunctionRepository
import tv.gatsby.app.repository.UserRepository
import tv.gatsby.app.utils.api.NetworkState

class RecommendMediumDataSource(
    private val searchParams: SearchMediaParams,
    private val recommends: List<RecommendMedium>
) : BasePageKeyedDataSource<Int, Medium>() {

    companion object {
        // Maximum number of senders fetched per recommended medium
        private const val SENDER_LIMIT = 10
    }

    @Inject
    lateinit var functionRepository: FunctionRepository

    @Inject
    lateinit var userRepository: UserRepository

    init {
        // Injection has to run here, before any load method reads the lateinit repositories.
        App.instance.appComponent.inject(this)
    }

    override fun loadInitial(
        params: PageKeyedDataSource.LoadInitialParams<Int>,
        callback: PageKeyedDataSource.LoadInitialCallback<Int, Medium>
    ) {
        coroutineScope.launch(Dispatchers.IO) {
            networkState.postValue(NetworkState.LOADING_INITIAL)

            // The params object is shared and mutated in place, so every load must set the page
            // before calling the repository.
            searchParams.page = 0
            val responsePair = functionRepository.searchRecommendMedia(searchParams)
            val response = responsePair.data
            if (response != null) {
                // Sender ids of the recommends that appear in this page
                val people = recommends
                    .filter { recommend -> response.any { it.uid == recommend.uid } }
                    .mapNotNull { media -> media.senderInfos?.mapNotNull { it.userId }?.take(SENDER_LIMIT) }
                    .flatten()
                    .distinct()
                // The ids come from senderInfos' userId, with at most SENDER_LIMIT per recommend,
                // and duplicates across recommends are fetched once.
                val responsePair2 = userRepository.fetchUsers(people)
                val users = responsePair2.data
                if (users != null) {
                    // Media with no matching recommend are dropped here, so a page can end up
                    // shorter than perPage.
                    val list = response.mapNotNull { media ->
                        recommends.find { it.uid == media.uid }?.let { recommend ->
                            media.senderIds = recommend.senderIds
                            // The senders list keeps only the fetched users whose uid is listed in
                            // this recommend's senderIds.
                            media.senders = users.filter { user -> recommend.senderIds?.contains(user.uid) == true }
                            media.senderInfos = recommend.senderInfos
                            media
                        }
                    }
                    var key: Int? = null
                    if (list.isEmpty()) {
                        networkState.postValue(NetworkState.EMPTY)
                        callback.onResult(list, null, null)
                    } else {
                        // For example, with perPage 20 a list of 20 items gives next key 1, while
                        // a list of 12 gives null and paging stops.
                        key = if (list.size < searchParams.perPage) null else 1
                        networkState.postValue(NetworkState.INITIAL_LOADED)
                        callback.onResult(list, null, key)
                    }
                } else {
                    val state = NetworkState.error(responsePair2.errorMessage ?: "Getting User error")
                    // Retrying reruns the whole initial load with the same callback, including the
                    // search request.
                    retry = { loadInitial(params, callback) }
                    networkState.postValue(state)
                }
            } else {
                val state = NetworkState.error(responsePair.errorMessage ?: "Unknown error")
                retry = { loadInitial(params, callback) }
                networkState.postValue(state)
            }
        }
    }

    override fun loadAfter(
        params: PageKeyedDataSource.LoadParams<Int>,
        callback: PageKeyedDataSource.LoadCallback<Int, Medium>
    ) {
        coroutineScope.launch(Dispatchers.IO) {
            networkState.postValue(NetworkState.LOADING_MORE)

            searchParams.page = params.key
            val responsePair = functionRepository.searchRecommendMedia(searchParams)
            val response = responsePair.data
            if (response != null) {
                // Sender ids of the recommends that appear in this page
                val people = recommends
                    .filter { recommend -> response.any { it.uid == recommend.uid } }
                    .mapNotNull { media -> media.senderInfos?.mapNotNull { it.userId }?.take(SENDER_LIMIT) }
                    .flatten()
                    .distinct()
                val responsePair2 = userRepository.fetchUsers(people)
                val users = responsePair2.data
                if (users != null) {
                    // Unlike loadInitial, only RecommendMedium instances are kept, and those with
                    // no matching recommend stay in the page without sender data.
                    val list = response.mapNotNull { media ->
                        (media as? RecommendMedium)?.also { recommendMedium ->
                            recommends.find { it.uid == recommendMedium.uid }?.let { recommend ->
                                recommendMedium.senderIds = recommend.senderIds
                                recommendMedium.senderInfos = recommend.senderInfos
                                recommendMedium.senders =
                                    users.filter { user -> recommend.senderIds?.contains(user.uid) == true }
                            }
                        }
                    }
                    // A successful page clears any stored retry so a later retry cannot replay an
                    // old request.
                    retry = null
                    // The next key is the current page plus one. For example, a full page at key 3
                    // gives key 4.
                    val key = if (list.size < searchParams.perPage) null else params.key + 1
                    networkState.postValue(NetworkState.MORE_LOADED)
                    callback.onResult(list, key)
                } else {
                    val state = NetworkState.error(responsePair2.errorMessage ?: "Unknown error")
                    retry = { loadAfter(params, callback) }
                    networkState.postValue(state)
                }
            } else {
                val state = NetworkState.error(responsePair.errorMessage ?: "Unknown error")
                retry = { loadAfter(params, callback) }
                networkState.postValue(state)
            }
        }
    }

    /**
     * Nothing is loaded backwards, because loadInitial always passes a null previous key.
     */
    override fun loadBefore(
        params: PageKeyedDataSource.LoadParams<Int>,
        callback: PageKeyedDataSource.LoadCallback<Int, Medium>
    ) { }
}
