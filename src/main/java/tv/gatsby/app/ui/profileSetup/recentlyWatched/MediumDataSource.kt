/*
 * Loads media search results from FunctionRepository into paging, keyed by a zero-based page
 * number. Both loads run on the IO dispatcher and write the page into the shared, mutable
 * searchParams before the request. They also log a search event when a query is present and
 * publish their progress through networkState. When a response carries no data, they store a retry
 * lambda that reruns the same load with the same callback, and then post an error state.
 */
package tv.gatsby.app.ui.profileSetup.recentlyWatched

import androidx.paging.PageKeyedDataSource
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tv.gatsby.app.App
import tv.gatsby.app.model.Medium
import tv.gatsby.app.model.SearchMediaParams
import tv.gatsby.app.pagelist.staticPage.BasePageKeyedDataSource
import tv.gatsby.app.repository.FunctionRepository
import tv.gatsby.app.utils.analytics.Segment
import tv.gatsby.app.utils.api.NetworkState

class MediumDataSource(private val searchParams: SearchMediaParams) : BasePageKeyedDataSource<Int, Medium>() {
    @Inject
    lateinit var functionRepository: FunctionRepository

    init {
        App.instance.appComponent.inject(this)
    }

    override fun loadInitial(params: PageKeyedDataSource.LoadInitialParams<Int>,
                             callback: PageKeyedDataSource.LoadInitialCallback<Int, Medium>) {
        coroutineScope.launch(Dispatchers.IO) {
            // update network states.
            networkState.postValue(NetworkState.LOADING_INITIAL)
            // The initial load always asks for page 0, whatever page a previous load left in
            // searchParams.
            searchParams.page = 0

            if (!searchParams.query.isNullOrEmpty()) {
                Segment.trackEvent(Segment.EventName.TITLE_SEARCHED, searchParams.toMapForSegment())
            }
            val response = functionRepository.searchMedia(searchParams)
            val results = response.data
            if (results != null) {
                // An empty result with null keys ends paging, and EMPTY lets the UI show an empty
                // state.
                if (results.isEmpty()) {
                    networkState.postValue(NetworkState.EMPTY)
                    callback.onResult(results, null, null)
                } else {
                    // A full page means more may follow: with perPage 20, 20 results give next key
                    // 1, while 15 give null and paging stops.
                    val nextPage: Int? = if (results.size < searchParams.perPage) null else 1
                    networkState.postValue(NetworkState.INITIAL_LOADED)
                    callback.onResult(results, null, nextPage)
                }
            } else {
                val errorMsg = response.errorMessage
                val networkError = NetworkState.error(errorMsg ?: "Unknown error")
                // Keeps the original params and callback, so a retry delivers into the same paging
                // request.
                retry = {
                    loadInitial(params, callback)
                }
                networkState.postValue(networkError)
            }
        }
    }

    override fun loadBefore(params: PageKeyedDataSource.LoadParams<Int>,
                            callback: PageKeyedDataSource.LoadCallback<Int, Medium>) {
        // ignored, since we only ever append to our initial load
    }

    override fun loadAfter(params: PageKeyedDataSource.LoadParams<Int>,
                           callback: PageKeyedDataSource.LoadCallback<Int, Medium>) {
        coroutineScope.launch(Dispatchers.IO) {
            networkState.postValue(NetworkState.LOADING_MORE)
            // params.key is the next key returned by the previous successful load.
            searchParams.page = params.key
            if (!searchParams.query.isNullOrEmpty()) {
                Segment.trackEvent(Segment.EventName.TITLE_SEARCHED, searchParams.toMapForSegment())
            }
            val response = functionRepository.searchMedia(searchParams)
            val results = response.data
            if (results != null) {
                // Clears any earlier retry, so a stale failed load is not rerun after this
                // success.
                retry = null
                // With key 1 and perPage 20, a full page of 20 gives next key 2, and a short page
                // ends paging.
                val nextPage: Int? = if (results.size >= searchParams.perPage) (params.key + 1) else null
                networkState.postValue(NetworkState.MORE_LOADED)
                callback.onResult(results, nextPage)
            } else {
                val errorMsg = response.errorMessage
                val networkError = NetworkState.error(errorMsg ?: "Unknown error")

                retry = {
                    loadAfter(params, callback)
                }
                networkState.postValue(networkError)
            }
        }
    }
}
