/*
 * Turns the subclass's item-keyed source factory into a Listing: LiveData of PagedList loading 20
 * items at a time, network state switched to whichever source the factory created last, and
 * refresh and retry aimed at that same current source.
 */
package tv.gatsby.app.pagelist.staticPage

import android.app.Application

import androidx.lifecycle.switchMap
import androidx.paging.Config
import androidx.paging.toLiveData

/**
 * A simple ViewModel for paging items by ItemKeyedDataSource (using keys)
 */
abstract class BaseItemKeyedListViewModel<Key : Any, Value : Any>(application: Application)
    : BasePageListViewModel<Value>(application) {

    abstract val sourceFactory: BaseItemKeyedDataSourceFactory<Key, Value>

    /**
     * As a getter, each read builds a new pipeline; initModel in the base ViewModel reads it once
     * and keeps the result.
     */
    override val dataListing: Listing<Value>
        get() {
            val sourceFactory = this.sourceFactory

            // We'll call `toLiveData` from the paging library.
            val livePagedList =
                sourceFactory.toLiveData(
                    config = Config(
                        pageSize = 20,
                        initialLoadSizeHint = 20
                    )
                )

            // We use toLiveData Transformations.switchMap for dataSource.networkState
            val refreshState = sourceFactory.sourceLiveData.switchMap {
                // After refresh invalidates a source, the factory posts its replacement and the
                // state follows it.
                it.networkState
            }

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
