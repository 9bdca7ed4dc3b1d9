/*
 * Runs the chat screen for one channel: it lists the channel's messages in a paged RecyclerView,
 * sends text and picked or captured media, reports typing state, and records how far the user has
 * read. initView builds the adapter, the input handlers, the typing flow and the back handling.
 * bindViewModel then turns ChatViewModel and MainViewModel LiveData into UI changes and
 * navigation. The fields shared across these methods are the view binding (null outside the view's
 * lifetime), the adapter, and a Timer with its pending task. The delayed coroutines therefore
 * check _binding before touching views.
 */
package tv.gatsby.app.ui.main.chat.message

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import tv.gatsby.app.App
import tv.gatsby.app.R
import tv.gatsby.app.databinding.FragmentChatBinding
import tv.gatsby.app.model.Channel
import tv.gatsby.app.model.Medium
import tv.gatsby.app.model.Message
import tv.gatsby.app.model.MessageMedium
import tv.gatsby.app.model.Post
import tv.gatsby.app.model.User
import tv.gatsby.app.model.UsersType
import tv.gatsby.app.repository.RemoteConfigRepository
import tv.gatsby.app.ui.base.adapter.LoadMoreDirection
import tv.gatsby.app.ui.base.ui.BaseFragment
import tv.gatsby.app.ui.main.MainActivity
import tv.gatsby.app.ui.main.MainViewModel
import tv.gatsby.app.utils.analytics.Segment
import tv.gatsby.app.utils.api.NetworkState
import tv.gatsby.app.utils.extensions.gone
import tv.gatsby.app.utils.extensions.drawableForIcon
import tv.gatsby.app.utils.extensions.safeNavigate
import tv.gatsby.app.utils.extensions.stringValue
import tv.gatsby.app.utils.extensions.getTextChangeStateFlow
import tv.gatsby.app.utils.extensions.visible
import tv.gatsby.app.utils.filepicker.FileModel
import tv.gatsby.app.utils.filepicker.FilePicker
import tv.gatsby.app.utils.filepicker.FilePickerListener
import tv.gatsby.app.utils.filepicker.PickerMode
import tv.gatsby.app.utils.recyclerView.PaginationRecyclerViewScrollListener
import tv.gatsby.app.utils.selectionDialog.SelectionDialogFragment

class ChatFragment : BaseFragment() {
    companion object {
        /**
         * Milliseconds between the last debounced text change and stopTyping. The 3000 ms run on
         * the Timer thread, not on the main thread.
         */
        const val CHAT_STOP_TYPING_DELAY = 3 * 1000L
    }

