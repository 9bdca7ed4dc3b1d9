/*
 * Loads user search results page by page for a paged list, going forward only. loadInitial
 * requests page 0 and loadAfter requests the page in its key, both on an IO coroutine that posts
 * loading, loaded, empty or error states. The shared SearchUserParams has its page set and is sent
 * inside one mutex, so another source cannot change the page between those two steps. A page
 * shorter than perPage ends paging with a null next key. On failure, retry holds a lambda that
 * repeats the same load.
 */
package tv.gatsby.app.ui.main.search.user

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import tv.gatsby.app.App
import tv.gatsby.app.model.SearchUserParams
import tv.gatsby.app.model.User
import tv.gatsby.app.pagelist.staticPage.BasePageKeyedDataSource
import tv.gatsby.app.repository.FunctionRepository
import tv.gatsby.app.utils.analytics.Segment
import tv.gatsby.app.utils.api.NetworkState

/**
 * When hideTopUsers is false, two placeholder users are put at the front of the first page.
 */
class SearchUserDataSource(private val searchParams: SearchUserParams, private val hideTopUsers:Boolean= true) :
    BasePageKeyedDataSource<Int, User>() {
    @Inject
    lateinit var functionRepository: FunctionRepository

    /**
     * Injection runs at construction, so functionRepository is set before any load uses it.
     */
    init {
        App.instance.appComponent.inject(this)
    }

    /**
     * The lock lives in the companion so every instance shares it, since the factory gives each
     * data source the same params object.
     */
    companion object {
        // Guards the page field of the shared params from setting it to the request that reads it.
        private val pageLock = Mutex()
    }


    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, User>
    ) {
        coroutineScope.launch(Dispatchers.IO) {
            networkState.postValue(NetworkState.LOADING_INITIAL)
            // The lock is held for the whole request, so searches from different sources run one
            // at a time.
            val response = pageLock.withLock {
                searchParams.page = 0
                functionRepository.searchUsers(searchParams)
            }
            Segment.trackEvent(Segment.EventName.SEARCHED_FOR_USERS)
            val data = response.data
            if (data != null) {
                // The copy lets the placeholders be inserted at the front of the list.
                val mutableData=data.toMutableList()
                // Placeholder rows for the share and top-10 sections
                if(!hideTopUsers){
                    mutableData.add(0,User("share_medium"))
                    mutableData.add(1,User("top_10_user"))
                }
                // This is only reached when the response is empty and hideTopUsers is true; null
                // keys mean no further pages load.
                if (mutableData.isEmpty()){
                    networkState.postValue(NetworkState.EMPTY)
                    callback.onResult(mutableData, null, null)
                }
                else {
                    // The size counts the placeholders: with perPage 20, 18 users plus 2
                    // placeholders gives 20 and next key 1, while 12 users alone gives null.
                    val nextPage =
                        if (mutableData.size < searchParams.perPage) null else 1
                    networkState.postValue(NetworkState.INITIAL_LOADED)
                    callback.onResult(mutableData, null, nextPage)
                }
            } else {
                // Retry repeats the initial load with the same params and callback.
                retry = { loadInitial(params, callback) }
                networkState.postValue(NetworkState.error(response.errorMessage ?: "Unknown error"))
            }
        }
    }

    /**
     * Paging never runs backward from page 0, so this does nothing.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, User>) {}

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, User>) {
        coroutineScope.launch(Dispatchers.IO) {
            networkState.postValue(NetworkState.LOADING_MORE)
            val response = pageLock.withLock {
                searchParams.page = params.key
                functionRepository.searchUsers(searchParams)
            }
            Segment.trackEvent(Segment.EventName.SEARCHED_FOR_USERS)
            val data = response.data
            if (data != null) {
                // A successful page clears any stored retry.
                retry = null
                // For example, key 3 returning a full page gives next key 4, and a short page ends
                // paging.
                val nextPage = if (data.size < searchParams.perPage) null else params.key + 1
                networkState.postValue(NetworkState.MORE_LOADED)
                callback.onResult(data, nextPage)
            } else {
                retry = { loadAfter(params, callback) }
                networkState.postValue(NetworkState.error(response.errorMessage ?: "Unknown error"))
            }
        }
    }

}
