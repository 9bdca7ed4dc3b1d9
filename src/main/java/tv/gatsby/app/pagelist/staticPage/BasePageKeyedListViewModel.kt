/*
 * Turns the subclass's page-keyed source factory into a Listing: LiveData of PagedList with page
 * size and prefetch distance both set to countPerPage and placeholders on, network state switched
 * to the factory's latest source, and refresh and retry aimed at that source.
 */
package tv.gatsby.app.pagelist.staticPage

import android.app.Application

import androidx.lifecycle.switchMap
import androidx.paging.Config
import androidx.paging.toLiveData

/**
 * A simple ViewModel for paging items by PageKeyedDataSource (using page keys [Key])
 */
abstract class BasePageKeyedListViewModel<Key : Any, Value : Any>(application: Application)
    : BasePageListViewModel<Value>(application) {

    companion object {
        const val PREFETCH_COUNT = 5
    }

    abstract fun getSourceFactory(): BasePageKeyedDataSourceFactory<Key, Value>

    override val dataListing: Listing<Value>
        get() {
            // With the default countPerPage of 20, pages hold 20 items, a load starts within 20
            // items of the loaded edge, and the first load asks for three pages, 60 items.
            val sourceFactory = getSourceFactory()

            // We'll call `toLiveData` from the paging library.
            val livePagedList =
                sourceFactory.toLiveData(
                    config = Config(
                        pageSize = countPerPage,
                        prefetchDistance = countPerPage,
                        enablePlaceholders = true
                    )
                )

            // We use toLiveData Transformations.switchMap for dataSource.networkState
            val refreshState = sourceFactory.sourceLiveData.switchMap {
                it.networkState
            }

            // Refresh and retry read sourceLiveData.value only when invoked, so they do nothing
            // until the first source is posted.
            return Listing(
                pagedList = livePagedList,
                networkState = refreshState,
                refresh = {
                    sourceFactory.sourceLiveData.value?.invalidate()
                },
                retry = {
                    sourceFactory.sourceLiveData.value?.retryAllFailed()
                }
            )
        }
}