    /**
     * Ignores modelClass and always builds a ChatViewModel, so the unchecked cast holds only when
     * ChatViewModel is requested.
     */
    class ChatViewModelFactory(val channel: Channel, private val lifecycleOwner: LifecycleOwner) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ChatViewModel(App.instance, channel, lifecycleOwner) as T
        }
    }

    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository

    /**
     * Non-null only from onCreateView until onDestroyView. Reading binding outside that span
     * throws, so code that runs later checks _binding first.
     */
    private var _binding: FragmentChatBinding? = null
    private val binding get() = _binding!!
    /**
     * The pending stop-typing task. It is replaced on every non-empty debounced input and
     * cancelled when the view is destroyed.
     */
    private var timerTask: TimerTask? = null
    private var chatAdapter: ChatAdapter? = null
    private val args: ChatFragmentArgs by navArgs()

    /**
     * Created lazily. The factory reads viewLifecycleOwner, so the first access must come while a
     * view exists. initView also hands the current owner over through setLifeCycleOwner.
     */
    private val viewModel: ChatViewModel by viewModels { ChatViewModelFactory(args.channel, viewLifecycleOwner) }
    private val activityModel: MainViewModel by activityViewModels()
    /**
     * One timer thread per fragment instance. Tasks are purged in onDestroyView and the thread
     * ends in onDestroy.
     */
    private val timer = Timer()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before remoteConfigRepository is read in storagePermissionGranted.
        App.instance.appComponent.inject(this)
    }

    /**
     * Inflated without attaching to the container, and the binding is kept until onDestroyView
     * clears it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = FragmentChatBinding.inflate(inflater, container, false).let {
        _binding = it
        binding.root
    }


    override fun initView() {
        // Only channels without a uid show the avatar view. Their toolbar logo is later copied
        // from it, while channels with a uid take the logo from MainViewModel.
        if (args.channel.uid == null) {
            binding.channelAvatarView.setChannel(args.channel)
        } else {
            binding.channelAvatarView.gone()
        }
        viewModel.setLifeCycleOwner(viewLifecycleOwner)
        updateTitle()
        // A retry from the adapter's error row is forwarded to the view model.
        chatAdapter = ChatAdapter(args.channel, viewModel.chatItemClickListener).apply {
            retryCallback = {
                viewModel.retry()
            }
        }
        binding.chatReplyView.apply {
            // Closing the reply preview clears replyMessage, and the replyMessage observer then
            // hides the view.
            isReplyOnInputView = true
            closeButtonClickListener = View.OnClickListener {
                viewModel.replyMessage.value = null
            }
        }
        binding.messageRecyclerView.apply {
            itemAnimator = DefaultItemAnimator().apply {
                // Turning off change animations stops item updates from cross-fading.
                supportsChangeAnimations = false
            }
            adapter = chatAdapter
        }
        binding.sendButton.setOnClickListener {
            // Only empty text is rejected, so whitespace-only text is still sent. The list jumps
            // to the bottom before sending.
            if (binding.messageEditText.text.isNullOrEmpty()) {
                showErrorNotificationBar(getString(R.string.no_chat_message))
            } else {
                scrollToLastPosition()
                sendTextMessage(binding.messageEditText.text.toString())
            }
        }
        binding.addMediumButton.setOnClickListener {
            showAttachmentTypeSelectionDialog()
        }
        binding.goToLastMessageLayout.setOnClickListener {
            // The index becomes -1 when the adapter is empty or absent, in which case nothing
            // scrolls.
            val lastIndex = (chatAdapter?.itemCount ?: 0) - 1
            if (lastIndex >= 0) {
                smoothScrollToPosition(lastIndex)
            }
        }
        // Reports typing on new input and stops it once no input follows within the delay
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // TimerTask.cancel returns true only if the task was still pending, so startTyping
                // fires only on the first input after idle. Example: input emitted at 800 ms finds
                // no pending task and starts typing, with a stop scheduled at 3800 ms. Input
                // emitted at 2800 ms cancels that task, skips startTyping, and reschedules the
                // stop for 5800 ms. Empty text, such as the clear after sending, is ignored.
                binding.messageEditText.getTextChangeStateFlow()
                        .debounce(800L)
                        .distinctUntilChanged()
                        .flowOn(Dispatchers.Default)
                        .collect { searchedText ->
                            if (searchedText.isEmpty()) return@collect
                            val cancelled = timerTask?.cancel()
                            if (cancelled != true) {
                                viewModel.startTyping()
                            }
                            timerTask = object : TimerTask() {
                                override fun run() {
                                    viewModel.stopTyping()
                                }
                            }
                            timer.schedule(timerTask!!, CHAT_STOP_TYPING_DELAY)
                        }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
        // Back first ends any active chat action mode and navigates up only when nothing was
        // finished. The callback is tied to the view's lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (!finishChatAction()) {
                findNavController().navigateUp()
            }
        }
    }

    /**
     * Does nothing unless hosted by a MainActivity that has a toolbar. For system channels the
     * subtitle is set, otherwise it is blanked.
     */
    private fun updateTitle() {
        val activity = activity as? MainActivity ?: return
        val toolbar = activity.toolbar
        if (toolbar != null) {
            toolbar.title = args.channel.getTitle(requireActivity())
            toolbar.subtitle = if (args.channel.isSystemChannel) getString(R.string.system_channel_subtitle) else ""
            if (args.channel.uid != null) {
                toolbar.logo = activityModel.selectedChannelDrawable
            } else {
                toolbar.logo = null
                // Runs in the fragment's lifecycleScope, which outlives the view. After 500 ms it
                // returns if the binding is gone, otherwise it copies the avatar drawable into the
                // logo.
                lifecycleScope.launch {
                    delay(500)
                    if (_binding == null) return@launch
                    toolbar.logo = binding.channelAvatarView.drawableForIcon()
                }
            }
            // The listener is removed in onDestroyView. The isAdded check also skips clicks after
            // the fragment is detached.
            toolbar.setOnClickListener {
                if (isAdded) {
                    handleClickActionBar()
                }
            }
        }
    }

    override fun bindViewModel() {
        // Each new data source replaces all scroll listeners on the list, so listeners from an
        // earlier source do not stack. Paging loads more items as the user nears the top.
        viewModel.dataSource.observe(viewLifecycleOwner) { dataSource ->
            binding.messageRecyclerView.apply {
                clearOnScrollListeners()
                addOnScrollListener(object : PaginationRecyclerViewScrollListener(layoutManager as LinearLayoutManager, LoadMoreDirection.TOP) {
                    override fun loadMoreItems() {
                        dataSource.loadMore()
                    }

                    override fun loadBeforeItems() {
                        dataSource.loadBefore()
                    }

                    override fun canLoadMore() = dataSource.canLoadMore()
                    override fun canLoadBefore() = dataSource.canLoadBefore()
                })
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        // The read position is refreshed on every scroll state change, including
                        // when the list settles.
                        updateLastReadAt()
                    }

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        val linearLayoutManager = binding.messageRecyclerView.layoutManager as? LinearLayoutManager
                                ?: return
                        val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
                        val lastIndex = (chatAdapter?.itemCount ?: 0) - 1
                        // The jump-to-bottom button hides within three items of the end. Example:
                        // with 50 items (lastIndex 49), last visible 47 gives 2, so GONE; last
                        // visible 45 gives 4, so VISIBLE. With one item or none, lastIndex is at
                        // most 0 and the button stays visible.
                        binding.goToLastMessageLayout.visibility = if (lastIndex > 0 && (lastIndex - lastVisibleItemPosition) < 3) View.GONE else View.VISIBLE
                    }
                })
            }
            dataSource.data.observe(viewLifecycleOwner) {
                chatAdapter?.submitData(it)
            }
            // Only ChatPaginationDataSource carries an opponent status. It overwrites the action
            // bar subtitle set in updateTitle.
            if (dataSource is ChatPaginationDataSource) {
                dataSource.opponentStatus?.observe(viewLifecycleOwner) {
                    val toolbar = (activity as? AppCompatActivity)?.supportActionBar
                    toolbar?.subtitle = it
                }
            }
        }
        viewModel.networkState.observe(viewLifecycleOwner) {
            chatAdapter?.setNetworkState(it)
            // A new message auto-scrolls to the bottom only while the jump button is hidden, that
            // is, when the user is already near the end.
            if (it == NetworkState.NEW_ITEM && chatAdapter != null && isAdded) {
                if (!binding.goToLastMessageLayout.isVisible) {
                    binding.messageRecyclerView.smoothScrollToPosition(chatAdapter!!.itemCount - 1)
                }
            }
            if (it == NetworkState.NEW_ITEM || it == NetworkState.INITIAL_LOADED) {
                // Launched in viewModelScope, so it can run after the view is gone.
                // updateLastReadAt returns early when the binding is null.
                viewModel.viewModelScope.launch {
                    delay(200)
                    updateLastReadAt()
                }
            }
        }
        viewModel.showDeleteMessageDialog.observe(viewLifecycleOwner) {
            it?.let {
                showDeleteMessageAlertDialog(it)
            }
        }
        viewModel.successMessage.observe(viewLifecycleOwner) {
            showSuccessNotificationBar(it.stringValue(resources))
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            showErrorNotificationBar(it.stringValue(resources))
        }
        viewModel.replyMessage.observe(viewLifecycleOwner) { replyMessage ->
            if (replyMessage != null) {
                // The reply sender is looked up among the channel members by uid. If none matches,
                // null is passed.
                val senderUser = args.channel.members?.find { it.uid == replyMessage.senderId }
                binding.chatReplyView.setMessage(replyMessage, senderUser)
                binding.chatReplyView.visible()
            } else {
                binding.chatReplyView.gone()
            }
        }
        viewModel.finishChatAction.observe(viewLifecycleOwner) {
            finishChatAction()
        }
        // The badge is cleared and hidden for both null and zero.
        viewModel.unreadCount.observe(viewLifecycleOwner) {
            if (it != null && it != 0) {
                binding.unreadCountTextView.apply {
                    text = it.toString()
                    visible()
                }
            } else {
                binding.unreadCountTextView.apply {
                    text = ""
                    gone()
                }
            }
        }
        viewModel.isProcessing.observe(viewLifecycleOwner) {
            if (it == true) {
                binding.progressBar.visible()
            } else {
                binding.progressBar.gone()
            }
        }
        viewModel.showMediumDetail.observe(viewLifecycleOwner) {
            it?.let {
                showMediumDetail(it)
            }
        }
        viewModel.showUserProfile.observe(viewLifecycleOwner) {
            it?.let {
                showUserProfile(it)
            }
        }
        // Either half of the pair may be null, and showPostDetail handles each case.
        viewModel.showPostDetail.observe(viewLifecycleOwner) { pair ->
            showPostDetail(pair?.first, pair?.second)
        }

        viewModel.scrollToMessage.observe(viewLifecycleOwner) {
            it?.let {
                scrollToMessage(it)
            }
        }
        viewModel.showMedia.observe(viewLifecycleOwner) {
            it?.let {
                showMediaListPage(it.first, it.second)
            }
        }
        // Shows the avatar for the updated channel. After 3500 ms it copies the avatar's drawable
        // to the toolbar logo and hides the avatar again, unless the binding has already been
        // released.
        viewModel.updateChannelForAvatarView.observe(viewLifecycleOwner) {
            it?.let {
                binding.channelAvatarView.visible()
                binding.channelAvatarView.setChannel(it)
                lifecycleScope.launch {
                    delay(3500)
                    (_binding ?: return@launch).let {
                        (activity as? MainActivity)?.toolbar?.apply {
                            logo = binding.channelAvatarView.drawableForIcon()
                        }
                        binding.channelAvatarView.gone()
                    }
                }
            }
        }
        // An activity-scoped request, so profile navigation can be triggered from outside this
        // fragment.
        activityModel.goToUserProfile.observe(viewLifecycleOwner) {
            it?.let {
                showUserProfile(it)
            }
        }
    }

    /**
     * Clearing the field emits an empty text, which the typing collector ignores.
     */
    private fun sendTextMessage(textMessage: String) {
        viewModel.sendChatMessage(textMessage)
        binding.messageEditText.setText("")
    }

    /**
     * The dialog reports the chosen drawable resource id as the index. Photo library goes straight
     * to the file picker, video asks for camera permission with false, and photo capture with
     * true. Any other id is ignored.
     */
    private fun showAttachmentTypeSelectionDialog() {
        val selectionDialogListener = object : SelectionDialogFragment.OnSelectionDialogListener {
            override fun onSelectedListener(index: Int) {
                when (index) {
                    R.drawable.ic_photo_library_24 -> {
                        storagePermissionGranted()
                    }
                    R.drawable.ic_videocam_24 -> {
                        askCameraPermission(false)
                    }
                    R.drawable.ic_camera_24 -> {
                        askCameraPermission(true)
                    }
                }
            }
        }
        val action = ChatFragmentDirections.actionChatFragmentToSelectionDialogFragment(SelectionDialogFragment.SelectionType.ATTACH_FOR_CHAT, selectionDialogListener)
        findNavController().safeNavigate(action)
    }

    /**
     * Images and videos can be picked, starting in image mode, up to the count from remote config.
     * Picked files are sent as file URIs, and a null result sends nothing.
     */
    override fun storagePermissionGranted() {
        val picker = FilePicker(requireContext(), requireActivity().supportFragmentManager)
        picker.setMode(PickerMode.Image, PickerMode.Video)
            .setDefaultMode(PickerMode.Image)
            .setMaxSelection(remoteConfigRepository.getChatMediaMaxSelectCount())
            .setCardBackgroundColor(R.color.filePickerBackgroundColor)
                .setIcons(
                        doneIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_done_24)
                )
            .setListener(object : FilePickerListener {
                override fun selectedFiles(files: List<FileModel>?) {
                    files?.let {
                        viewModel.sendMedia(it.map { Uri.fromFile(it.file) })
                    }
                }
            }).show()
    }

    /**
     * A single captured or chosen URI uses the same list-based send path as the picker.
     */
    override fun handleSelectedImageUri(uri: Uri) {
        viewModel.sendMedia(listOf(uri))
    }

    override fun handleCapturedVideoUri(uri: Uri) {
        viewModel.sendMedia(listOf(uri))
    }

    /**
     * Positive deletes only for the current user (true), negative deletes for everyone (false),
     * and neutral just closes.
     */
    private fun showDeleteMessageAlertDialog(message: Message) {
        MaterialAlertDialogBuilder(requireContext())
                .setMessage(R.string.delete)
                .setPositiveButton(R.string.delete_for_me) { _, _ ->
                    viewModel.deleteMessage(message, true)
                }
                .setNegativeButton(R.string.delete_for_everyone) { _, _ ->
                    viewModel.deleteMessage(message, false)
                }
                .setNeutralButton(R.string.cancel, null)
                .show()
    }

    /**
     * Clears the adapter's selection highlight first. The view model's result reports whether an
     * action mode was ended, and the back handler relies on it.
     */
    private fun finishChatAction(): Boolean {
        chatAdapter?.deselectMessage(viewModel.lastSelectedChatMessage)
        return viewModel.finishChatActionMode()
    }

    /**
     * If the last visible row is a date separator or missing, the row above it is used. Example:
     * last visible row 20 is a date header, so row 19 is reported. If that step yields -1 from row
     * 0, nothing is reported.
     */
    private fun updateLastReadAt() {
        if (_binding == null) return
        // Read state is taken from the lowest message on screen.
        var lastVisibleItemPosition = (binding.messageRecyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition()
                ?: return
        if (lastVisibleItemPosition == RecyclerView.NO_POSITION) return
        val obj = chatAdapter?.getObjForPosition(lastVisibleItemPosition)
        if (obj == null || obj.isDateShowMessage()) lastVisibleItemPosition -= 1
        if (lastVisibleItemPosition == RecyclerView.NO_POSITION) return
        chatAdapter?.getObjForPosition(lastVisibleItemPosition)?.let {
            viewModel.updateLastReadAt(it)
        }
    }

    private fun showMediumDetail(medium: Medium) {
        // A missing title is passed as an empty string. The analytics event and the watch-list
        // place are recorded after navigating.
        val action = ChatFragmentDirections.actionChatFragmentToNavMediumDetail(medium.title ?: "", medium)
        findNavController().safeNavigate(action)
        Segment.trackEvent(Segment.EventName.VIEW_RECOMMENDED_DETAILS, mapOf("view_recommendation_details " to medium.title))
        Segment.currentWatchListPlace = Segment.WatchListTrackPlace.CHAT
    }

    private fun showUserProfile(user: User) {
        // Sets the start destination on the shared nested graph before each navigate, so the
        // arguments reach the chosen screen. If the node is missing or not a graph, nothing
        // happens.
        val navGraph = findNavController().graph.findNode(R.id.nav_other_profile)
        if (navGraph != null && navGraph is NavGraph) {
            navGraph.setStartDestination(R.id.otherProfileFragment)
            val destinationArgs = Bundle()
            destinationArgs.putSerializable("title", user.username)
            destinationArgs.putSerializable("user", user)
            findNavController().navigate(navGraph.id, destinationArgs)
        }
    }

    /**
     * Returns when both are null. A null post shows a deleted-post dialog naming the author: "you"
     * when the uid is the current user's id, otherwise the display name or an empty string.
     * Otherwise it opens the post screen in the profile graph.
     */
    private fun showPostDetail(post: Post?, user: User?) {
        if (post == null && user == null) {
            return
        }
        if (post == null) {
            val username = when {
                user == null -> ""
                user.uid == viewModel.getMyId() -> getString(R.string.you)
                else -> user.displayName ?: ""
            }
            AlertDialog.Builder(requireContext())
                    .setMessage(getString(R.string.alert_message_post_deleted, username))
                    .setPositiveButton(R.string.ok) { dialog, _ ->
                        dialog.dismiss()
                    }.show()
            return
        }
        val navGraph = findNavController().graph.findNode(R.id.nav_other_profile)
        if (navGraph != null && navGraph is NavGraph) {
            navGraph.setStartDestination(R.id.userPostFragment)
            val destinationArgs = Bundle()
            destinationArgs.putString("title", user?.displayName)
            destinationArgs.putSerializable("user", user)
            destinationArgs.putSerializable("post", post)
            findNavController().navigate(navGraph.id, destinationArgs)
        }
    }

    private fun showMediaListPage(position: Int, media: List<MessageMedium>?) {
        // The media list goes through activity-scoped state and only the position goes as a nav
        // argument, so it must be set before navigating.
        activityModel.medias.value = media
        val action = ChatFragmentDirections.actionChatFragmentToMediaBrowserFragment2(position)
        findNavController().safeNavigate(action)
    }

    private fun scrollToMessage(message: Message) {
        // Yields -1 when the adapter is absent or does not contain the message, and then nothing
        // scrolls.
        val index = chatAdapter?.getIndexOfMessage(message) ?: -1
        if (index != -1) {
            smoothScrollToPosition(index)
        }
    }

    private fun scrollToLastPosition() {
        chatAdapter?.let {
            val index = it.itemCount - 1
            if (index < 0) return
            // Jumps without animation, unlike smoothScrollToPosition.
            binding.messageRecyclerView.layoutManager?.scrollToPosition(index)
        }
    }

    private fun smoothScrollToPosition(position: Int) {
        val smoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int {
                // Snapping to start aligns the target row's top with the list's top.
                return SNAP_TO_START
            }
        }
        smoothScroller.targetPosition = position
        binding.messageRecyclerView.layoutManager?.startSmoothScroll(smoothScroller)
    }

    /**
     * No opponents does nothing, and one opens that user's profile directly. Several open the
     * members dialog with its title, type ordinal and channel uid.
     */
    private fun handleClickActionBar() {
        val opponentUsers = args.channel.opponentUsers
        if (opponentUsers.isNullOrEmpty()) {
            return
        }
        if (opponentUsers.size == 1) {
            showUserProfile(opponentUsers.first())
            return
        }
        val action = ChatFragmentDirections.actionChatFragmentToUsersDialogFragment2(
                getString(UsersType.CHAT_MEMBERS.title),
                UsersType.CHAT_MEMBERS.ordinal,
                args.channel.uid
        )
        findNavController().safeNavigate(action)
    }

    override fun onResume() {
        super.onResume()
        // The chat is marked active from onResume until onStop.
        viewModel.startActive()
        viewModel.trackScreenViewed()
    }

    override fun onStop() {
        super.onStop()
        viewModel.stopActive()
    }

    override fun onDestroyView() {
        (activity as? MainActivity)?.toolbar?.setOnClickListener(null)
        super.onDestroyView()
        _binding = null
        // Discards any pending stop-typing task. The timer thread is cancelled in onDestroy.
        timerTask?.cancel()
        timer.purge()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the timer thread. Scheduling on this timer afterwards would throw
        // IllegalStateException.
        timer.cancel()
    }
}
