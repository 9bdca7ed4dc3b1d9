/*
 * Keeps a live, paged list of the signed-in user's chat channels from Firestore. On construction
 * it injects its repositories, seeds an empty list, loads the first page and attaches a realtime
 * listener. Each page is queried on an IO scope, and getChannelDetail is awaited for every channel
 * before the list is published to data, while networkState reports progress. lastObject holds the
 * cursor that loadMore resumes from, and the listener merges added, changed and removed channels
 * into the same list on the main thread.
 */
package tv.gatsby.app.ui.main.chat.channel

import androidx.lifecycle.MutableLiveData
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import tv.gatsby.app.App
import tv.gatsby.app.model.Channel
import tv.gatsby.app.pagelist.realTime.BaseRealtimePaginationDataSource
import tv.gatsby.app.repository.ChatRepository
import tv.gatsby.app.repository.UserRepository
import tv.gatsby.app.utils.api.NetworkState
import javax.inject.Inject

class ChannelPaginationDataSource : BaseRealtimePaginationDataSource<Channel>(null) {

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var chatRepository: ChatRepository

    /**
     * Page loads and listener batches run here; LiveData is written from it only through postValue
     * or after switching to Main.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)
    override val data = MutableLiveData<List<Channel>>()

    init {
        // Must run before loadInitial and startListeningChanges, which read the lateinit
        // repositories.
        App.instance.appComponent.inject(this)
        // Seeds a non-null list, since the appends in loadMore and the merges in the listener read
        // data.value with !!.
        data.postValue(arrayListOf())
        loadInitial()
        startListeningChanges()
    }

    /**
     * Returns without posting any state when no user uid is known; on success it replaces the
     * whole list rather than appending.
     */
    override fun loadInitial() { // basically is refresh
        coroutineScope.launch {
            if (userRepository.userRawValue?.uid == null) return@launch
            networkState.postValue(NetworkState.LOADING_INITIAL)

            try {
                val task = chatRepository.getChannelsQuery(userRepository.userRawValue!!.uid!!).get()
                val response = task.await()

                // Documents that toObject turns into null are dropped, and uid is copied from the
                // document id.
                val result = response.documents.mapNotNull { document ->
                    val value = document.toObject(Channel::class.java)
                    value?.uid = document.id
                    value
                }
                // Lookups run concurrently as children of the launched coroutine; if any throws,
                // awaitAll rethrows it into the catch below.
                result.map {
                    async {
                        chatRepository.getChannelDetail(it, userRepository.userRawValue?.uid)
                    }
                }.awaitAll()

                // With a page size of 20, a full page of 20 keeps its last document as the cursor;
                // a page of 12 means the end was reached, so lastObject becomes null and loadMore
                // stops.
                lastObject = if (response.documents.size == ChatRepository.CHANNEL_COUNT_PER_PAGE) response.documents.last() else null
                networkState.postValue(if (response.isEmpty) NetworkState.EMPTY else NetworkState.INITIAL_LOADED)
                data.postValue(result)
            } catch (e: Exception) {
                val state = NetworkState.error(e.localizedMessage)
                // Stored so a caller can rerun the same failed load.
                retry = { loadInitial() }

                networkState.postValue(state)
            }
        }
    }

    override fun loadMore() {
        // Checked before launching: a null cursor means no further page exists.
        if (lastObject == null || userRepository.userRawValue?.uid == null) return
        coroutineScope.launch {
            networkState.postValue(NetworkState.LOADING_MORE)
            try {
                val task = chatRepository
                    .getChannelsQuery(userRepository.userRawValue!!.uid!!)
                    .startAfter(lastObject as DocumentSnapshot).get()
                val response = task.await()
                val result = response.documents.mapNotNull { document ->
                    val value = document.toObject(Channel::class.java)
                    value?.uid = document.id
                    value
                }
                result.map {
                    async {
                        chatRepository.getChannelDetail(it, userRepository.userRawValue?.uid)
                    }
                }.awaitAll()

                lastObject = if (response.documents.size == ChatRepository.CHANNEL_COUNT_PER_PAGE) response.documents.last() else null
                // Reading and writing data on Main keeps this append ordered with the listener's
                // merges, which also run on Main.
                withContext(Dispatchers.Main) {
                    val newData = data.value!!.toMutableList()
                    newData.addAll(result)
                    data.value = newData
                }
                // An empty page reports FINISHED instead of MORE_LOADED.
                networkState.postValue(if (response.isEmpty) NetworkState.FINISHED else NetworkState.MORE_LOADED)
            } catch (e: Exception) {
                val state = NetworkState.error(e.localizedMessage)
                retry = { loadMore() }

                networkState.postValue(state)
            }
        }
    }

