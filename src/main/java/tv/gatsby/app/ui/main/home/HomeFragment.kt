/*
 * Runs the home screen: a list of the user's providers and a list of content sections, both filled
 * from HomeViewModel LiveData. initView sets up the adapters and pull-to-refresh, and
 * bindViewModel adds observers that either update those lists or react to one-off view model
 * events by navigating, opening a link or showing a dialog. MainViewModel is shared with the
 * activity and carries the selected watches between this screen and the edit-watches screen. The
 * binding exists only between onCreateView and onDestroyView, but homeAdapter stays alive across
 * view recreation.
 */
package tv.gatsby.app.ui.main.home

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.play.core.review.ReviewManagerFactory
import tv.gatsby.app.R
import tv.gatsby.app.databinding.FragmentHomeBinding
import tv.gatsby.app.model.Provider
import tv.gatsby.app.model.SearchMediaType
import tv.gatsby.app.model.SectionType
import tv.gatsby.app.ui.base.ui.BaseFragment
import tv.gatsby.app.ui.main.MainViewModel
import tv.gatsby.app.utils.analytics.Segment
import tv.gatsby.app.utils.extensions.safeNavigate
import tv.gatsby.app.utils.recyclerView.SpaceMarginItemDecoration

@Suppress("PrivatePropertyName")
class HomeFragment : BaseFragment() {

    private var _binding: FragmentHomeBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, so only
     * use it while the view exists.
     */
    private val binding get() = _binding!!
    private lateinit var providerAdapter: ProviderAdapter
    /**
     * Nullable and kept across view recreation, unlike providerAdapter, which initView builds
     * again on every call.
     */
    private var homeAdapter: HomeAdapter? = null

