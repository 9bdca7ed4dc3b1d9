/*
 * Shows a list of message media that snaps one item at a time, and plays the video that becomes
 * the first visible item. In onCreate the media list is copied from the activity-scoped
 * MainViewModel into this fragment's MediaBrowserViewModel. initView then hands that list to
 * MediaBrowserAdapter. The scroll listener starts playback and refreshes the title, and the menu's
 * save item asks the view model to share the current image. The fragment observes the shared
 * result and opens a share chooser. Players are paused in onPause and released in onDestroy.
 */
package tv.gatsby.app.ui.main.feed.media

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import tv.gatsby.app.R
import tv.gatsby.app.databinding.FragmentMediaBrowserBinding
import tv.gatsby.app.model.MessageMedium
import tv.gatsby.app.model.MessageMediumType
import tv.gatsby.app.ui.base.ui.BaseFragment
import tv.gatsby.app.ui.main.MainActivity
import tv.gatsby.app.ui.main.MainViewModel
import tv.gatsby.app.utils.analytics.Segment
import tv.gatsby.app.utils.binding.player.PlayerRecyclerViewScrollListener
import tv.gatsby.app.utils.binding.player.PlayerViewBindingAdapter
import tv.gatsby.app.utils.extensions.gone
import tv.gatsby.app.utils.extensions.visible

class MediaBrowserFragment : BaseFragment() {

    /**
     * Fragment-scoped, so medias and selectedIndex outlive view recreation and are read by
     * initView and the scroll listener.
     */
    private val viewModel: MediaBrowserViewModel by viewModels()

    private val args: MediaBrowserFragmentArgs by navArgs()

    private val activityViewModel: MainViewModel by activityViewModels()

    private lateinit var browserAdapter: MediaBrowserAdapter

    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Mirrors the view model's menu visibility so onCreateMenu can read it each time the menu is
     * rebuilt.
     */
    private var isHiddenMenu = false

    private var _binding: FragmentMediaBrowserBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the activity holds no list, viewModel.medias keeps its previous value.
        activityViewModel.medias.value?.let { medias: List<MessageMedium> ->
            // Videos are identified by their position in the list
            medias.forEachIndexed { index, media ->
                if (media.type == MessageMediumType.VIDEO.value) {
                    // The index string is the id that the scroll listener later passes to
                    // playIndexThenPausePreviousPlayer; for example, a video at position 2 gets
                    // "2".
                    media.videoId = "$index"
                }
            }
            viewModel.medias = medias
        }
        // Runs only on first creation, so an index the view model already holds after recreation
        // is not reset to the navigation argument.
        if (savedInstanceState == null) {
            viewModel.selectedIndex = args.selectedIndex
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Sets the title from the stored index before the list exists; later updates come from the
        // idle-scroll callback.
        viewModel.updateTitle(viewModel.selectedIndex)
        _binding = FragmentMediaBrowserBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        PlayerViewBindingAdapter.pauseCurrentPlayingVideo()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releasing in onDestroy rather than onDestroyView keeps players across view recreation.
        PlayerViewBindingAdapter.releaseAllPlayers()
    }

    override fun initMenu() {
        // Bound to the view lifecycle at RESUMED, so the provider is added while resumed and
        // removed when the view is destroyed.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_edit_profile, menu)
                menu.run {
                    val saveItem = findItem(R.id.action_save)
                    // The save item serves as the share action and is hidden while isHiddenMenu is
                    // true.
                    saveItem.isVisible = !isHiddenMenu
                }
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    R.id.action_save -> {
                        viewModel.shareImage(requireContext())
                        true
                    }
                    else -> false
                }
            }

        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun initView() {
        browserAdapter = MediaBrowserAdapter()
        browserAdapter.updateList(viewModel.medias)
        binding.mediaRecyclerView.run {
            adapter = browserAdapter
            addOnScrollListener(object : PlayerRecyclerViewScrollListener() {
                override fun onItemIsFirstVisibleItem(index: Int) {
                    // getOrNull skips positions outside the list, and only video items with an
                    // assigned videoId start playback; images are ignored.
                    viewModel.medias.getOrNull(index)?.let { media ->
                        media.videoId?.let { videoId ->
                            if (index >= 0 && media.type == MessageMediumType.VIDEO.value)
                                PlayerViewBindingAdapter.playIndexThenPausePreviousPlayer(videoId, viewModel.isMuted())
                        }
                    }
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Waiting for IDLE means the title reflects the item the snap helper
                        // settled on, not an intermediate position.
                        viewModel.updateTitle(currentPosition)
                    }
                }
            })
        }
        // Out-of-range indices leave the list at the top; for example, selectedIndex 5 with three
        // items does not scroll.
        if (viewModel.selectedIndex < viewModel.medias.size) {
            binding.mediaRecyclerView.scrollToPosition(viewModel.selectedIndex)
        }
        // Attached after the initial scroll so that paging snaps to a single item.
        PagerSnapHelper().attachToRecyclerView(binding.mediaRecyclerView)
    }

    override fun bindViewModel() {
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            showErrorNotificationBar(it)
        }

        viewModel.title.observe(viewLifecycleOwner) {
            (requireActivity() as? MainActivity)?.supportActionBar?.setTitle(it)
        }

        viewModel.isHiddenMenu().observe(viewLifecycleOwner) {
            // A null value counts as not hidden, and invalidating the menu triggers onCreateMenu
            // again with the new flag.
            isHiddenMenu = it ?: false
            requireActivity().invalidateOptionsMenu()
        }

        viewModel.showProgress.observe(viewLifecycleOwner) { isShow ->
            if (isShow == true) {
                binding.progressContainer.visible()
            } else {
                binding.progressContainer.gone()
            }
        }

        viewModel.shareImage.observe(viewLifecycleOwner) {
            // Null values are skipped, so no chooser opens for them.
            if (it == null) return@observe

            val intent = Intent(Intent.ACTION_SEND)
            // The observed value is sent as the stream extra and is also recorded as a string in
            // the analytics event below.
            intent.putExtra(Intent.EXTRA_STREAM, it)
            intent.type = "image/*"
            startActivity(Intent.createChooser(intent, getString(R.string.share_image)))

            Segment.trackEvent(
                Segment.EventName.SEND_MESSAGE, mapOf(
                    "send_message" to "$it"
                )
            )
        }
    }

    private val currentPosition: Int
        get() {
            // Uses the first visible item, falling back to 0 when the layout manager is not a
            // LinearLayoutManager.
            return (binding.mediaRecyclerView.layoutManager as? LinearLayoutManager)?.let { linearLayoutManager ->
                linearLayoutManager.findFirstVisibleItemPosition()
            } ?: 0
        }
}
