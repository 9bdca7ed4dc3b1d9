/*
 * Backs a realtime, paginated channel list. It filters the channels already loaded for search and
 * runs a long-press action mode that mutes, marks read or unread, or removes a channel. A long
 * click hands the channel to ChannelActionModeCallback, and the chosen menu item comes back
 * through onChannelActionItemCallbackListener into handleChatActionItemClick. That method calls
 * the repositories inside viewModelScope and reports progress and results as one-shot
 * SingleLiveEvent values. Removing only asks for a confirmation dialog, and the UI then calls
 * deleteChannel.
 */
package tv.gatsby.app.ui.main.chat.channel

import android.app.Application
import android.graphics.drawable.Drawable
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import tv.gatsby.app.App
import tv.gatsby.app.R
import tv.gatsby.app.model.Channel
import tv.gatsby.app.model.Message
import tv.gatsby.app.model.User
import tv.gatsby.app.pagelist.realTime.BaseRealtimePaginationDataSource
import tv.gatsby.app.pagelist.realTime.BaseRealtimePaginationDataSourceFactory
import tv.gatsby.app.pagelist.realTime.RealTimePaginationViewModel
import tv.gatsby.app.repository.ChatRepository
import tv.gatsby.app.repository.FunctionRepository
import tv.gatsby.app.repository.UserRepository
import tv.gatsby.app.utils.actionMode.PrimaryActionModeCallback
import tv.gatsby.app.utils.analytics.Segment
import tv.gatsby.app.utils.liveData.SingleLiveEvent

class ChannelsViewModel (application: Application) : RealTimePaginationViewModel<Channel>(application) {

    @Inject
    lateinit var chatRepository: ChatRepository

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var functionRepository: FunctionRepository

    var searchString = MutableLiveData<String?>()

    val searchedChannels = MutableLiveData<List<Channel>>()

    val finishChannelAction = SingleLiveEvent<Message>()

    val isProcessing = SingleLiveEvent<Boolean>()
    val errorMessage = SingleLiveEvent<Any?>()
    val successMessage = SingleLiveEvent<Any?>()
    val showDeleteChatDialog = SingleLiveEvent<Channel?>()
    val channelSelected = SingleLiveEvent<Pair<Channel, Drawable?>>()
    /**
     * A plain click publishes the channel with its icon drawable. A long click starts the action
     * mode instead.
     */
    val channelClickListener = object : ChannelsAdapter.OnChannelClickListener {
        override fun onClickChannel(channel: Channel, channelIconDrawable: Drawable?) {
            channelSelected.value =
                Pair(
                    channel,
                    channelIconDrawable
                )
        }

        override fun onItemLongClicked(itemView: View, item: Channel, position: Int): Boolean {
            // Returns true when the pressed item is already the channel held by the action mode.
            // Otherwise it starts the action mode for that item and returns false.
            return if (item == lastSelectedChannel) {
                true
            } else {
                actionModeCallback.startChannelAction(itemView, item)
                false
            }
        }
    }

    /**
     * Keep this above actionModeCallback, whose initializer reads it, because Kotlin initializes
     * properties in declaration order.
     */
    private var onChannelActionItemCallbackListener =
        object : PrimaryActionModeCallback.OnActionItemClickListener {

            override fun onActionItemClick(item: MenuItem) {
                handleChatActionItemClick(item)
            }

            override fun onDestroyActionMode() {
                // Closing the action mode in any way also fires finishChannelAction.
                finishChannelAction.call()
            }
        }

    private val actionModeCallback = ChannelActionModeCallback().apply {
        this.setOnActionItemClickListener(onChannelActionItemCallbackListener)
    }

    /**
     * These getters re-read the repository on every access, so they change when the signed-in user
     * changes.
     */
    val myId: String?
        get() = userRepository.userRawValue?.uid

    val myUserInfo: User?
        get() = userRepository.userRawValue

    val lastSelectedChannel: Channel?
        get() = actionModeCallback.channel

