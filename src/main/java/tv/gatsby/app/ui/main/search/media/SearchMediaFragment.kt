/*
 * Shows a searchable, filterable list of media and opens the detail screen for a chosen item.
 * Query text from the search view is debounced and handed to SearchMediaViewModel, whose items and
 * networkState LiveData fill MediumAdapter and switch between the list and an empty-result
 * message. Mood filters built from the user's interest providers go to MoodFilterAdapter and are
 * summed up in one status line trimmed to the screen width. The binding exists only between
 * onCreateView and onDestroyView, so view work is tied to viewLifecycleOwner, while both adapters
 * live on the fragment and are reused when the view is recreated.
 */
package tv.gatsby.app.ui.main.search.media

import android.content.res.Resources
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

import tv.gatsby.app.R
import tv.gatsby.app.databinding.FragmentSearchMediaBinding
import tv.gatsby.app.model.Medium
import tv.gatsby.app.ui.base.ui.BaseFragment
import tv.gatsby.app.ui.main.MainViewModel
import tv.gatsby.app.ui.main.search.SearchFragmentDirections
import tv.gatsby.app.ui.profileSetup.recentlyWatched.MediumAdapter
import tv.gatsby.app.utils.analytics.Segment
import tv.gatsby.app.utils.api.Status
import tv.gatsby.app.utils.extensions.getQueryTextChangeStateFlow
import tv.gatsby.app.utils.extensions.gone
import tv.gatsby.app.utils.extensions.invisible
import tv.gatsby.app.utils.extensions.safeNavigate
import tv.gatsby.app.utils.extensions.size
import tv.gatsby.app.utils.extensions.visible
import tv.gatsby.app.utils.recyclerView.SpaceMarginItemDecoration

