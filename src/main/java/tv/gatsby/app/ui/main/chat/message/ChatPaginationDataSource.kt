/*
 * Supplies a chat channel's messages as LiveData, newest first, with date-marker items placed
 * after the oldest message of each day. The first page and older pages come from one-shot
 * Firestore queries run on IO and are chained by the cursor lastObjectForBefore. A snapshot
 * listener merges added, modified and removed messages on the main thread. Listeners on each
 * opponent's metadata document refresh read receipts and the opponentStatus text. Before any
 * message reaches data, its last action is fetched and its SENT/READ status is set from the
 * channel metadata.
 */
package tv.gatsby.app.ui.main.chat.message

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import tv.gatsby.app.App
import tv.gatsby.app.R
import tv.gatsby.app.model.Channel
import tv.gatsby.app.model.ChannelMetaDatum
import tv.gatsby.app.model.FriendStatus
import tv.gatsby.app.model.Message
import tv.gatsby.app.model.MessageStatus
import tv.gatsby.app.model.MessageUserInfo
import tv.gatsby.app.pagelist.realTime.BaseRealtimePaginationDataSource
import tv.gatsby.app.repository.ChatRepository
import tv.gatsby.app.repository.UserRepository
import tv.gatsby.app.utils.api.NetworkState
import tv.gatsby.app.utils.extensions.timeAgoForChat

/**
 * The channel is var because setChannel swaps it and then reruns the metadata, load and listener
 * steps against the new one.
 */
