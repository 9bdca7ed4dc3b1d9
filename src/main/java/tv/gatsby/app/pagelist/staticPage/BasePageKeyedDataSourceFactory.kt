package tv.gatsby.app.pagelist.staticPage

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

/**
 * This class will manage our data source factory to post value on UI thread
 */
abstract class BasePageKeyedDataSourceFactory<Key : Any, Value : Any> :
    DataSource.Factory<Key, Value>() {

    abstract fun getDataSource(): BasePageKeyedDataSource<Key, Value>

    val sourceLiveData = MutableLiveData<BasePageKeyedDataSource<Key, Value>>()

    /**
     * Publishes each newly returned source so the ViewModel's refresh, retry and state follow the
     * latest one after an invalidation.
     */
    override fun create(): DataSource<Key, Value> {
        val latestSource = getDataSource()
        sourceLiveData.postValue(latestSource)
        return latestSource
    }
}