open class SearchMediaFragment : BaseFragment() {
    private var _binding: FragmentSearchMediaBinding? = null
    /**
     * Throws if used outside the view lifecycle, because onDestroyView sets _binding back to null.
     */
    private val binding get() = _binding!!
    /**
     * These adapters are never cleared in onDestroyView, so a recreated view gets the same
     * instances and the lists they already hold.
     */
    private var mediumAdapter: MediumAdapter? = null
    private var moodFilterAdapter: MoodFilterAdapter? = null
    private val activityViewModel: MainViewModel by activityViewModels()
    val viewModel: SearchMediaViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, not once per view, so returning to this screen from the
        // back stack does not reload the data; subclasses can override the open reloadSectionInfo.
        reloadSectionInfo()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSearchMediaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun initView() {
        // The collector runs in the view's lifecycleScope, so it ends with the view. The debounce
        // waits 800 ms after the last keystroke, and distinctUntilChanged stops a repeated query
        // from reloading.
        viewLifecycleOwner.lifecycleScope.launch {
            @OptIn(FlowPreview::class)
            binding.searchView.getQueryTextChangeStateFlow()
                .debounce(800L)
                .distinctUntilChanged()
                .flowOn(Dispatchers.Default).collect { searchKey ->
                    // The view may already be destroyed when a debounced query arrives
                    if (_binding != null) {
                        binding.emptyDataTextView.gone()
                        binding.mediaRecyclerView.visible()
                        viewModel.updateSearchKey(searchKey)
                    }
                }
        }

        // The Elvis operator builds the adapter only on the first view; later views reuse it with
        // its current filter list.
        moodFilterAdapter = moodFilterAdapter ?: MoodFilterAdapter(
            viewModel.onMoodFilterClickListener
        )
        binding.run {
            filterRecyclerView.adapter = moodFilterAdapter
            filterRecyclerView.addItemDecoration(
                SpaceMarginItemDecoration(
                    filterRecyclerView.resources.getDimensionPixelOffset(R.dimen.padding_2)
                )
            )
        }

        mediumAdapter = mediumAdapter ?: MediumAdapter(
            viewModel.onMediumItemClickListener, 5
        ).apply {
            // The adapter's retry action calls the view model's retry.
            retryCallback = { viewModel.retry() }
        }

        binding.mediaRecyclerView.adapter = mediumAdapter
        // Pull-to-refresh reloads and shows the list at once; the spinner is stopped later by the
        // EMPTY, INITIAL_LOADED or FAILED branch of the networkState observer.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.reloadSectionInfo()
            binding.emptyDataTextView.gone()
            binding.mediaRecyclerView.visible()
        }
        initEmptyTextView()
    }

    override fun bindViewModel() {
        viewModel.items.observe(viewLifecycleOwner) {
            mediumAdapter?.submitList(it)
        }
        viewModel.networkState.observe(viewLifecycleOwner) {
            mediumAdapter?.setNetworkState(it)
            // Any other status leaves the spinner and the view visibility as they are.
            when (it.status) {
                Status.EMPTY -> {
                    binding.swipeRefreshLayout.isRefreshing = false
                    binding.emptyDataTextView.visible()
                    binding.mediaRecyclerView.invisible()
                }
                Status.INITIAL_LOADED -> {
                    binding.swipeRefreshLayout.isRefreshing = false
                    binding.emptyDataTextView.gone()
                    binding.mediaRecyclerView.visible()
                }
                Status.FAILED -> {
                    binding.swipeRefreshLayout.isRefreshing = false
                    // On failure the list and empty text stay as they were and only an error bar
                    // is shown.
                    showErrorNotificationBar(it.msg)
                }
                else -> {}
            }
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) { errorMessage ->
            showErrorNotificationBar(errorMessage)
        }

        viewModel.userRepository.interestProviders.observe(viewLifecycleOwner) {
            // Each change of interest providers rebuilds the filters in the view model, which then
            // emits postFilters below.
            viewModel.updateFilters(it!!)
        }

        viewModel.postFilters.observe(viewLifecycleOwner) {
            // A null filter list is skipped, so neither the adapter nor the status line is
            // updated.
            if (it != null) {
                moodFilterAdapter?.updateList(it)
                updateFilterStatus()
            }
        }

        viewModel.selectMedium.observe(viewLifecycleOwner) {
            // A null selection is ignored.
            it ?: return@observe
            this.selectMedium(it)
        }

        activityViewModel.isUpdatedRegion.observe(viewLifecycleOwner) { isUpdated ->
            if (isUpdated == true) {
                viewModel.reloadSectionInfo()
                binding.emptyDataTextView.gone()
                binding.mediaRecyclerView.visible()
                // Setting the flag back to false makes one region change cause one reload, even if
                // this observer is attached again to a new view.
                activityViewModel.isUpdatedRegion.value = false
            }
        }
    }

    open fun reloadSectionInfo() {
        viewModel.reloadSectionInfo()
    }

    private fun updateFilterStatus() {
        // The status line may use the full screen width less one default margin.
        val maxWidth = Resources.getSystem().displayMetrics.widthPixels -
            resources.getDimensionPixelOffset(R.dimen.default_margin)
        val filtersMark = getString(R.string.filters_mark)
        val filterNames = mutableListOf<String>()
        var moreText = ""
        // Selected filter names are added one at a time until the text gets too wide. For example,
        // with filters A, B and C selected, if adding C first reaches maxWidth, C is removed and
        // moreText becomes " + 1". Any filters after the break count toward that number. With no
        // selected filters the text is filtersMark followed by a single space.
        viewModel.postFilters.value?.filter {
            it.isSelected
        }?.also { filters ->
            for ((index, filter) in filters.withIndex()) {
                filterNames.add(filter.title!!)
                // Measure with a worst-case suffix so the hidden-count text still fits
                val text = "$filtersMark ${filterNames.joinToString(", ")} + 99"
                val size = text.size(
                    requireContext(),
                    R.font.google_sans_regular,
                    R.dimen.font_button
                )

                if (size.width() >= maxWidth) {
                    filterNames.removeAt(filterNames.lastIndex)
                    moreText = " + ${filters.size - filterNames.size}"
                    break
                }
            }
        }
        // The text assigned here is the one measured without the worst-case suffix, followed by
        // the real hidden count when names were left out.
        binding.filterStatusTextView.text = "$filtersMark ${filterNames.joinToString(", ")}$moreText"
    }

    private fun initEmptyTextView() {
        val emptyText = getString(R.string.empty_search_media_text)
        val boldText = getString(R.string.no_result)
        val spanStr = SpannableString(emptyText)
        // Bolds as many leading characters of emptyText as no_result has, so the bold matches a
        // word only when emptyText begins with that string, and setSpan throws if no_result is
        // longer than emptyText.
        spanStr.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            boldText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.emptyDataTextView.text = spanStr
    }

    open fun selectMedium(medium: Medium) {
        // A medium with no title passes an empty string as the first argument.
        val direction = SearchFragmentDirections.actionSearchFragmentToNavMediumDetail(medium.title ?: "", medium)
        findNavController().safeNavigate(direction)
        // The watch-list tracking place is set to SEARCH after the navigation call is made.
        Segment.currentWatchListPlace = Segment.WatchListTrackPlace.SEARCH
    }
}
