package tv.gatsby.app.pagelist.staticPage

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import tv.gatsby.app.pagelist.PaginationInterface
import tv.gatsby.app.utils.api.NetworkState

/**
 * Page-keyed counterpart of BaseItemKeyedDataSource with the same retry, networkState and
 * coroutine plumbing but no load helpers. Subclasses post state themselves.
 */
abstract class BasePageKeyedDataSource<Key : Any, Value : Any> : PageKeyedDataSource<Key, Value>(),
    PaginationInterface {

    override var retry: (() -> Any)? = null

    override var networkState: MutableLiveData<NetworkState> = MutableLiveData()

    override val retryExecutor: ExecutorService = sharedRetryExecutor

    private companion object {
        // One pool for every source, so refreshes don't each leave a pool of threads behind.
        private val sharedRetryExecutor: ExecutorService = Executors.newFixedThreadPool(3)
    }

    override fun retryAllFailed() {
        super.retryAllFailed()
    }

    /*
    * Extras
    * */

    // Create a parent Job of all other child jobs
    private val completableJob = Job()

    // Coroutine scope with combined job of initial job and parent job
    // for using in suspending functions.
    val coroutineScope = CoroutineScope(Dispatchers.IO + completableJob)

    // Just cancel the [completableJob] coroutine job and all other coroutine job(s)
    // included in this class are child of it and cancels as well.
    fun clearCoroutineJobs() {
        // Cancels every coroutine started in coroutineScope, and later launches in it are
        // cancelled at once.
        completableJob.cancel()
    }

}
