package tv.gatsby.app.pagelist.realTime

import androidx.lifecycle.LiveData
import tv.gatsby.app.utils.api.NetworkState

/**
 * Data class with the [LiveData]<[NetworkState]> for paging.
 */
data class RealTimeListing<T>(
        // the LiveData of network state.
        val networkState: LiveData<NetworkState>? = null,
        // refreshes the data
        val refresh: (() -> Unit)? = null,
        // allows retry
        val retry: (() -> Unit)? = null,
        // the LiveData which contains data
        val dataSource: LiveData<T>
)