class ChatPaginationDataSource(private var channel: Channel, lifecycleOwner: LifecycleOwner) :
    BaseRealtimePaginationDataSource<Message>(lifecycleOwner) {

    /**
     * Filled by the inject call in init, which runs before any load touches these repositories.
     */
    @Inject
    lateinit var userRepository: UserRepository
    @Inject
    lateinit var chatRepository: ChatRepository

    /**
     * Firestore awaits run off the main thread. Merges into data run on the main thread and set it
     * directly, so each one reads the latest list.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * Index 0 is the newest entry: live additions go to the front and older pages are appended at
     * the end.
     */
    override val data = MutableLiveData<List<Message>>()

    private val usersMetaDataListeners = mutableListOf<ListenerRegistration>()
    /**
     * Holds typing, online or last-seen text for a one-to-one channel, or null when nothing
     * applies.
     */
    val opponentStatus = MutableLiveData<String>()

    init {
        // Injection must come before loadInitial, which reads both repositories.
        App.instance.appComponent.inject(this)
        if (data.value == null) {
            // Posts an empty list so data holds a list rather than null once the main thread
            // delivers the post.
            data.postValue(emptyList())
        }
        setupLifeCycle()
        observeUsersMetaData()
        loadInitial()
    }

    override fun loadInitial() {
        coroutineScope.launch {
            // Without a channel id or a signed-in user id, no query can be built, so loading stops
            // silently.
            val channelId = channel.uid ?: return@launch
            val user = userRepository.userRawValue
            if (user?.uid == null) return@launch
            networkState.postValue(NetworkState.LOADING_INITIAL)
            try {
                val query = chatRepository.getChatMessageQuery(channelId, user.uid!!)
                val messages = query.get().await()
                val items = messages.documents.mapNotNull { message ->
                    message.toObject(Message::class.java)?.apply {
                        uid = message.id
                        updateMessageReadStatus(this)
                    }
                }.toMutableList()

                // The results are discarded; the calls run concurrently and all finish before the
                // list is published.
                items.map { message ->
                    async {
                        chatRepository.getMessageLastAction(message, channel.uid!!)
                    }
                }.awaitAll()

                // A cursor is kept only when a full page came back. A shorter page means the
                // history ended, so loadBefore has nothing to follow.
                lastObjectForBefore = if (messages.documents.size == ChatRepository.MESSAGE_COUNT_PER_PAGE) messages.documents.lastOrNull() else null
                // When the whole history fit in one short page, the oldest message also needs its
                // own day's marker at the end. For example, with a page size of 20 and 12 messages
                // returned, one marker is added after the 12th.
                if (items.isNotEmpty() && items.size != ChatRepository.MESSAGE_COUNT_PER_PAGE) {
                    items.add(items.last().createDateShowMessage())
                }
                // Passing null means the newest message gets no marker above it; markers are only
                // inserted where two neighbours fall on different days.
                data.postValue(addMessageForDateShow(null, items))
                networkState.postValue(if (messages.isEmpty) NetworkState.EMPTY else NetworkState.INITIAL_LOADED)
            } catch (e: Exception) {
                // Retry reruns the whole initial load.
                retry = { loadInitial() }
                networkState.postValue(
                    NetworkState.error(
                        e.localizedMessage
                    ))
            }
        }
    }

    /**
     * Left empty: newer messages reach data only through the snapshot listener and
     * addPendingMessage.
     */
    override fun loadMore() { }

    override fun loadBefore() {
        // Returns when the previous page was short or no page has loaded yet, so no older messages
        // are requested.
        val lastObject = lastObjectForBefore ?: return
        val channelId = channel.uid!!
        val user = userRepository.userRawValue!!

        val query = chatRepository.getChatMessageQuery(channelId, user.uid!!)
            .startAfter(lastObject as DocumentSnapshot)

        loadMessage(query)
    }

    fun loadToMessage(messageTo: Message?) {
        messageTo ?: return
        val channelId = channel.uid!!
        val user = userRepository.userRawValue!!

        // Builds a query up to messageTo. If an older-page cursor exists, it continues after the
        // messages already shown.
        var query = chatRepository.getChatMessageQuery(channelId, user.uid!!, toMessage = messageTo)
        lastObjectForBefore?.let {
            query = query.startAfter(it as DocumentSnapshot)
        }
        // Non-normal loading keeps a cursor even after a short page, so loadBefore can continue
        // paging past the target message.
        loadMessage(query, false)
    }

    private fun loadMessage(query: Query, isNormalLoading: Boolean = true) {
        val me = userRepository.userRawValue ?: return
        me.uid ?: return
        channel.uid ?: return

        coroutineScope.launch {
            networkState.postValue(NetworkState.LOADING_MORE)
            try {
                val documents = query.get().await()
                // Read after the await; the oldest shown item decides whether the first new item
                // needs a marker for the day before it.
                val currentData = data.value!!
                var newItem = documents.documents.mapNotNull { message ->
                    message.toObject(Message::class.java)?.apply {
                        uid = message.id
                        updateMessageReadStatus(this)
                    }
                }

                newItem.map { message ->
                    async {
                        chatRepository.getMessageLastAction(message, channel.uid!!)
                    }
                }.awaitAll()
                // Inserts a marker wherever two neighbours differ in day, including between the
                // current oldest item and the first fetched one.
                newItem = addMessageForDateShow(currentData.lastOrNull(), newItem).toMutableList()

                val newLastObject = if (isNormalLoading) {
                    // Normal paging stops after a short page by dropping the cursor.
                    if (documents.documents.size != ChatRepository.MESSAGE_COUNT_PER_PAGE) null else documents.documents.lastOrNull()
                } else {
                    documents.documents.lastOrNull()
                }

                lastObjectForBefore = newLastObject

                val updateItems = newItem.toMutableList()
                if (updateItems.isEmpty()) {
                    networkState.postValue(NetworkState.FINISHED)
                } else {
                    // With no more history, the oldest loaded message gets a closing date marker.
                    // This happens only when something was already shown.
                    if (lastObjectForBefore == null && currentData.isNotEmpty()) {
                        updateItems.add(updateItems.last().createDateShowMessage())
                    }
                    // The merge runs on the main thread and rereads data.value, so messages the
                    // listener added during the fetch are kept.
                    withContext(Dispatchers.Main) {
                        val newData = data.value!!.toMutableList()
                        newData.addAll(updateItems)
                        data.value = newData
                    }
                    networkState.postValue(if (documents.isEmpty) NetworkState.FINISHED else NetworkState.MORE_LOADED)
                }
            } catch (e: Exception) {
                // Retry repeats the same query and mode.
                retry = { loadMessage(query, isNormalLoading) }
                networkState.postValue(
                    NetworkState.error(
                        e.localizedMessage
                    ))
            }
        }
    }

    override fun startListeningChanges() {
        val channelId = channel.uid ?: return
        val user = userRepository.userRawValue ?: return
        val userId = user.uid ?: return
        val query = chatRepository.getRealtimeChatMessageUpdateFromNowQuery(channelId, userId)

        // Only documents updated after lastUpdateTime are delivered, so messages older than that
        // never arrive through this listener.
        val listener = query.whereGreaterThan("updatedAt", lastUpdateTime)
            .addSnapshotListener { value, error ->
                if (error != null) return@addSnapshotListener
                // Runs on Main because the merge below sets data.value directly.
                coroutineScope.launch(Dispatchers.Main) {
                    if (value == null) return@launch
                    if (value.documentChanges.isEmpty()) return@launch
                    var whatNetworkState: NetworkState? = null

                    // create changed
                    val changedData = value.documentChanges.mapNotNull { change ->
                        change.document.toObject(Message::class.java).apply {
                            uid = change.document.id
                        }
                    }

                    // process action to update
                    changedData.map { message ->
                        async(Dispatchers.IO) {
                            chatRepository.getMessageLastAction(message, channel.uid!!)
                        }
                    }.awaitAll()

                    val newData = ArrayList(data.value!!)

                    value.documentChanges.forEach { change ->
                        val newChangedItem =
                            changedData.firstOrNull { it.uid == change.document.id } ?: return@forEach
                        updateMessageReadStatus(newChangedItem)

                        when (change.type) {
                            DocumentChange.Type.ADDED,
                            DocumentChange.Type.MODIFIED -> {
                                // A message already in the list, for example a pending one with
                                // the same uid, is replaced in place rather than added twice.
                                val index = newData.indexOfFirst { it.uid == newChangedItem.uid }
                                if (index != -1) {
                                    newData[index] = newChangedItem
                                } else {
                                    newData.addMessageAndDateMessage(newChangedItem)
                                    // When a batch holds several changes, the last ADDED or
                                    // REMOVED that touched the list decides the posted state.
                                    whatNetworkState = NetworkState.NEW_ITEM
                                }
                            }

                            DocumentChange.Type.REMOVED -> {
                                if (newData.removeAll { it.uid == newChangedItem.uid }) {
                                    // Removing the last real message of a day also removes that
                                    // day's marker.
                                    newData.removeDateMessageIfNeeded(newChangedItem)
                                    whatNetworkState = NetworkState.DELETED_ITEM
                                }
                            }
                        }
                    }

                    data.value = newData
                    whatNetworkState?.let {
                        networkState.postValue(it)
                    }
                }
            }
        newDataListenerRegistration = listener
    }

    override fun cleanup() {
        // Metadata listeners are owned by this class; the base cleanup handles the rest.
        removeAllUserMetaDataListeners()
        super.cleanup()
    }

    private fun MutableList<Message>.removeDateMessageIfNeeded(removedMessage: Message) {
        // Collects every entry on the removed message's day. If only markers remain, no real
        // message of that day is left and the markers go too.
        val messages = this.filter { !it.isDifferentDay(removedMessage) }
        if (messages.all { it.isDateShowMessage() }) {
            this.removeAll(messages.toSet())
        }
    }

    private fun MutableList<Message>.addMessageAndDateMessage(message: Message) {
        // Looks for an existing marker for the message's day so that no second marker is added.
        val dateMessage = this.firstOrNull { it.isDateShowMessage() && !it.isDifferentDay(message) }
        // For example, if the list starts with Tuesday's message and a Wednesday message arrives
        // with no Wednesday marker, the result is Wednesday message, Wednesday marker, then
        // Tuesday. An empty list gets no marker.
        val isDifferentDay = this.firstOrNull()?.isDifferentDay(message) ?: false && dateMessage == null
        this.add(0, message)
        if (isDifferentDay && dateMessage == null) {
            this.add(1, message.createDateShowMessage())
        }
    }

    /**
     * Walks the list from newest to oldest. When an item's day differs from the newer one before
     * it, the newer item's marker goes between them. `last` stands in for the neighbour of the
     * first item.
     */
    private fun addMessageForDateShow(last: Message?, list: List<Message>): List<Message> {
        if (list.isEmpty()) return mutableListOf()
        val mutable = mutableListOf<Message>()
        list.forEachIndexed { index, message ->
            val newerMessage = if (index == 0) last else list[index - 1]
            if (newerMessage != null && message.isDifferentDay(newerMessage)) {
                mutable.add(newerMessage.createDateShowMessage())
            }
            mutable.add(message)
        }
        return mutable.toList()
    }

    fun isLastMessage(message: Message?): Boolean {
        // Compares uid with the oldest entry in data, which may also be a date marker.
        return if (message?.uid == null) false else data.value?.lastOrNull()?.uid == message.uid
    }

    fun isNeedToUpdateUpdatedAtFieldFirst(message: Message?): Boolean {
        // True when the message has no uid or is older than lastUpdateTime, because the snapshot
        // query only sees updatedAt values greater than lastUpdateTime.
        return if (message?.uid == null) true else message.updatedAt < lastUpdateTime
    }

    private fun observeUsersMetaData() {
        removeAllUserMetaDataListeners()
        channel.uid ?: return
        // The opponent with uid "gatsby" is excluded, so no metadata listener is set up for it.
        val users = channel.opponentUsers?.filter { it.uid != "gatsby" }
        if (users.isNullOrEmpty()) return
        users.mapNotNull {
            // Only opponents that already have a metadatum in the channel get a listener.
            channel.getUserMetaDatum(it.uid)?.uid
        }.forEach { userId ->
            val listener = chatRepository.getChatUserMetaDocument(channel.uid!!, userId).addSnapshotListener { value, error ->
                if (error != null) {
                    return@addSnapshotListener
                }
                coroutineScope.launch(Dispatchers.Main) {
                    val newMetaDatum = value?.toObject(ChannelMetaDatum::class.java)?.apply {
                        uid = value.id
                    }
                    // Swaps the stored metadatum first so that the read checks and status text
                    // below see the new lastReadAt, typing and active values.
                    channel.updateUserMetaDatum(newMetaDatum)
                    updateMessagesStatus()
                    updateOpponentStatus()
                }
            }
            usersMetaDataListeners.add(listener)
        }
    }

    private fun removeAllUserMetaDataListeners() {
        usersMetaDataListeners.forEach {
            it.remove()
        }
    }

    private fun isReadMessage(message: Message?): Boolean {
        // A null message counts as read.
        if (message == null) return true
        val messageCreatedAt = message.createdAt
        val listMetaDatum = channel.metaData?.filter { it.memberId != userRepository.userRawValue?.uid }
        listMetaDatum?.forEach {
            // A message counts as read once any other member's lastReadAt is at or after its
            // createdAt. For example, a message created at 10:00 is read by a member whose
            // lastReadAt is 10:05.
            if (it.lastReadAt != null && it.lastReadAt!! >= messageCreatedAt) return true
        }
        return false
    }

    private fun updateMessageReadStatus(message: Message?) {
        message ?: return
        // Only the current user's messages can be SENT; messages from anyone else are always READ.
        message.status = when (message.senderId) {
            userRepository.userRawValue?.uid -> if (isReadMessage(message)) MessageStatus.READ.value else MessageStatus.SENT.value
            else -> MessageStatus.READ.value
        }
    }

    private fun updateMessagesStatus() {
        var hasItemUpdated = 0
        val updatedItems = ArrayList(data.value!!)
        // Only moves the user's own SENT messages to READ and never goes back. Changed entries are
        // clones, so the new list holds new objects for them.
        updatedItems.forEachIndexed { index, it ->
            if (it.senderId == userRepository.userRawValue?.uid
                && it.status == MessageStatus.SENT.value && isReadMessage(it)
            ) {
                updatedItems[index] = it.clone().apply {
                    status = MessageStatus.READ.value
                }
                hasItemUpdated++
            }
        }

        if (hasItemUpdated > 0) {
            // Set directly rather than posted; the only caller runs on the main thread.
            data.value = updatedItems
        }
    }

    private fun updateOpponentStatus() {
        if (channel.opponentUsers.isNullOrEmpty()) return
        // Status text applies only when there is exactly one opponent.
        if (channel.opponentUsers!!.size > 1) return

        val opponentId = channel.opponentUsers?.firstOrNull()?.uid
        val item = channel.getUserMetaDatum(opponentId) ?: return
        val context = App.instance.resources
        // Typing outranks online, and online outranks last seen. With none of these set, null is
        // posted.
        val newStatus = when {
            item.typing == true -> {
                // show typing status
                context.getString(R.string.typing)
            }

            item.active == true -> {
                context.getString(R.string.online)
            }

            item.lastSeenAt != null -> {
                "${context.getString(R.string.last_seen)} ${item.lastSeenAt!!.timeAgoForChat()}"
            }

            else -> null
        }
        opponentStatus.postValue(newStatus)
    }

    fun addPendingMessage(message: Message?) {
        if (message == null) return
        val newData = ArrayList(data.value!!)
        // A clone is inserted at the front with a day marker if needed. Later listener updates
        // with the same uid replace it in place.
        newData.addMessageAndDateMessage(message.clone())
        data.postValue(newData)
        networkState.postValue(NetworkState.NEW_ITEM)
    }

    fun updateMessageUserInfoStatus(message: Message?, status: FriendStatus) {
        message ?: return
        val newData = ArrayList(data.value!!)
        // Matched with equals against the shown list; when there is no match, nothing is posted.
        val index = newData.indexOf(message)
        if (index != -1) {
            val item = message.clone()
            // The clone shares userInfo with the shown item, so a new one marks the change.
            item.userInfo = item.userInfo?.let { MessageUserInfo(it.senderId, it.receiverId, it.mediumId, status.value) }
            newData[index] = item
            data.postValue(newData)
        }
    }

    fun setChannel(channel: Channel) {
        this.channel = channel
        observeUsersMetaData()
        // loadInitial replaces data with the new channel's first page.
        loadInitial()
        startListeningChanges()
    }
}
