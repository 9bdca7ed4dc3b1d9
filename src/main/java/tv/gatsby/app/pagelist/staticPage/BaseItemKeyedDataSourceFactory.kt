package tv.gatsby.app.pagelist.staticPage

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

/**
 * This class will manage our data source factory to post value on UI thread
 */
abstract class BaseItemKeyedDataSourceFactory<Key : Any, Value : Any> :
    DataSource.Factory<Key, Value>() {

    abstract val dataSource: BaseItemKeyedDataSource<Key, Value>

    val sourceLiveData = MutableLiveData<BaseItemKeyedDataSource<Key, Value>>()

    /**
     * Publishes each newly returned source so the ViewModel's refresh, retry and state follow the
     * latest one after an invalidation.
     */
    override fun create(): DataSource<Key, Value> {
        val latestSource = dataSource
        sourceLiveData.postValue(latestSource)
        return latestSource
    }
}