    /**
     * Injection runs first so the lateinit repositories are set before initViewModel or any getter
     * uses them.
     */
    init {
        App.instance.appComponent.inject(this)

        searchedChannels.value = emptyList()
        initViewModel()
    }

    override fun getPaginationDataSourceFactory(): BaseRealtimePaginationDataSourceFactory<Channel> {
        return ChannelPaginationDataSourceFactory()
    }

    /**
     * Matching is case-insensitive and only covers channels already loaded into the data source.
     * For example, the key "ab" keeps channels named "Abby" or "Cabin". Channels with a null name
     * never match, and a null or empty key clears the results.
     */
    fun searchChannel(searchKey: String?) {
        searchString.value = searchKey

        if (searchKey.isNullOrEmpty()) {
            searchedChannels.value = emptyList()
            return
        }

        // If the current data source is not a BaseRealtimePaginationDataSource, the safe cast
        // yields null and the search result is an empty list.
        val dataSource =
            dataSource.value as? BaseRealtimePaginationDataSource<Channel>

        val searchData =
            dataSource?.data?.value?.filter {
                it.name?.contains(searchKey, ignoreCase = true) ?: false
            }

        searchedChannels.value = searchData ?: emptyList()
    }

    private fun handleChatActionItemClick(item: MenuItem) {

        // Every action needs both the channel uid and the uid of my metadata entry on that
        // channel. If either is missing, the click is ignored, including remove.
        val channelId = lastSelectedChannel?.uid ?: return
        val channelMetaDatumId = lastSelectedChannel?.getUserMetaDatum(myId)?.uid ?: return

        viewModelScope.launch {

            val isMuted: Boolean
            val isRead: Boolean

            when (item.itemId) {
                R.id.action_mute, R.id.action_unmute -> {
                    // One branch serves both items, and mute is true only for action_mute.
                    isMuted = item.itemId == R.id.action_mute

                    isProcessing.value = true
                    val result =
                        chatRepository.updateMetaData(
                            channelId,
                            channelMetaDatumId,
                            mute = isMuted,
                        )
                    isProcessing.value = false

                    // Data and errorMessage are checked independently. Success posts a string
                    // resource id, while an error posts the repository's own value.
                    result.data?.apply {
                        successMessage.value =
                            if (isMuted) R.string.channel_muted else R.string.channel_unmuted
                    }
                    result.errorMessage?.apply { errorMessage.value = this }
                }

                R.id.action_mark_read, R.id.action_mark_unread -> {

                    isRead = item.itemId == R.id.action_mark_read
                    // If the user id is missing, the coroutine ends before any progress is shown,
                    // which is why the call below can use myId!!.
                    myId ?: return@launch

                    isProcessing.value = true
                    val result =
                        functionRepository.markChannelAsReadOrUnread(myId!!, channelId, isRead)

                    isProcessing.value = false

                    result.data?.apply {
                        successMessage.value =
                            if (isRead) R.string.channel_mark_as_read else R.string.channel_mark_as_unread
                    }
                    result.errorMessage?.apply { errorMessage.value = this }
                }

                R.id.action_remove -> {
                    // Removal only asks the UI to confirm, and deleteChannel performs it.
                    showDeleteChatDialog.value = lastSelectedChannel
                }

                else -> {
                }
            }

        }
    }

    fun deleteChannel(channel: Channel) {
        // The action mode is ended first, so it closes even when the user id is missing and
        // nothing is deleted.
        finishChannelAction.call()
        val myId = myId ?: return

        viewModelScope.launch {
            isProcessing.value = true
            val result = chatRepository.deleteChannel(myId, channel)
            isProcessing.value = false

            result.data?.apply { successMessage.value = R.string.channel_removed }
            result.errorMessage?.apply { errorMessage.value = this }
        }
    }

    fun finishChannelActionMode(): Boolean {
        return actionModeCallback.finishActionMode()
    }

    fun trackSearchFriendsViewedScreen(){
        Segment.trackScreen(Segment.ScreenName.SEARCH_FRIENDS)
    }

}
