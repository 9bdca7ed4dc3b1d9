/*
 * Exposes a realtime paged data source and its network state to the UI. initViewModel must run
 * first: it builds a listing from the factory and stores it in dataList. The networkState and
 * dataSource fields follow dataList through switchMap. refresh and retry forward to the current
 * source through the listing's lambdas and do nothing before initViewModel.
 */
package tv.gatsby.app.pagelist.realTime

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import tv.gatsby.app.utils.BaseViewModel
import tv.gatsby.app.utils.api.NetworkState

abstract class RealTimePaginationViewModel<T> (application: Application, private var lifecycleOwner: LifecycleOwner? = null) : BaseViewModel(application) {

    abstract fun getPaginationDataSourceFactory(): BaseRealtimePaginationDataSourceFactory<T>
    private val dataList = MutableLiveData<RealTimeListing<BaseRealtimePaginationDataSource<T>>>()
    var searchQuery = ""

   val networkState: LiveData<NetworkState> = dataList.switchMap{it.networkState}
    val dataSource: LiveData<BaseRealtimePaginationDataSource<T>> = dataList.switchMap{it.dataSource}


    fun initViewModel(){
        dataList.value = getDataListing()
    }

    /**
     * networkState follows whichever source the factory last posted, so it switches when a new
     * source replaces the old one.
     */
    private fun getDataListing(): RealTimeListing<BaseRealtimePaginationDataSource<T>> {
        val dataSourceFactory = getPaginationDataSourceFactory()
        val networkState = dataSourceFactory.sourceLiveData.switchMap{
            it.networkState
        }
        return RealTimeListing(
                networkState,
                {dataSourceFactory.sourceLiveData.value?.invalidate()},
                {dataSourceFactory.sourceLiveData.value?.retryAllFailed()},
                dataSourceFactory.sourceLiveData
        )
    }

    fun refresh() {
        dataList.value?.refresh?.invoke()
    }

    fun retry() {
        dataList.value?.retry?.invoke()
    }

    fun setLifeCycleOwner(lifecycleOwner: LifecycleOwner?){
        // dataSource only has a value while dataSource is observed. Otherwise the new owner
        // is stored but not registered.
        if (this.lifecycleOwner != lifecycleOwner) {
            this.lifecycleOwner = lifecycleOwner
            // The current source moves its lifecycle observer to the new owner.
            dataSource.value?.setLifecycleOwnerAgain(this.lifecycleOwner)
        }
    }
}
