package tv.gatsby.app.pagelist

import androidx.lifecycle.MutableLiveData
import tv.gatsby.app.utils.api.NetworkState
import java.util.concurrent.ExecutorService

interface PaginationInterface {
    var retry: (() -> Any)?

    val retryExecutor: ExecutorService

    val networkState: MutableLiveData<NetworkState>


    /**
     * Clears the pending retry and runs it on the retry executor.
     */
    fun retryAllFailed() {
        val prevRetry = retry
        // Cleared before running, so a retry that fails again can store a new retry without it
        // being wiped.
        retry = null
        prevRetry?.let {
            retryExecutor.execute {
                it.invoke()
            }
        }
    }

}
