/*
 * Drives one chat channel screen. It pages messages in real time through a
 * ChatPaginationDataSourceFactory, sends text and media, runs the long-press action mode, writes
 * the current user's channel metadata (active, typing, unread count, read and seen times), and
 * handles taps on system messages about friends, posts and media. If the channel has no uid yet,
 * construction asks the function repository for a channel built from the member ids. Messages
 * composed before that channel arrives are queued in pendingMessages, shown locally, and sent once
 * it exists. The shared state is channel, myMetaData, replyMessage and lastSelectedChatMessage,
 * and the UI observes the LiveData and SingleLiveEvent fields.
 */
package tv.gatsby.app.ui.main.chat.message

import android.app.Application
import android.net.Uri
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import tv.gatsby.app.App
import tv.gatsby.app.R
import tv.gatsby.app.model.Channel
import tv.gatsby.app.model.ChannelMetaDatum
import tv.gatsby.app.model.FriendStatus
import tv.gatsby.app.model.Medium
import tv.gatsby.app.model.Message
import tv.gatsby.app.model.MessageActionType
import tv.gatsby.app.model.MessageMedium
import tv.gatsby.app.model.MessageType
import tv.gatsby.app.model.Post
import tv.gatsby.app.model.User
import tv.gatsby.app.pagelist.realTime.BaseRealtimePaginationDataSource
import tv.gatsby.app.pagelist.realTime.BaseRealtimePaginationDataSourceFactory
import tv.gatsby.app.pagelist.realTime.RealTimePaginationViewModel
import tv.gatsby.app.repository.ChatRepository
import tv.gatsby.app.repository.FriendRepository
import tv.gatsby.app.repository.FunctionRepository
import tv.gatsby.app.repository.MediaRepository
import tv.gatsby.app.repository.PostRepository
import tv.gatsby.app.repository.sendChatMessageAfterUploadingMedia as sendChatMessageAfterUploadingMediaWithUpload
import tv.gatsby.app.repository.sendPendingMessage as sendPendingMessageWithUpload
import tv.gatsby.app.repository.UserRepository
import tv.gatsby.app.utils.actionMode.PrimaryActionModeCallback
import tv.gatsby.app.utils.analytics.Segment
import tv.gatsby.app.utils.liveData.SingleLiveEvent
import tv.gatsby.app.utils.copyTextToClipboard

/**
 * channel is a var because createChannelIfNeeded replaces it with the channel the server returns.
 * lifecycleOwner is passed both to the superclass and to each data source factory.
 */
