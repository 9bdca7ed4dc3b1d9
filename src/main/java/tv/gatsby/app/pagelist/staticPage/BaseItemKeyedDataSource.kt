package tv.gatsby.app.pagelist.staticPage

import androidx.lifecycle.MutableLiveData
import androidx.paging.ItemKeyedDataSource

import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot

import java.util.ArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import tv.gatsby.app.pagelist.PaginationInterface
import tv.gatsby.app.utils.api.NetworkState

/**
 * Base for Firestore-backed item-keyed sources. Paging ends when a page comes back short, tracked
 * by lastSnapShot (query handlers) or canLoadMore (list handlers). Errors go to networkState with
 * a stored retry lambda.
 */
abstract class BaseItemKeyedDataSource<Key : Any, Value : Any> : ItemKeyedDataSource<Key, Value>(),
    PaginationInterface {

    override var retry: (() -> Any)? = null

    override var networkState: MutableLiveData<NetworkState> = MutableLiveData()

    override val retryExecutor: ExecutorService = sharedRetryExecutor

    private companion object {
        // One pool serves every source, so replaced sources do not add threads.
        val sharedRetryExecutor: ExecutorService = Executors.newFixedThreadPool(3)
    }

    /**
     * Set only by the list-based handlers: true when the last page was full, e.g. 20 of 20
     * requested, false on a short page such as 12 of 20.
     */
    var canLoadMore: Boolean = true

    // We need a snapshot to keep track the loaded items.
    var lastSnapShot: DocumentSnapshot? = null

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
        // Cancelling the parent Job also cancels every coroutine launched in coroutineScope, and
        // later launches in this scope are cancelled at once.
        completableJob.cancel()
    }

    /*
    * Google Firebase core
    * */

    fun handleLoadInitial(
        task: Task<QuerySnapshot>,
        params: LoadInitialParams<Key>,
        callback: LoadInitialCallback<Value>,
        clazz: Class<Value>
    ) {
        // set network state to loading
        networkState.postValue(NetworkState.LOADING_INITIAL)

        task.addOnSuccessListener {

            // clear retry, since we loaded the list successfully
            retry = null

            val list = ArrayList(it.documents.map { document ->
                document.toObject(clazz)
            })

            // post the loaded or empty state
            if (list.isNotEmpty())
                networkState.postValue(NetworkState.INITIAL_LOADED)
            else
                networkState.postValue(NetworkState.EMPTY)

            // get the last snapshot, we need to page results
            if (list.size == params.requestedLoadSize)
                // A full page means more may follow. A short page leaves lastSnapShot untouched,
                // which is null on a fresh source, so handleLoadAfter returns nothing.
                lastSnapShot = it.documents.lastOrNull()

            // load data through the callback
            callback.onResult(list as List<Value>)

        }.addOnFailureListener { exception ->
            // set retry in case if we got an error result
            val error = NetworkState.error(exception.message ?: "Unknown error")
            // Retry re-runs the whole loadInitial with the same params and callback. The next
            // success clears it.
            retry = { loadInitial(params, callback) }
            networkState.postValue(error)
        }
    }

    fun handleLoadAfter(
        query: Query, params: LoadParams<Key>,
        callback: LoadCallback<Value>,
        clazz: Class<Value>
    ) {

        // if there was no initial load let's just stop that from continue
        if (lastSnapShot == null) {
            // Without a cursor there is nothing to start after. An empty result tells the paging
            // library the end is reached.
            callback.onResult(emptyList())
            return
        }

        // set network state to loading more
        networkState.postValue(NetworkState.LOADING_MORE)

        // call for data
        query.startAfter(lastSnapShot!!)
            .get().addOnSuccessListener {

                // clear retry, since we loaded the list successfully
                retry = null

                // After mapping, the cursor moves to the last document of a full page or becomes
                // null on a short one, which ends paging on the next call.
                val list = ArrayList(it.documents.map { document ->
                    document.toObject(clazz)
                })

                // get the last snapshot, we need to page results
                lastSnapShot =
                    if (list.size == params.requestedLoadSize) it.documents.last()
                    else null

                networkState.postValue(NetworkState.MORE_LOADED)

                // load data through the callback
                callback.onResult(list as List<Value>)

            }.addOnFailureListener { exception ->
                // set retry in case if we got an error result
                retry = { loadAfter(params, callback) }
                networkState.postValue(
                    NetworkState.error(
                        exception.message ?: "Unknown error"
                    )
                )
            }
    }

    /**
     * Overload for callers that already ran the query and pass the mapped items or the error. Only
     * the success branch calls the callback.
     */
    fun handleLoadInitial(
        aryValues: ArrayList<Value>,
        e: Exception?,
        params: LoadInitialParams<Key>,
        callback: LoadInitialCallback<Value>
    ) {
        if (e != null) {
            // set retry in case if we got an error result
            val error = NetworkState.error(e.message ?: "Unknown error")
            retry = { loadInitial(params, callback) }
            networkState.postValue(error)
        } else {
            // clear retry, since we loaded the list successfully
            retry = null

            if (aryValues.isNotEmpty())
                networkState.postValue(NetworkState.INITIAL_LOADED)
            else
                networkState.postValue(NetworkState.EMPTY)

            // Same end-of-data rule as the cursor version: fewer items than requestedLoadSize
            // means no further pages.
            canLoadMore = aryValues.size == params.requestedLoadSize

            // load data through the callback
            callback.onResult(aryValues)
        }
    }

    fun handleLoadAfter(
        aryValues: ArrayList<Value>,
        e: Exception?,
        params: LoadParams<Key>,
        callback: LoadCallback<Value>
    ) {
        // On error the callback is not invoked, so this page stays pending until retry calls
        // loadAfter again.
        if (e != null) {
            // set retry in case if we got an error result
            retry = { loadAfter(params, callback) }
            networkState.postValue(
                NetworkState.error(
                    e.message ?: "Unknown error"
                )
            )
        } else {
            // clear retry, since we loaded the list successfully
            retry = null

            canLoadMore = aryValues.size == params.requestedLoadSize

            networkState.postValue(NetworkState.MORE_LOADED)

            // load data through the callback
            callback.onResult(aryValues)
        }
    }

}
