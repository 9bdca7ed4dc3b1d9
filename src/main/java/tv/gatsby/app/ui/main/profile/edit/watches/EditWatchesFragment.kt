/*
 * Lets the user edit a list of selected media, with the current picks in one list and searchable
 * candidates in another. Search text is debounced and passed to EditWatchesViewModel. The view
 * model's items and networkState LiveData feed the candidate adapter. Tapping a candidate hands it
 * to the view model, whose medias LiveData redraws the selected list. The selection is seeded once
 * from MainViewModel.selectedWatches and written back there in onDestroy. Outside recently-watched
 * mode, a trailing null slot opens the media search screen.
 */
package tv.gatsby.app.ui.main.profile.edit.watches

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import tv.gatsby.app.R
import tv.gatsby.app.databinding.FragmentEditWatchesBinding
import tv.gatsby.app.model.Medium
import tv.gatsby.app.model.SearchMediaType
import tv.gatsby.app.model.SectionType
import tv.gatsby.app.ui.base.ui.BaseFragment
import tv.gatsby.app.ui.main.MainViewModel
import tv.gatsby.app.ui.main.home.WatchListAdapter
import tv.gatsby.app.ui.profileSetup.recentlyWatched.MediumAdapter
import tv.gatsby.app.ui.profileSetup.recentlyWatched.OnMediumItemClickListener
import tv.gatsby.app.ui.profileSetup.recentlyWatched.WatchedMediumAdapter
import tv.gatsby.app.utils.extensions.getQueryTextChangeStateFlow
import tv.gatsby.app.utils.extensions.safeNavigate
import tv.gatsby.app.utils.recyclerView.SpaceMarginItemDecoration

class EditWatchesFragment : BaseFragment() {

    private lateinit var selectedMediaAdapter: WatchListAdapter
    private var _binding: FragmentEditWatchesBinding? = null
    private lateinit var mediumAdapter: MediumAdapter

    internal val viewModel: EditWatchesViewModel by viewModels()
    private val activityViewModel: MainViewModel by activityViewModels()

    private val args: EditWatchesFragmentArgs by navArgs()

    /**
     * Throws if read before onCreateView or after onDestroyView clears _binding.
     */
    private val binding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The navigation argument is copied into the view model before inflation, so the observers
        // in bindViewModel pick the list shape from it.
        viewModel.isRecentlyWatch = args.isRecentlyWatch
        _binding = FragmentEditWatchesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        selectedMediaAdapter =
            WatchListAdapter(object : WatchedMediumAdapter.OnWatchedMediumSelectionListener {
                override fun onItemDeleteListener(medium: Medium, position: Int) {
                    viewModel.deleteSelectedMedium(medium = medium)
                }

                override fun onItemClicked(item: Medium?, position: Int) {
                    // Only the trailing empty slot of the watch list opens the media search
                    if (args.isRecentlyWatch || item != null || position != selectedMediaAdapter.itemCount - 1) return
                    // The watch-list title resource and the WATCH_LIST ordinal become the two
                    // arguments of the search destination.
                    val section = Pair(SectionType.WATCH_LISTS.title, SearchMediaType.WATCH_LIST.ordinal)
                    val action = EditWatchesFragmentDirections.actionEditWatchesFragmentToNavSearchMedia(getString(section.first ?: 0), section.second)
                    findNavController().safeNavigate(action)
                }
            })
        binding.selectedMediaRecyclerView.apply {
            adapter = selectedMediaAdapter
            addItemDecoration(SpaceMarginItemDecoration(resources.getDimensionPixelOffset(R.dimen.padding_4)))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // debounce(800) emits only after 800 ms without typing, so typing "a" then "ab"
            // quickly sends just "ab". distinctUntilChanged then drops a query equal to the
            // previous one. flowOn moves the upstream work to Dispatchers.Default, while
            // collection stays in the lifecycle scope.
            binding.searchView.getQueryTextChangeStateFlow()
                .debounce(800)
                .distinctUntilChanged()
                .flowOn(Dispatchers.Default)
                .collect {
                    // The collector runs in the view lifecycle's scope; any update that arrives
                    // without a binding is dropped.
                    if (_binding != null) {
                        viewModel.updateSearchKey(it)
                    }
                }
        }
        mediumAdapter = MediumAdapter(object : OnMediumItemClickListener {
            override fun onItemClicked(item: Medium) {
                // The flag is set before selection, and onDestroy clears it again when the list is
                // handed back.
                item.isEditable = true
                viewModel.selectMedium(item)
            }
        })
        // Failed candidate loads are retried through the view model.
        mediumAdapter.retryCallback = {
            viewModel.retry()
        }

        binding.mediaRecyclerView.apply {
            adapter = mediumAdapter
        }

    }

    override fun bindViewModel() {
        // The edit list is seeded from the activity's current selection only once, so a recreated
        // view keeps the changes made in this session.
        if (!viewModel.isMediaInitialized) {
            viewModel.initializeMedia(activityViewModel.selectedWatches.value)
        }
        viewModel.medias.observe(viewLifecycleOwner, Observer { list ->
            if (!this::selectedMediaAdapter.isInitialized) {
                return@Observer
            }
            // newlyAdded is one-shot: the list scrolls to the start once, then the flag is reset
            // so later updates don't jump.
            if (viewModel.newlyAdded){
                binding.selectedMediaRecyclerView.scrollToPosition(0)
                viewModel.newlyAdded = false
            }
            // Take a maxLimit of 5 with 7 media held. Recently-watched mode shows 5 rows.
            // Watch-list mode shows the same 5 plus a null add slot, 6 rows in all, and that null
            // last row is the only one onItemClicked acts on.
            val updatedList = if (viewModel.isRecentlyWatch)
                list.take(viewModel.maxLimit)
            else {
                val listWithAddSlot = mutableListOf<Medium?>()
                listWithAddSlot.addAll(list.take(viewModel.maxLimit).toMutableList())
                listWithAddSlot.add(null)
                listWithAddSlot.toList()
            }
            selectedMediaAdapter.updateList(updatedList)
        })
        viewModel.items.observe(viewLifecycleOwner, Observer {
            mediumAdapter.submitList(it)
        })
        viewModel.networkState.observe(viewLifecycleOwner, Observer {
            mediumAdapter.setNetworkState(it)
            // Every network state is also sent to the error bar, with its msg.
            showErrorNotificationBar(it.msg)
        })

        viewModel.errorMessageForMinimum.observe(viewLifecycleOwner, Observer {
            // A null value shows nothing. Otherwise the same number fills both plural phrases, so
            // 2 yields the plural show and movie wordings.
            it?.toInt()?.let { value ->
                showErrorNotificationBar(getString(R.string.choose_at_least_minimum_show_or_movie,
                    resources.getQuantityString(R.plurals.show, value, value),
                    resources.getQuantityString(R.plurals.movie, value, value)))
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        // onEach changes the Medium objects in place before the copy is published. A null medias
        // value sets the shared selection to null.
        activityViewModel.selectedWatches.value = viewModel.medias.value?.onEach {
            it.isEditable = false
        }?.toList()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // A screen view is tracked on every resume, including returns from the search screen.
        viewModel.trackScreenViewed()
    }
}
