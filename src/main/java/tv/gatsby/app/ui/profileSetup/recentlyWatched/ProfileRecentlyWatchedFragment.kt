/*
 * Runs one profile setup step, where the user builds a list of watched media by searching. Search
 * text goes to the view model after a pause in typing. The view model returns paged results
 * (`items`, `networkState`) for one list and the chosen media (`medias`) for a second list, capped
 * at `maxLimit`. Taps on results, delete taps and the continue button all go to the view model,
 * and its `goToNext` event triggers navigation. The observers in `bindViewModel` use both
 * adapters, so `initView` must assign them before the first value arrives.
 */
package tv.gatsby.app.ui.profileSetup.recentlyWatched

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import tv.gatsby.app.R
import tv.gatsby.app.databinding.FragmentProfileRecentlyWatchedBinding
import tv.gatsby.app.model.Medium
import tv.gatsby.app.ui.base.ui.BaseFragment
import tv.gatsby.app.utils.extensions.getQueryTextChangeStateFlow
import tv.gatsby.app.utils.extensions.safeNavigate
import tv.gatsby.app.utils.recyclerView.SpaceMarginItemDecoration

/**
 * Profile setup step that shows the recently watched list and lets the user search and add media to it.
 */
open class ProfileRecentlyWatchedFragment: BaseFragment() {

    private var _binding: FragmentProfileRecentlyWatchedBinding? = null
    /**
     * Throws if read before `onCreateView` or after `onDestroyView`, because `_binding` is null
     * outside that window.
     */
    protected val binding get() = _binding!!
    private val viewModel: ProfileRecentlyWatchedViewModel by viewModels()
    private lateinit var mediumAdapter: MediumAdapter
    private lateinit var watchedMediumAdapter: WatchedMediumAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes false for attach, so the container adds the returned root itself.
        _binding = FragmentProfileRecentlyWatchedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen counts as another view.
        viewModel.trackScreenViewed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the reference so the fragment does not keep a destroyed view hierarchy.
        _binding = null
    }

    override fun initView() {
        super.initView()
        initializeWatchedAdapter()
        with(binding) {

            viewLifecycleOwner.lifecycleScope.launch {
                // A query is forwarded only after it stays unchanged for 800 ms. A key equal to
                // the last forwarded one is skipped. `flowOn` moves only the upstream operators to
                // the Default dispatcher, and `collect` still runs in the launching scope.
                searchView.getQueryTextChangeStateFlow()
                    .debounce(800)
                    .distinctUntilChanged()
                    .flowOn(Dispatchers.Default)
                    .collect {
                        // The flow runs in the view lifecycle's scope; any update that arrives
                        // without a binding is dropped.
                        if (_binding != null) viewModel.updateSearchKey(it)
                    }
            }
            mediumAdapter = MediumAdapter(object : OnMediumItemClickListener {
                override fun onItemClicked(medium: Medium) {
                    viewModel.selectMedium(medium)
                }
            }).apply {
                retryCallback = { viewModel.retry() }
            }
            searchResultRecyclerView.adapter = mediumAdapter


            continueButton.setOnClickListener {
                viewModel.goToNextStep()
            }
        }
    }

    private fun initializeWatchedAdapter() {
        watchedMediumAdapter = WatchedMediumAdapter(object :
            WatchedMediumAdapter.OnWatchedMediumSelectionListener {
            // The position is ignored, and the medium is deleted by identity alone.
            override fun onItemDeleteListener(medium: Medium, position: Int) {
                viewModel.deleteSelectedMedium(medium)
            }
        })

        binding.recentWatchedRecyclerView.apply {
            adapter = watchedMediumAdapter
            // `getDimensionPixelOffset` truncates the dimension to whole pixels for the spacing.
            addItemDecoration(
                SpaceMarginItemDecoration(
                    resources.getDimensionPixelOffset(R.dimen.margin_8)
                )
            )
        }
    }

    override fun bindViewModel() {
        viewModel.apply {
            medias.observe(viewLifecycleOwner) { mediums ->
                if (viewModel.newlyAdded) {

                    binding.recentWatchedRecyclerView.scrollToPosition(0)
                    viewModel.newlyAdded = false

                }
            
                    // Shows only the first `maxLimit` entries; for example, a limit of 5 with 7
                    // chosen media shows 5.
                    watchedMediumAdapter.updateList(mediums.take(viewModel.maxLimit))

            }
            items.observe(viewLifecycleOwner) {
                mediumAdapter.submitList(it)
            }
            networkState.observe(viewLifecycleOwner) {
                mediumAdapter.setNetworkState(it)
                // The notification appears only when the network state carries a message.
                it.msg?.let { msg -> showErrorNotificationBar(msg) }
            }
            goToNext.observe(viewLifecycleOwner) {
                navigateNext()
            }

            errorMessageForMinimum.observe(viewLifecycleOwner) {
                // The minimum count fills both the plural quantity and the format argument, for
                // shows and movies alike.
                it?.let {
                    showErrorNotificationBar(
                        getString(
                            R.string.choose_at_least_minimum_show_or_movie,
                            resources.getQuantityString(R.plurals.show, it, it),
                            resources.getQuantityString(R.plurals.movie, it, it)
                        )
                    )
                }
            }
            isContinueEnabled.observe(viewLifecycleOwner) {
                // The button follows the view model's flag, so continuing is blocked until it
                // allows it.
                binding.continueButton.isEnabled = it
            }
        }
    }

    private fun navigateNext() {
        findNavController().safeNavigate(
            ProfileRecentlyWatchedFragmentDirections.actionProfileRecentlyWatchedFragmentToGetStartedFragment()
        )

    }

}
