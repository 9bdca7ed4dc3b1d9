package tv.gatsby.app.pagelist.staticPage

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.paging.PagedList

import tv.gatsby.app.utils.BaseViewModel
import tv.gatsby.app.utils.api.NetworkState

/**
 * A base ViewModel for paging items. It holds a [Listing] LiveData
 * built by the [dataListing] of the subclass.
 */
abstract class BasePageListViewModel<Value : Any>(application: Application)
    : BaseViewModel(application) {

    /**
     * Open so subclasses can change the page size. Only the page-keyed listing reads it, and the
     * item-keyed one uses a fixed 20.
     */
    open val countPerPage = 20

    // LiveData of [Listing] of [Value]. It's a wrapper for our [pagedList] and [networkState] LiveData objects
    private val dataList = MutableLiveData<Listing<Value>>()

    // The [Listing] built by the subclass.
    abstract val dataListing: Listing<Value>

    /*
    * LiveData objects
    * */
    val items: LiveData<PagedList<Value>> =
        dataList.switchMap { it.pagedList }

    val networkState: LiveData<NetworkState> =
        dataList.switchMap { it.networkState }

    /*
    * Listener actions
    * */
    fun refresh() {
        // Before initModel there is no Listing, so refresh and retry do nothing.
        dataList.value?.refresh?.invoke()
    }

    fun retry() {
        dataList.value?.retry?.invoke()
    }

    /*
    * Initiator
    * */
    fun initModel() {
        // dataListing is a getter, so each call builds a fresh Listing, and items and networkState
        // switch over to it.
        dataList.value = dataListing
    }
}
