/*
 * Builds a data source through the subclass and posts it, so observers of sourceLiveData receive
 * it later on the main thread.
 */
package tv.gatsby.app.pagelist.realTime

import androidx.lifecycle.MutableLiveData

abstract class BaseRealtimePaginationDataSourceFactory<T> {
    val sourceLiveData = MutableLiveData<BaseRealtimePaginationDataSource<T>> ()

    fun initDataSourceFactory(){
        sourceLiveData.postValue(getRealtimePaginationDataSource())
    }

    abstract fun getRealtimePaginationDataSource(): BaseRealtimePaginationDataSource<T>

}
