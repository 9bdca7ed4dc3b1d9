/*
 * Shows the user's chat channels in a paged list with pull-to-refresh, and a second list of search
 * results that replaces it while a search string is set. Text typed in the toolbar SearchView goes
 * to the view model, and the observed search string decides which of the two RecyclerViews is
 * visible. Clicks from both adapters go to the same view-model listener, which then emits a
 * selected channel or a delete request; the fragment answers by navigating to chat or showing a
 * confirm dialog. A new channel is built from friends picked in a dialog, read back through the
 * previous back stack entry's saved state. The binding and every observer are tied to the view's
 * lifecycle.
 */
package tv.gatsby.app.ui.main.chat.channel

import android.os.Build
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuProvider
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tv.gatsby.app.R
import tv.gatsby.app.databinding.FragmentChannelsBinding
import tv.gatsby.app.model.Channel
import tv.gatsby.app.model.User
import tv.gatsby.app.ui.base.ui.BaseFragment
import tv.gatsby.app.ui.base.ui.OnDialogFragmentDismissListener
import tv.gatsby.app.ui.main.MainViewModel
import tv.gatsby.app.utils.extensions.gone
import tv.gatsby.app.utils.extensions.hideKeyboard
import tv.gatsby.app.utils.extensions.getQueryTextChangeStateFlow
import tv.gatsby.app.utils.extensions.safeNavigate
import tv.gatsby.app.utils.extensions.showKeyboard
import tv.gatsby.app.utils.extensions.stringValue
import tv.gatsby.app.utils.extensions.visible
import tv.gatsby.app.utils.recyclerView.PaginationRecyclerViewScrollListener

class ChannelsFragment : BaseFragment() {

    companion object {
        /**
         * Key in the previous back stack entry's savedStateHandle that holds the picked friends;
         * it is read and then reset to null after each use.
         */
        const val SELECTED_FRIENDS_KEY = "selected_friends"
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; reading binding outside that window throws
     * a NullPointerException from the !! below.
     */
    private var _binding: FragmentChannelsBinding? = null
    private val binding: FragmentChannelsBinding
        get() = _binding!!
    private var channelsAdapter: ChannelsAdapter? = null
    private var searchChannelsAdapter: ChannelsAdapter? = null
    /**
     * Kept so the expand and collapse listeners can reach the same item's SearchView.
     */
    private var menuItem: MenuItem? = null
    /**
     * Held so a rebuilt menu can cancel the earlier collector, leaving one flow feeding
     * searchChannel.
     */
    private var searchQueryJob: Job? = null
    internal val viewModel: ChannelsViewModel by viewModels()
    private val activityModel: MainViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentChannelsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initMenu() {
        // With viewLifecycleOwner and RESUMED, the menu is added only while the view is resumed
        // and is dropped when it falls below that state or is destroyed.
        requireActivity().addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.menu_channels, menu)

                    menuItem = menu.findItem(R.id.menu_search)

                    // Not iconified by default, so the action view shows a text field rather than
                    // only an icon.
                    val searchView = (menuItem?.actionView as? SearchView)?.apply {
                        setIconifiedByDefault(false)
                    }

                    searchView?.let { sv ->
                        searchQueryJob?.cancel()
                        // Launched in the view's lifecycle scope, so query collection ends when
                        // the view is destroyed.
                        searchQueryJob = viewLifecycleOwner.lifecycleScope.launch {
                            sv.getQueryTextChangeStateFlow()
                                .collect {
                                    viewModel.searchChannel(it)
                                }
                        }
                    }

                    searchView?.setOnQueryTextFocusChangeListener { _, hasFocus ->
                        if (hasFocus) {
                            searchView.showKeyboard()
                        } else {
                            searchView.hideKeyboard()
                        }
                    }

                    menuItem?.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
                        // Opening the item de-iconifies the field and takes focus, and the focus
                        // listener above then shows the keyboard.
                        override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                            (menuItem?.actionView as? SearchView)?.let { searchView ->
                                searchView.isIconified = false
                                searchView.requestFocusFromTouch()
                            }
                            // Returning true lets the item expand; false would keep it closed.
                            return true
                        }