class ChatViewModel(
    application: Application,
    var channel: Channel,
    private val lifecycleOwner: LifecycleOwner
) : RealTimePaginationViewModel<Message>(application, lifecycleOwner) {
    /**
     * The message being replied to. sendChatMessage and sendMedia attach it to the next outgoing
     * message and then clear it.
     */
    val replyMessage = MutableLiveData<Message?>()
    val errorMessage = SingleLiveEvent<Any?>()
    val successMessage = SingleLiveEvent<Any?>()
    /**
     * Set by a long press in chatItemClickListener, read by handleChatActionItemClick, and cleared
     * by finishChatActionMode.
     */
    var lastSelectedChatMessage: Message? = null

    /**
     * The injected repositories are only filled in by the inject call in init, so nothing may use
     * them before that line runs.
     */
    @Inject
    lateinit var chatRepository: ChatRepository

    @Inject
    lateinit var friendRepository: FriendRepository

    @Inject
    lateinit var postRepository: PostRepository

    @Inject
    lateinit var mediaRepository: MediaRepository

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var functionRepository: FunctionRepository

    /**
     * One-shot events consumed by the screen: dialogs, closing the action mode, and navigation to
     * the profile, post, medium or message.
     */
    val showDeleteMessageDialog = SingleLiveEvent<Message?>()
    val finishChatAction = SingleLiveEvent<Message?>()
    /**
     * Posted from a background coroutine in updateLastReadAt, so observers receive it on the main
     * thread later.
     */
    val unreadCount = MutableLiveData<Int?>()

    val isProcessing = SingleLiveEvent<Boolean?>()
    val showMediumDetail = SingleLiveEvent<Medium?>()
    val showUserProfile = SingleLiveEvent<User?>()
    val showPostDetail = SingleLiveEvent<Pair<Post?, User?>?>()
    val scrollToMessage = SingleLiveEvent<Message?>()

    /**
     * The current user's entry in channel.metaData. updateMetaData does nothing while this entry
     * or its uid is null.
     */
    var myMetaData: ChannelMetaDatum? = null

    val showMedia = SingleLiveEvent<Pair<Int, List<MessageMedium>>?>()
    /**
     * Fired once a channel has been created for a channel that started without a uid.
     */
    val updateChannelForAvatarView = SingleLiveEvent<Channel?>()

    /**
     * Messages composed while channel.uid is null. Each gets a time-based uid and is flushed in
     * order by sendPendingMessages.
     */
    private var pendingMessages = mutableListOf<Message>()

    /**
     * Bridges the action mode menu to this ViewModel. Item clicks go to handleChatActionItemClick,
     * and destroying the mode fires finishChatAction.
     */
    private val onChatActionItemCallbackListener =
        object : PrimaryActionModeCallback.OnActionItemClickListener {
            override fun onActionItemClick(item: MenuItem) {
                handleChatActionItemClick(item)
            }

            override fun onDestroyActionMode() {
                finishChatAction.call()
            }
        }

    private val actionModeCallback = ChatActionModeCallback().apply {
        setOnActionItemClickListener(onChatActionItemCallbackListener)
    }

    /**
     * Injection must come first, because setup and createChannelIfNeeded read userRepository and
     * the other repositories.
     */
    init {
        App.instance.appComponent.inject(this)

        initViewModel()

        if (channel.uid != null) {
            setup()
        } else {
            createChannelIfNeeded()
        }
    }

    /**
     * The factory captures the channel as it is now. When the channel is replaced later,
     * updateChannelOfDataSource pushes the new one into the live data source.
     */
    override fun getPaginationDataSourceFactory(): BaseRealtimePaginationDataSourceFactory<Message> {
        return ChatPaginationDataSourceFactory(channel, lifecycleOwner)
    }

    fun getMyId(): String? {
        return userRepository.userRawValue?.uid
    }

    /**
     * Returns silently when no user is signed in or the channel has no members. Members whose uid
     * is null are skipped, so members [a, null] yield ["a"]. On success the order matters: channel
     * is assigned before sendPendingMessages, which reads channel.uid, and setup runs last so
     * myMetaData is looked up in the new channel. On failure the server's error message is shown
     * and the channel stays without a uid.
     */
    private fun createChannelIfNeeded() {
        if (getMyId() == null) {
            return
        }

        val availableMembers = channel.members ?: return
        val memberIds = mutableListOf<String>()
        for (member in availableMembers) {
            member.uid?.let { memberIds.add(it) }
        }
        viewModelScope.launch {
            val result = functionRepository.getChannelWithMemberIds(memberIds)

            val newChannel = result.data
            if (newChannel == null) {
                errorMessage.value = result.errorMessage
            } else {
                // Awaited on the new channel before it replaces the old one.
                chatRepository.getChannelDetail(newChannel, getMyId())
                channel = newChannel
                updateChannelForAvatarView.value = newChannel
                sendPendingMessages()
                setup()
            }
        }
    }

    /**
     * Sends queued messages one at a time in queue order. Each failure is reported, but the loop
     * still continues to the next message. The queue is cleared only after every message has been
     * tried, and then the data source receives the new channel. With an empty queue only the data
     * source is updated.
     */
    private fun sendPendingMessages() {
        if (channel.uid == null) {
            return
        }

        if (pendingMessages.isEmpty()) {
            updateChannelOfDataSource()
            return
        }

        viewModelScope.launch {
            for (message in pendingMessages) {
                val error =
                    chatRepository.sendPendingMessageWithUpload(
                        channel.uid!!,
                        message
                    )
                error?.let { errorMessage.value = it }
            }
            pendingMessages.clear()
            updateChannelOfDataSource()
        }
    }

    /**
     * Does nothing if no data source exists yet or it is not a ChatPaginationDataSource.
     */
    private fun updateChannelOfDataSource() {
        val dataSource =
            dataSource.value ?: return
        (dataSource as? ChatPaginationDataSource)?.setChannel(channel)
    }

    /**
     * Finds this user's metadata by memberId. It then marks the user active and not typing, with
     * needChannelUpdate false.
     */
    private fun setup() {
        myMetaData = channel.metaData?.firstOrNull { it.memberId == getMyId() }
        updateMetaData(active = true, typing = false, needChannelUpdate = false)
    }

    /**
     * Null or empty text is ignored. If there is no user id, the function returns while building
     * the Message, before replyMessage is cleared, so the pending reply survives.
     */
    fun sendChatMessage(textMessage: String?) {
        if (textMessage.isNullOrEmpty()) {
            return
        }

        val message = Message(
            senderId = getMyId() ?: return,
            type = MessageType.TEXT.value,
            activeMemberIds = channel.getAvailableMemberIdsForChat(),
            text = textMessage,
            replyMessage = replyMessage.value
        )
        replyMessage.value = null

        // Without a channel uid the message is only queued and shown locally. It is sent later by
        // sendPendingMessages.
        if (channel.uid == null) {
            addPendingMessage(message, null)
            return
        }

        viewModelScope.launch {
            chatRepository.sendChatMessage(channel.uid!!, message, null)
        }
    }

    /**
     * The uid is the current time in milliseconds as a string, so two messages queued in the same
     * millisecond share a uid. Each Uri becomes a MessageMedium, and a null list leaves media
     * null. The message is also inserted into the data source so it appears before it is sent.
     */
    private fun addPendingMessage(message: Message, aryUri: List<Uri>?) {
        message.uid = Calendar.getInstance().timeInMillis.toString()
        message.media = aryUri?.map { MessageMedium(it) }
        pendingMessages.add(message)

        (dataSource.value as? ChatPaginationDataSource)?.addPendingMessage(message)
    }

    /**
     * Ignored when no user is signed in or no Uris are given. When a channel exists, the message
     * is first sent with its Uris, then shown as pending, and then passed to the upload helper. An
     * upload error is both shown and tracked.
     */
    fun sendMedia(aryUri: List<Uri>?) {
        val myId = getMyId()
        if (myId == null || aryUri.isNullOrEmpty()) {
            return
        }

        val message = Message(
            senderId = myId,
            type = MessageType.MEDIUM.value,
            activeMemberIds = channel.getAvailableMemberIdsForChat(),
            replyMessage = replyMessage.value
        )
        replyMessage.value = null

        viewModelScope.launch {
            // This check runs inside the coroutine, so it reads channel.uid at execution time
            // rather than at call time.
            if (channel.uid == null) {
                addPendingMessage(message, aryUri)
                return@launch
            }

            val channelUid = channel.uid!!
            chatRepository.sendChatMessage(channelUid, message, aryUri)

            // add a pending message
            (dataSource.value as? ChatPaginationDataSource)?.addPendingMessage(message)

            val error = chatRepository.sendChatMessageAfterUploadingMediaWithUpload(
                channelUid,
                message,
                aryUri
            )
            error?.let {
                errorMessage.value = error
                Segment.trackError(it)
            }
        }
    }

    /**
     * Acts only when a selected message with a uid exists and the channel has a uid. Reply stores
     * the selection in replyMessage. Copy works only for TEXT messages, and for any other type the
     * action mode stays open. Delete only raises the confirmation dialog; the mode is closed later
     * by deleteMessage. Like and dislike record an action on the message and close the mode.
     */
    private fun handleChatActionItemClick(item: MenuItem) {
        val selectedMessage = lastSelectedChatMessage ?: return
        if (selectedMessage.uid == null || channel.uid == null) {
            return
        }

        viewModelScope.launch {
            when (item.itemId) {
                R.id.action_reply -> {
                    replyMessage.value = lastSelectedChatMessage
                    finishChatAction.call()
                }
                R.id.action_copy -> {
                    if (lastSelectedChatMessage?.type != MessageType.TEXT.value) {
                        return@launch
                    }
                    copyTextToClipboard(lastSelectedChatMessage?.text)
                    successMessage.value = R.string.copied_to_clipboard
                    finishChatAction.call()
                }

                R.id.action_delete -> {
                    showDeleteMessageDialog.value = lastSelectedChatMessage
                }

                R.id.action_like -> {
                    chatRepository.addUserMessageAction(
                        channel.uid!!,
                        lastSelectedChatMessage?.uid!!,
                        MessageActionType.LIKE
                    )
                    finishChatAction.call()
                }

                R.id.action_dislike -> {
                    chatRepository.addUserMessageAction(
                        channel.uid!!,
                        lastSelectedChatMessage?.uid!!,
                        MessageActionType.DISLIKE
                    )
                    finishChatAction.call()
                }
            }
        }
    }

    /**
     * The selection is cleared before the callback closes the mode. The callback's result is
     * returned.
     */
    fun finishChatActionMode(): Boolean {
        lastSelectedChatMessage = null
        return actionModeCallback.finishActionMode()
    }

    /**
     * finishChatAction fires even when the guards below return early. Inside the coroutine, the
     * data source decides whether the updatedAt field must be updated first and whether this is
     * the last message, and both answers are passed to the repository's delete.
     */
    fun deleteMessage(message: Message, isForMe: Boolean) {
        finishChatAction.call()

        if (channel.uid == null || message.uid == null) {
            return
        }

        val dataSource = dataSource.value ?: return
        (dataSource as? ChatPaginationDataSource)?.let {
            viewModelScope.launch {
                val channelUid = channel.uid!!
                val messageUid = message.uid!!

                val needLoadingFirst = it.isNeedToUpdateUpdatedAtFieldFirst(message)
                val isLastMessage = it.isLastMessage(message)
                chatRepository.deleteMessage(
                    channelUid,
                    messageUid,
                    isForMe,
                    needLoadingFirst,
                    isLastMessage
                )
            }
        }
    }

    /**
     * Runs on Dispatchers.Default. The read mark becomes the later of the stored lastReadAt and
     * the viewed message's createdAt. Date-separator messages, messages sent by this user, and
     * messages at or before the mark are not counted. For example, with a stored mark of 100, a
     * viewed message at 80, and other members' messages at 90, 120 and 150, the mark stays 100 and
     * the unread count is 2.
     */
    fun updateLastReadAt(lastViewedMessage: Message) {
        viewModelScope.launch(Dispatchers.Default) {
            var unreadCountInt = 0

            val lastViewedMessageTimestamp = lastViewedMessage.createdAt
            val oneMessageTimestamp = myMetaData?.lastReadAt
            var isDifferent = true
            val shouldUpdateTimeStamp = if (oneMessageTimestamp != null
                && oneMessageTimestamp >= lastViewedMessageTimestamp
            ) {
                isDifferent = false
                oneMessageTimestamp
            } else {
                lastViewedMessageTimestamp
            }

            // A missing metadata entry counts as zero previous unread messages.
            val previousUnreadCount = myMetaData?.unreadCount ?: 0

            // count messages from other members newer than the read mark
            val dataSource = dataSource.value as? BaseRealtimePaginationDataSource<Message>
            val messages = dataSource?.data?.value
            if (messages != null) {
                for (message in messages) {
                    if (message.isDateShowMessage()
                        || message.senderId == getMyId()
                        || message.createdAt <= shouldUpdateTimeStamp
                    ) {
                        continue
                    }
                    unreadCountInt += 1
                }
            }

            unreadCount.postValue(unreadCountInt)

            // Metadata is written only if the unread count changed or the read mark moved forward,
            // so repeated scrolling over already-read messages causes no writes.
            if (previousUnreadCount != unreadCountInt || isDifferent) {
                updateMetaData(
                    unreadCount = unreadCountInt,
                    lastReadAt = shouldUpdateTimeStamp,
                    needChannelUpdate = true
                )
            }
        }
    }

    /**
     * The typing flags are also pushed to the channel through needChannelUpdate true.
     */
    fun startTyping() {
        updateMetaData(typing = true, needChannelUpdate = true)
    }

    fun stopTyping() {
        updateMetaData(typing = false, needChannelUpdate = true)
    }

    /**
     * Same update as setup, but skipped while the channel has no uid.
     */
    fun startActive() {
        if (channel.uid == null) {
            return
        }

        updateMetaData(
            active = true,
            typing = false,
            needChannelUpdate = false
        )
    }

    fun stopActive() {
        if (channel.uid == null) {
            return
        }

        finishChat()
    }

    /**
     * Marks the user inactive and not typing, and stamps lastSeenAt with the current time in
     * milliseconds.
     */
    private fun finishChat() {
        updateMetaData(
            active = false,
            typing = false,
            lastSeenAt = Calendar.getInstance().timeInMillis,
            needChannelUpdate = true
        )
    }

    /**
     * Only the arguments that are not null are put into the map and copied onto myMetaData, so the
     * local copy matches what is sent. The write runs in viewModelScope while that scope is
     * active, and otherwise in GlobalScope. This lets a call made after the ViewModel is cleared,
     * such as stopActive, still reach the repository.
     */
    private fun updateMetaData(
        active: Boolean? = null,
        typing: Boolean? = null,
        unreadCount: Int? = null,
        mute: Boolean? = null,
        lastReadAt: Long? = null,
        lastSeenAt: Long? = null,
        needChannelUpdate: Boolean = false
    ) {
        if (channel.uid == null || myMetaData?.uid == null) {
            return
        }

        val map: HashMap<String, Any> = hashMapOf()
        active?.let {
            map["active"] = active
            myMetaData?.active = active
        }
        typing?.let {
            map["typing"] = typing
            myMetaData?.typing = typing
        }
        unreadCount?.let {
            map["unreadCount"] = unreadCount
            myMetaData?.unreadCount = unreadCount
        }
        mute?.let {
            map["mute"] = mute
            myMetaData?.mute = mute
        }
        lastReadAt?.let {
            map["lastReadAt"] = lastReadAt
            myMetaData?.lastReadAt = lastReadAt
        }
        lastSeenAt?.let {
            map["lastSeenAt"] = lastSeenAt
            myMetaData?.lastSeenAt = lastSeenAt
        }

        (if (viewModelScope.isActive) viewModelScope else GlobalScope).launch {
            chatRepository.updateMetaData(
                channel.uid!!,
                myMetaData?.uid!!,
                map,
                needChannelUpdate
            )
        }
    }

    /**
     * A long press on the already selected message returns true and leaves the mode as it is. Any
     * other long press closes the current mode, selects the item, starts a new mode and returns
     * false. The tap callbacks ignore null messages or media.
     */
    val chatItemClickListener = object : ChatAdapter.OnChatItemClickListener {
        override fun onItemLongClicked(itemView: View, item: Message, position: Int): Boolean {
            if (item == lastSelectedChatMessage) {
                return true
            }

            actionModeCallback.finishActionMode()
            lastSelectedChatMessage = item
            actionModeCallback.startChatAction(itemView)
            return false
        }

        override fun onClickViewDetail(message: Message?) {
            if (message == null) {
                return
            }
            handleClickViewDetail(message)
        }

        override fun onClickAccept(message: Message?) {
            if (message == null) {
                return
            }
            handleClickAccept(message)
        }

        override fun onClickDecline(message: Message?) {
            if (message == null) {
                return
            }
            handleClickDecline(message)
        }

        override fun onClickReplyMessage(message: Message?) {
            if (message == null) {
                return
            }
            goToMessage(message)
        }

        override fun onClickMedias(position: Int, media: List<MessageMedium>?) {
            if (media == null) {
                return
            }
            // The position and media list are forwarded unchanged for the viewer.
            showMedia.value = Pair(position, media)
        }

    }

    /**
     * Branches on the message type. Friend messages show the other party's profile: the receiver
     * if this user sent it, otherwise the sender. Post messages fetch the post, and the author is
     * the current user for like and dislike, or the fetched other party for create. Every other
     * type fetches the medium by mediumId and tracks viewing it when it is a recommendation. A
     * missing id ends the branch silently.
     */
    private fun handleClickViewDetail(message: Message) {
        val type = message.type ?: return
        val userInfo = message.userInfo ?: return

        viewModelScope.launch {
            if (type == MessageType.PENDING_FRIEND.value
                || type == MessageType.ACCEPTED_FRIEND.value
                || type == MessageType.DECLINED_FRIEND.value
            ) {
                val myId = getMyId() ?: return@launch
                val friendId =
                    (if (myId == userInfo.senderId) userInfo.receiverId else userInfo.senderId)
                        ?: return@launch

                // isProcessing is on only while the fetch is in flight.
                isProcessing.value = true
                val fetchUserResult = userRepository.fetchUsers(listOf(friendId))
                isProcessing.value = false

                fetchUserResult.data?.firstOrNull()?.let { user ->
                    showUserProfile.value = user
                }

                fetchUserResult.errorMessage?.let {
                    errorMessage.value = it
                }
            } else if (type == MessageType.CREATE_POST.value || type == MessageType.LIKE_POST.value || type == MessageType.DISLIKE_POST.value) {
                val myId = getMyId() ?: return@launch
                val authorId =
                    (if (myId == userInfo.senderId) userInfo.receiverId else userInfo.senderId)
                        ?: return@launch
                val postId = userInfo.mediumId ?: return@launch

                isProcessing.value = true
                val fetchPostResult = postRepository.fetchPosts(listOf(postId))
                val author =
                    if (type != MessageType.CREATE_POST.value) userRepository.userRawValue else userRepository.fetchUsers(
                        listOf(authorId)
                    ).data?.firstOrNull()
                isProcessing.value = false

                // Emitted even when the post or author could not be found, so the receiver must
                // handle nulls in the pair.
                showPostDetail.value = Pair(fetchPostResult.data?.firstOrNull(), author)

                fetchPostResult.errorMessage?.let {
                    errorMessage.value = it
                }
            } else {
                val mediumId = userInfo.mediumId ?: return@launch
                isProcessing.value = true
                val fetchMediaResult = mediaRepository.fetchMedia(listOf(mediumId))
                isProcessing.value = false
                fetchMediaResult.data?.firstOrNull()?.let { medium ->
                    showMediumDetail.value = medium
                    if (message.type == MessageType.RECOMMEND_MEDIUM.value) {
                        Segment.trackEvent(
                            Segment.EventName.RECOMMENDATION_VIEWED,
                            mapOf(
                                "title" to medium.title,
                                "category" to medium.type
                            )
                        )
                    }
                }

                fetchMediaResult.errorMessage?.let {
                    errorMessage.value = it
                }
            }
        }
    }

    private fun handleClickAccept(message: Message) {
        acceptOrDeclineFriendRequest(message, true)
    }

    private fun handleClickDecline(message: Message) {
        acceptOrDeclineFriendRequest(message, false)
    }

    /**
     * Acts only on PENDING_FRIEND messages that have both a sender and a receiver id. The current
     * status is fetched, and the update happens only if the record has a uid and is still PENDING.
     * The local message status changes only when the update succeeds. isProcessing is cleared on
     * every path, and errors from both the fetch and the update are reported.
     */
    private fun acceptOrDeclineFriendRequest(message: Message, isAccept: Boolean) {
        val userInfo = message.userInfo ?: return
        val senderId = userInfo.senderId ?: return
        val receiverId = userInfo.receiverId ?: return
        if (message.type != MessageType.PENDING_FRIEND.value) {
            return
        }

        viewModelScope.launch {
            isProcessing.value = true
            val fetchFriendStatusResult =
                friendRepository.fetchFriendStatus(senderId, receiverId)
            if (fetchFriendStatusResult.data == null) {
                isProcessing.value = false
            }
            fetchFriendStatusResult.data?.let { friend ->
                val friendUid = friend.uid
                if (friendUid == null || friend.status != FriendStatus.PENDING.value) {
                    isProcessing.value = false
                    return@let
                }

                val newStatus =
                    if (isAccept) FriendStatus.ACCEPTED else FriendStatus.DECLINED
                val updateResult = friendRepository.updateFriendStatus(
                    friendUid,
                    newStatus
                )
                isProcessing.value = false

                // update local data
                if (updateResult.errorMessage == null) {
                    (dataSource.value as? ChatPaginationDataSource)?.updateMessageUserInfoStatus(
                        message,
                        newStatus
                    )
                }

                updateResult.errorMessage?.let {
                    errorMessage.value = it
                }
            }

            fetchFriendStatusResult.errorMessage?.let {
                errorMessage.value = it
            }
        }
    }

    /**
     * Runs on Dispatchers.Default, hence postValue. If the message is already loaded, the screen
     * scrolls to it. Otherwise the data source loads up to it, then there is a fixed 5000 ms wait
     * and one retry. The retry passes isSecondCall true, so at most two attempts are made. If the
     * message is still missing after the second attempt, no scroll happens.
     */
    private fun goToMessage(message: Message, isSecondCall: Boolean = false) {
        viewModelScope.launch(Dispatchers.Default) {
            val dataSource = dataSource.value as? ChatPaginationDataSource ?: return@launch
            val messages = dataSource.data?.value ?: return@launch

            if (messages.any { it.uid == message.uid }) {
                scrollToMessage.postValue(message)
                return@launch
            }

            isProcessing.postValue(true)
            dataSource.loadToMessage(message)
            delay(5000L)
            isProcessing.postValue(false)
            if (!isSecondCall) {
                // check again once the messages are loaded
                goToMessage(message, true)
            }
        }
    }

    /**
     * Records a view of the messages screen with Segment.
     */
    fun trackScreenViewed() {
        Segment.trackScreen(Segment.ScreenName.MESSAGES)
    }
}
