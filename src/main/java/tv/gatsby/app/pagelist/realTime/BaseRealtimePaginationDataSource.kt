/*
 * Base for a paged list source that listens for live changes while a lifecycle owner is started.
 * Subclasses supply the loading and listening, and a lifecycle observer drives them: ON_START
 * calls startListeningChanges, ON_STOP records the time and removes newDataListenerRegistration,
 * and ON_DESTROY detaches the observer. The observer is attached only by setupLifeCycle or
 * setLifecycleOwnerAgain, so no events arrive until one of them runs. canLoadMore and
 * canLoadBefore allow paging only once a cursor object is set and no load is in progress.
 */
package tv.gatsby.app.pagelist.realTime

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.google.firebase.firestore.ListenerRegistration
import tv.gatsby.app.pagelist.PaginationInterface
import tv.gatsby.app.utils.api.NetworkState
import java.util.Calendar
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

abstract class BaseRealtimePaginationDataSource<T> (private var lifecycleOwner: LifecycleOwner? = null) : PaginationInterface {
    override var retry: (() -> Any)? = null
    override var networkState: MutableLiveData<NetworkState> = MutableLiveData()
    override val retryExecutor: ExecutorService = sharedRetryExecutor

    private companion object {
        // One pool serves every source, so replaced sources do not add threads.
        val sharedRetryExecutor: ExecutorService = Executors.newFixedThreadPool(3)
    }

    /**
     * Set at construction and reset on every ON_STOP, so it holds when listening last stopped.
     */
    open var lastUpdateTime = Calendar.getInstance().timeInMillis

    abstract fun loadInitial()
    abstract fun loadMore()
    abstract fun loadBefore()

    /**
     * A null network state counts as not loading, so this is true as soon as lastObject is set.
     */
    fun canLoadMore(): Boolean = lastObject != null && (networkState.value == null || !networkState.value!!.isLoading)
    fun canLoadBefore(): Boolean = lastObjectForBefore != null && (networkState.value == null || !networkState.value!!.isLoading)

    abstract fun startListeningChanges()
    open var lastObject: Any? = null
    open var lastObjectForBefore: Any? = null
    var newDataListenerRegistration: ListenerRegistration? = null
    abstract val data: MutableLiveData<List<T>>


    private fun startListening() {
        startListeningChanges()
    }
    private fun stopListening() {
        lastUpdateTime = Calendar.getInstance().timeInMillis
        newDataListenerRegistration?.remove()
    }



    private val lifecycleEventObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_START -> {
                startListening()
            }

            Lifecycle.Event.ON_STOP -> {
                stopListening()
            }

            Lifecycle.Event.ON_DESTROY -> {
                cleanup()
            }

            else -> {}
        }

    }

    open fun invalidate() {

    }

    open fun cleanup() {
        lifecycleOwner?.lifecycle?.removeObserver(lifecycleEventObserver)

    }

    /**
     * Removing the observer from the old owner first stops one source reacting to two lifecycles.
     * A lifecycle that is already started replays its events to a newly added observer, so
     * listening starts at once.
     */
    fun setLifecycleOwnerAgain(lifecycleOwner: LifecycleOwner?) {
        this.lifecycleOwner?.lifecycle?.removeObserver(lifecycleEventObserver)
        this.lifecycleOwner = lifecycleOwner
        this.lifecycleOwner?.lifecycle?.addObserver(lifecycleEventObserver)
    }

    fun setupLifeCycle() {
        lifecycleOwner?.lifecycle?.addObserver(lifecycleEventObserver)
    }
}