    /**
     * Paging only moves forward, so there is nothing to load before the first page.
     */
    override fun loadBefore() {
        // do nothing
    }

    override fun startListeningChanges() {
        if (userRepository.userRawValue?.uid == null) return
        // Listener errors are ignored; only snapshots that carry document changes are processed.
        newDataListenerRegistration = (
                chatRepository.getRealtimeChannelsUpdateFromNowQuery(userRepository.userRawValue!!.uid!!)
                        .addSnapshotListener { snapshot, e ->
                            if (e != null) return@addSnapshotListener
                            // The batch is moved to the IO scope so the detail lookups run off the
                            // listener callback.
                            coroutineScope.launch {
                                if (snapshot == null) return@launch
                                val documentsChanges = snapshot.documentChanges
                                if (documentsChanges.isEmpty()) return@launch

                                var newNetworkState: NetworkState? = null


                                val channels = snapshot.documentChanges.mapNotNull {
                                    it.document.toObject(Channel::class.java).also { channel ->
                                        channel.uid = it.document.id
                                    }
                                }
                                // fetch the details of every changed channel
                                channels.map {
                                    async {
                                        chatRepository.getChannelDetail(it, userRepository.userRawValue?.uid)
                                    }
                                }.awaitAll()

                                withContext(Dispatchers.Main) {
                                // Edits go to a copy, so the list held by the LiveData is not
                                // changed until the new one is set.
                                val oldData = data.value!!
                                val oldDataMutable = arrayListOf(*oldData.toTypedArray())
                                // The label lets a skipped addition jump to the next change
                                // without ending the batch.
                                loop@ for (it in snapshot.documentChanges) {
                                    // A change whose channel could not be converted is skipped.
                                    val converted = channels.find { channel -> channel.uid == it.document.id }
                                            ?: continue
                                    when (it.type) {
                                        DocumentChange.Type.ADDED, DocumentChange.Type.MODIFIED -> {
                                            val attachedItemIndex = oldDataMutable.indexOfFirst { pChannel ->
                                                pChannel.uid == converted.uid
                                            }
                                            if (attachedItemIndex != -1) {
                                                // A known channel is replaced in place, so its
                                                // position in the list stays the same.
                                                oldDataMutable[attachedItemIndex] = converted
                                            } else {
                                                // A channel missing from the list with a null sortAt
                                                // counts as 0. With last loaded sortAt 500, a new
                                                // channel at 300 is skipped while more pages remain
                                                // (lastObject set), so paging can deliver it in
                                                // order. Only this change is skipped; the rest
                                                // of the batch still applies.
                                                val lastPreloadedValue = oldDataMutable.lastOrNull()?.sortAt ?: 0
                                                val newValue = converted.sortAt ?: 0
                                                if (newValue < lastPreloadedValue) {
                                                    // if the hole has already made, we won't add this item.
                                                    if (lastObject != null) continue@loop
                                                }
                                                oldDataMutable.add(converted)
                                                newNetworkState = NetworkState.NEW_ITEM
                                            }
                                        }
                                        // Removal matches by uid, so any duplicates of the channel
                                        // are dropped as well.
                                        DocumentChange.Type.REMOVED -> {
                                            oldDataMutable.removeAll {
                                                it.uid == converted.uid
                                            }
                                            newNetworkState = NetworkState.DELETED_ITEM
                                        }
                                    }
                                }
                                // The list is replaced once per batch. The state reflects the last
                                // added or removed change: adding one channel and then removing
                                // another posts DELETED_ITEM.
                                data.value = oldDataMutable
                                newNetworkState?.let { networkState.postValue(it) }
                                }
                            }
                        }
        )
    }

    /**
     * Clears the list and reloads the first page; the realtime listener stays attached.
     */
    override fun invalidate() {
        data.postValue(emptyList())
        loadInitial()
    }
}