    private val viewModel: HomeViewModel by viewModels()
    private val activityViewModel: MainViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        providerAdapter = ProviderAdapter(viewModel.onProviderItemClickListener)
        binding.servicesRecyclerView.adapter = providerAdapter
        // Spacing between provider items, taken from a dimension resource as whole pixels.
        val margin = resources.getDimensionPixelOffset(R.dimen.padding_4)
        binding.servicesRecyclerView.addItemDecoration(SpaceMarginItemDecoration(margin))
        (binding.servicesRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // onDestroyView detaches the HomeAdapter and clears the binding, so a recreated view reuses
        // the same HomeAdapter and its loaded sections.
        if (homeAdapter == null) homeAdapter =
            HomeAdapter(viewModel.onSectionDataItemClickListener, scrollStateHolder)
        binding.homeRecyclerView.adapter = homeAdapter
        (binding.homeRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false

        // A swipe reloads the home data, and the sections observer below turns the spinner off
        // again.
        binding.refreshLayout.setOnRefreshListener { viewModel.loadHomeData() }
    }

    override fun bindViewModel() {
        // Loads right away only if the country list already holds at least one entry; a null or
        // empty list means this method starts no load.
        viewModel.countryRepository.countries.value?.let {
            if (it.isNotEmpty()) {
                viewModel.loadHomeData()
            }
        }

        // Each change to the repository's interest providers makes the view model rebuild
        // userInterestProviders, which the next observer shows.
        viewModel.userRepository.interestProviders.observe(viewLifecycleOwner) {
            viewModel.updateUserInterestProviders()
        }

        viewModel.userInterestProviders.observe(viewLifecycleOwner) {
            it ?: return@observe
            val list = it.toMutableList<Provider?>()
            // Adds one null entry after the providers, so three providers reach ProviderAdapter as
            // four items with null last.
            list.add(null)
            providerAdapter.updateList(list)
        }
        viewModel.sections.observe(viewLifecycleOwner) {
            // Runs before the null check, so even a null emission stops the refresh spinner.
            binding.refreshLayout.isRefreshing = false
            it ?: return@observe
            homeAdapter?.updateList(it)
        }
        viewModel.selectedProvider.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // Opens the chosen provider's link for the region the view model reports; null
            // emissions are skipped.
            openLink(it, viewModel.getRegion())
        }
        viewModel.goToEditServices.observe(viewLifecycleOwner) {
            findNavController().safeNavigate(
                HomeFragmentDirections.actionHomeFragmentToEditServicesFragment()
            )
        }
        viewModel.goToMediumDetail.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            findNavController().safeNavigate(
                HomeFragmentDirections.actionHomeFragmentToNavMediumDetail(it.title ?: "", it)
            )
            Segment.currentWatchListPlace = Segment.WatchListTrackPlace.HOMEPAGE
        }
        viewModel.goToEditWatches.observe(viewLifecycleOwner) {
            // The flag picks the source list: true sends recentWatches, false sends watchList,
            // both without nulls, and null does nothing. The same flag picks the title and is
            // passed to the edit screen.
            viewModel.isEditingRecentlyWatches?.let {
                activityViewModel.selectedWatches.value =
                    if (it) viewModel.recentWatches.filterNotNull()
                    else viewModel.watchList.filterNotNull()
                findNavController().safeNavigate(
                    HomeFragmentDirections.actionHomeFragmentToEditWatchesFragment(
                        getString(if (it) R.string.edit_recently_watched else R.string.edit_watchlist),
                        it
                    )
                )
                Segment.currentWatchListPlace = Segment.WatchListTrackPlace.HOMEPAGE
            }

        }
        viewModel.goToSearchMedia.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // WATCH_LIST and RECENT_WATCH each map to a title string resource and a
            // SearchMediaType ordinal; any other section type gives Pair(0, 0).
            val (title, searchType) = when (it) {
                SectionType.WATCH_LIST -> Pair(
                    SectionType.WATCH_LISTS.title,
                    SearchMediaType.WATCH_LIST.ordinal
                )

                SectionType.RECENT_WATCH -> Pair(
                    SectionType.EDIT_PROFILE_RECENT_WATCH.title,
                    SearchMediaType.RECENT_WATCH.ordinal
                )

                else -> Pair(0, 0)
            }
            findNavController().safeNavigate(
                HomeFragmentDirections.actionHomeFragmentToNavSearchMedia(
                    getString(title ?: 0),
                    searchType
                )
            )
        }
        viewModel.openReview.observe(viewLifecycleOwner) {
            // Asks whether the user wants to rate the app. Yes starts the in-app review and No
            // opens the feedback screen, and both record the answer with Segment.
            val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
            builder.apply {
                setTitle(R.string.app_name)
                setMessage(R.string.review_question)
                setPositiveButton(R.string.yes) { _, _ ->
                    openRatingApp()
                    Segment.trackEvent(
                        Segment.EventName.APP_RATING_SELECTED,
                        propertiesMap = mapOf(
                            "answer" to true
                        )
                    )
                }
                setNegativeButton(R.string.no) { _, _ ->
                    findNavController().safeNavigate(
                        HomeFragmentDirections.actionHomeFragmentToSendFeedbackFragment()
                    )
                    Segment.trackEvent(
                        Segment.EventName.APP_RATING_SELECTED,
                        propertiesMap = mapOf(
                            "answer" to false
                        )
                    )
                }
            }
            val dialog: AlertDialog = builder.create()
            dialog.show()

        }
        // Each change to the shared selection, including the value set above before editing, is
        // passed into the home view model's watchlist.
        activityViewModel.selectedWatches.observe(viewLifecycleOwner) {
            viewModel.updateWatchlist(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another screen logs the screen view again.
        viewModel.trackScreenViewed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching lets the RecyclerView drop its link to the kept adapter, so the old view is
        // not held after it is destroyed.
        _binding?.homeRecyclerView?.adapter = null
        _binding = null
    }

    private fun openRatingApp() {
        // Review Api
        val manager = ReviewManagerFactory.create(requireActivity())
        // The request runs asynchronously; the review flow launches only if it succeeds, and a
        // failed request shows nothing.
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {

                // We can get the ReviewInfo object
                val reviewInfo = task.result
                manager.launchReviewFlow(requireActivity(), reviewInfo)

            }
        }
    }
}