                        // Collapsing clears the query and submits it, so the search text goes back
                        // to empty.
                        override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                            (menuItem?.actionView as? SearchView)?.let { searchView -> searchView.setQuery("", true) }
                            return true
                        }
                    })
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    // No item is handled here; false passes the selection on to other handlers.
                    return false
                }
            },
            viewLifecycleOwner,
            Lifecycle.State.RESUMED,
        )
    }

    override fun initView() {
        // The main list and the search list use separate adapters but one click listener from the
        // view model, so a click in either is handled the same way.
        channelsAdapter = ChannelsAdapter(
            listener = viewModel.channelClickListener,
        )

        channelsAdapter?.let {
            // The retry row of the main list asks the view model to load again.
            it.retryCallback = {
                viewModel.retry()
            }
        }

        channelsAdapter?.let {
            binding.channelsRecyclerView.apply {
                // With change animations off, a changed item such as a selection highlight is
                // rebound in place with no cross-fade.
                itemAnimator = DefaultItemAnimator().apply {
                    supportsChangeAnimations = false
                }
                adapter = it
            }
        }

        binding.channelSwipeRefresh.setOnRefreshListener {
            viewModel.refresh()
        }

        searchChannelsAdapter = ChannelsAdapter(
            listener = viewModel.channelClickListener,
        )

        searchChannelsAdapter?.let {
            binding.searchChannelsRecyclerView.apply {
                itemAnimator = DefaultItemAnimator().apply {
                    supportsChangeAnimations = false
                }
                adapter = it
            }
        }

        // Opens the friend search dialog; once it is dismissed, the friends it chose are read back
        // to start a new chat.
        binding.createChannelButton.setOnClickListener { view ->
            val action = ChannelsFragmentDirections.actionChannelsFragmentToSearchFriendsDialogFragment2(
                dismissListener = object : OnDialogFragmentDismissListener {
                    override fun onDismissed() {
                        navigateChatPageWithSelectedUsers()
                    }
                },
            )
            findNavController().safeNavigate(action)
            viewModel.trackSearchFriendsViewedScreen()
            // CONFIRM feedback exists only from API 30 (R); older devices get VIRTUAL_KEY.
            view.performHapticFeedback(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    HapticFeedbackConstants.CONFIRM
                } else {
                    HapticFeedbackConstants.VIRTUAL_KEY
                },
            )
        }
    }

    override fun bindViewModel() {
        // Every new data source gets fresh pagination: old scroll listeners are removed first, so
        // an earlier source can no longer trigger loads.
        viewModel.dataSource.observe(viewLifecycleOwner) { dataSource ->
            with(binding.channelsRecyclerView) {
                clearOnScrollListeners()
                addOnScrollListener(
                    object : PaginationRecyclerViewScrollListener(layoutManager as LinearLayoutManager) {
                        override fun loadMoreItems() {
                            dataSource.loadMore()
                        }

                        override fun loadBeforeItems() {
                            dataSource.loadBefore()
                        }

                        override fun canLoadMore(): Boolean {
                            return dataSource.canLoadMore()
                        }

                        override fun canLoadBefore(): Boolean {
                            return dataSource.canLoadBefore()
                        }
                    },
                )
            }

            dataSource.data.observe(viewLifecycleOwner) { data ->
                channelsAdapter?.submitData(data)
            }
        }

        viewModel.networkState.observe(viewLifecycleOwner) { networkState ->
            if (networkState != null && !networkState.isLoading) {
                binding.channelSwipeRefresh.isRefreshing = false
            }
            channelsAdapter?.setNetworkState(networkState)
        }

        viewModel.searchedChannels.observe(viewLifecycleOwner) { data ->
            searchChannelsAdapter?.submitData(data)
        }

        // A null or empty key shows the paged channel list; any other key, such as "ab", shows the
        // search results instead.
        viewModel.searchString.observe(viewLifecycleOwner) { key ->
            if (key.isNullOrEmpty()) {
                binding.channelsRecyclerView.visible()
                binding.searchChannelsRecyclerView.gone()
            } else {
                binding.channelsRecyclerView.gone()
                binding.searchChannelsRecyclerView.visible()
            }
        }

        viewModel.channelSelected.observe(viewLifecycleOwner) { channel ->
            channel ?: return@observe
            val selectedChannel = channel.first
            val action = ChannelsFragmentDirections.actionChannelsFragmentToChatFragment(
                channel = selectedChannel,
                title = selectedChannel.getTitle(requireContext()),
            )
            activityModel.setSelectedChannelDrawable(channel.second)
            findNavController().safeNavigate(action)
        }

        viewModel.showDeleteChatDialog.observe(viewLifecycleOwner) { channel ->
            channel?.let {
                showDeleteChannelAlertDialog(it)
            }
        }

        viewModel.successMessage.observe(viewLifecycleOwner) {
            showSuccessNotificationBar(it.stringValue(resources))
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) {
            showErrorNotificationBar(it.stringValue(resources))
        }

        viewModel.finishChannelAction.observe(viewLifecycleOwner) {
            finishChannelAction()
        }

        viewModel.isProcessing.observe(viewLifecycleOwner) { isProcessing ->
            if (isProcessing == true) {
                binding.progressBar.visible()
            } else {
                binding.progressBar.gone()
            }
        }

        // Tied to the view's lifecycle. Back first ends channel action mode. Only when there
        // was none to end does it switch the bottom page to home.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (finishChannelAction().not()) {
                activityModel.selectBottomPage.postValue(R.id.nav_home)
            }
        }
    }

    /**
     * The channel is deleted only from the positive button; the null cancel handler just closes
     * the dialog.
     */
    private fun showDeleteChannelAlertDialog(channel: Channel) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.delete_channel)
            .setMessage(R.string.delete_confirm_message)
            .setPositiveButton(R.string.delete) { _, _ ->
                viewModel.deleteChannel(channel)
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun finishChannelAction(): Boolean {
        // The last selected channel is deselected in both adapters, since it may be shown in
        // either list.
        channelsAdapter?.deselectChannel(viewModel.lastSelectedChannel)
        searchChannelsAdapter?.deselectChannel(viewModel.lastSelectedChannel)
        // The result tells the back handler whether an action mode was open; false lets back
        // switch to the home page.
        return viewModel.finishChannelActionMode()
    }

    private fun navigateChatPageWithSelectedUsers() {
        // Missing or empty selections leave the method at once, and nothing is cleared.
        val selectedFriends = findNavController().previousBackStackEntry?.savedStateHandle?.get<List<User>?>(
            SELECTED_FRIENDS_KEY,
        )

        selectedFriends?.let {
            if (it.isEmpty()) {
                return
            }

            // Reset to null so a later dismiss does not open a chat for the same friends again.
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                SELECTED_FRIENDS_KEY,
                null,
            )

            // Without the user's own info the method stops here; the stored selection has already
            // been cleared.
            val myUserInfo = viewModel.myUserInfo ?: return
            val channel =
                Channel()

            // Members are the picked friends plus the current user, so two picked friends give a
            // three-member channel.
            channel.members = ArrayList<User>().apply {
                addAll(it)
                add(myUserInfo)
            }

            // Runs in the fragment's lifecycleScope, not the view's, so it is cancelled with the
            // fragment; it navigates after a 500 ms wait.
            lifecycleScope.launch {
                delay(500L)
                val action = ChannelsFragmentDirections.actionChannelsFragmentToChatFragment(
                    channel,
                    channel.getTitle(requireContext()),
                )
                findNavController().safeNavigate(action)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be released while the fragment
        // itself stays alive, for example on the back stack.
        _binding = null
    }
}
