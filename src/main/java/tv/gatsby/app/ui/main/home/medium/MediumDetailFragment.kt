/*
 * Shows the detail screen for one medium, whose value comes from the navigation arguments and is
 * handed to MediumDetailViewModel in onCreate. The list adapter is built once per fragment
 * instance and attached to each new RecyclerView. The view model publishes one-off events through
 * LiveData, which this class turns into navigation, share intents, external links and analytics
 * calls. Data also flows back from other screens in two ways: through the activity-scoped
 * MainViewModel, and through the current back stack entry's SavedStateHandle under
 * KEY_SHARE_MEDIUM and "selected_friends". The action bar title shows the medium title only once
 * the list has scrolled past the view model's title offset.
 */
package tv.gatsby.app.ui.main.home.medium

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgument
import androidx.navigation.NavType
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import kotlinx.coroutines.launch
import tv.gatsby.app.R
import tv.gatsby.app.databinding.FragmentMediumDetailBinding
import tv.gatsby.app.model.Country
import tv.gatsby.app.model.SocialAccountType
import tv.gatsby.app.model.User
import tv.gatsby.app.ui.base.ui.BaseFragment
import tv.gatsby.app.ui.main.MainActivity
import tv.gatsby.app.ui.main.MainViewModel
import tv.gatsby.app.ui.main.profile.edit.countries.SelectCountryDialogFragment
import tv.gatsby.app.utils.analytics.Segment
import tv.gatsby.app.utils.extensions.gone
import tv.gatsby.app.utils.extensions.safeNavigate
import tv.gatsby.app.utils.extensions.visible

class MediumDetailFragment : BaseFragment() {

    private var _binding: FragmentMediumDetailBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private val viewModel: MediumDetailViewModel by viewModels()
    private val activityViewModel: MainViewModel by activityViewModels()
    private val args: MediumDetailFragmentArgs by navArgs()
    /**
     * Held on the fragment rather than the view, so the same adapter and its rows survive view
     * recreation.
     */
    private var detailAdapter: MediumDetailAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every fragment creation, so the view model always carries the argument's medium
        // before any view code reads it.
        viewModel.medium = args.medium
        (requireActivity() as? MainActivity)?.supportActionBar?.title = ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMediumDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Tracked on each resume, so coming back from a pushed destination counts as another
        // screen view.
        viewModel.trackScreenViewed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the long-lived adapter first stops it from keeping a reference to the
        // destroyed RecyclerView.
        _binding?.detailRecyclerView?.adapter = null
        _binding = null
    }

    override fun onDestroy() {
        // Drops both result keys on destroy so a later screen using the same back stack entry does
        // not read a leftover share or friend selection.
        findNavController().currentBackStackEntry?.savedStateHandle?.apply {
            remove<Boolean>(KEY_SHARE_MEDIUM)
            remove<List<User>>("selected_friends")
        }
        super.onDestroy()
    }

    override fun initView() {
        // The country is passed only at construction; later changes reach the adapter through its
        // country property in the sections observer.
        if (detailAdapter == null) {
            detailAdapter = MediumDetailAdapter(
                viewModel.onSectionDataItemClickListener,
                viewModel.onMediumDetailListener,
                viewModel.onMediumAlertListener,
                viewModel.userCountry,
                scrollStateHolder
            )
        }

        binding.detailRecyclerView.adapter = detailAdapter
        (binding.detailRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.detailRecyclerView.apply {
            // initView can run once per view, so old listeners are cleared to avoid stacking
            // several title updaters.
            clearOnScrollListeners()
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // With mediumTitleOffset 300, an offset of 301 shows the title, while 300 or
                    // less clears it.
                    if (recyclerView.computeVerticalScrollOffset() > viewModel.mediumTitleOffset) {
                        (requireActivity() as? MainActivity)?.supportActionBar?.title = viewModel.medium?.title ?: ""
                    } else {
                        (requireActivity() as? MainActivity)?.supportActionBar?.title = ""
                    }
                }
            })
        }

        binding.animationView.apply {
            // Starts hidden; the successMessage observer shows and plays it, and the end callback
            // hides it again.
            gone()
            // Removing earlier listeners keeps repeated initView calls from registering several
            // end handlers.
            removeAllAnimatorListeners()
            addAnimatorListener(object : Animator.AnimatorListener {

                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    gone()
                    pauseAnimation()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
        viewModel.trackTrailerView()
    }

    override fun bindViewModel() {
        // A null list is skipped; the country is set before updateList so rebuilt rows use the
        // latest value.
        viewModel.sections.observe(viewLifecycleOwner) {
            it ?: return@observe
            detailAdapter?.country = viewModel.userCountry
            detailAdapter?.updateList(it)
        }
        viewModel.selectCountry.observe(viewLifecycleOwner) {
            val action = MediumDetailFragmentDirections.actionMediumDetailFragmentToSelectCountryDialogFragment(object :
                SelectCountryDialogFragment.OnSelectCountryDialogListener {
                override fun onSelectCountry(country: Country?) {
                    country?.let {
                        // A dismissal with a null country does nothing, and picking the country
                        // already stored skips the update call.
                        if (viewModel.userCountry?.abbreviation != country.abbreviation) {
                            viewModel.updateUserCountry(country)
                        }
                    }
                }

            })
            findNavController().safeNavigate(action)
        }
        viewModel.selectSource.observe(viewLifecycleOwner) {
            // The analytics title and category come from args.medium, not from viewModel.medium.
            it?.let { link ->
                openLink(link, viewModel.region)
                Segment.trackEvent(Segment.EventName.SERVICES_CLICKED, mapOf(
                    "service" to link.provider?.clearName,
                    "title" to args.medium?.title,
                    "category" to args.medium?.type
                ))
            }
        }
        viewModel.goToUserProfile.observe(viewLifecycleOwner) {
            it ?: return@observe
            lifecycleScope.launch {
                val navController = findNavController()
                val navGraph = navController.graph
                // Reuse the other-profile destination if it is already in the graph, otherwise inflate and add it
                val navDestination = navGraph.firstOrNull { it?.id == R.id.nav_other_profile }
                // For an existing destination, the default arguments are replaced with this user,
                // and the same values also go in the bundle, so either source gives the current
                // user.
                if (navDestination != null) {
                    navDestination.apply {
                        removeArgument("title")
                        removeArgument("user")
                        addArgument("title", NavArgument.Builder().setType(NavType.StringType).setDefaultValue(it.username)
                            .setIsNullable(true).build())
                        addArgument("user", NavArgument.Builder().setType(NavType.SerializableType(User::class.java)).setDefaultValue(it)
                            .setIsNullable(true).build())
                    }
                    val bundle = Bundle().apply {
                        putString("title", it.username)
                        putSerializable("user", it)
                    }
                    navController.navigate(navDestination.id, bundle)
                } else {
                    // On the first visit the nested graph is inflated and added to the live graph,
                    // so later taps take the branch above.
                    val navInflater = navController.navInflater
                    val graph = navInflater.inflate(R.navigation.nav_other_profile)
                    navGraph.addDestination(graph)
                    val bundle = Bundle().apply {
                        putString("title", it.username)
                        putSerializable("user", it)
                    }
                    navController.navigate(graph.id, bundle)
                }
            }
        }
        viewModel.goToFeedback.observe(viewLifecycleOwner) {
            val action =
                MediumDetailFragmentDirections.actionMediumDetailFragmentToSendFeedbackFragment2()
            findNavController().safeNavigate(action)
        }
        viewModel.goToEpisodeDetail.observe(viewLifecycleOwner) {
            // The destination title falls back to an empty string when the episode or its
            // titleText is null.
            val action = MediumDetailFragmentDirections.actionMediumDetailFragmentToEpisodeDetailFragment(it?.titleText ?: "", viewModel.medium, it)
            findNavController().safeNavigate(action)
        }
        viewModel.goToEpisodes.observe(viewLifecycleOwner) {
            // The episode lists travel through the shared activity view model, not nav arguments,
            // so they are set before navigating.
            activityViewModel.selectedEpisodes.value = viewModel.episodes
            activityViewModel.watchedEpisodeIds.value = viewModel.watchedEpisodeIds
            val action = MediumDetailFragmentDirections.actionMediumDetailFragmentToEpisodesDialogFragment(viewModel.medium)
            findNavController().safeNavigate(action)
        }
        viewModel.goToVideoPlayer.observe(viewLifecycleOwner) {
            // A null episode gives a null URL, which goToVideoView ignores.
            goToVideoView(it?.url, false)
        }
        viewModel.goToYoutubeVideoPlayer.observe(viewLifecycleOwner) {
            goToVideoView(it, true)
        }
        viewModel.goToSearchFriends.observe(viewLifecycleOwner) {
            val action = MediumDetailFragmentDirections.actionMediumDetailFragmentToSearchFriendsDialogFragment()
            findNavController().safeNavigate(action)
            // Tracked after the navigation request, whether or not safeNavigate actually moved.
            viewModel.trackSendTitleToFriend()
        }
        viewModel.goToCastDetail.observe(viewLifecycleOwner) { cast ->
            cast ?: return@observe
            activityViewModel.setCurrentSelectedCast(cast)
            val action = MediumDetailFragmentDirections.actionMediumDetailFragmentToCastDetailFragment(cast.name)
            findNavController().safeNavigate(action)
        }
        viewModel.goToMediumReviews.observe(viewLifecycleOwner) { rating ->
            rating ?: return@observe
            val action = MediumDetailFragmentDirections.actionMediumDetailFragmentToMediumReviewsFragment(rating.first, rating.second, rating.third)
            findNavController().safeNavigate(action)
        }
        viewModel.shareDynamicLink.observe(viewLifecycleOwner) {
            it ?: return@observe
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_medium_description))
                putExtra(Intent.EXTRA_TEXT, it.toString())
            }
            val shareIntent = Intent.createChooser(sendIntent, getString(R.string.select_application))
            startActivity(shareIntent)
            Segment.trackEvent(Segment.EventName.SEND_MESSAGE, mapOf("send_message" to it.toString()))
            viewModel.trackMediumRecommendEvent("text or email")
        }
        viewModel.openInstagramAccount.observe(viewLifecycleOwner) {
            it ?: return@observe
            openSocialAccount(it, SocialAccountType.Instagram)
        }
        viewModel.openTwitterAccount.observe(viewLifecycleOwner) {
            it ?: return@observe
            openSocialAccount(it, SocialAccountType.Twitter)
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) { errorMessage ->
            showErrorNotificationBar(errorMessage)
        }
        viewModel.successMessage.observe(viewLifecycleOwner) { successMessage ->
            showSuccessNotificationBar(successMessage)
            binding.animationView.apply {
                visible()
                playAnimation()
            }
        }
        // An episode picked in the episodes dialog comes back here and is re-posted as
        // goToEpisodeDetail, which navigates to its detail screen.
        activityViewModel.selectedEpisode.observe(viewLifecycleOwner) {
            it ?: return@observe
            viewModel.goToEpisodeDetail.value = it
        }
        activityViewModel.watchedEpisodeIds.observe(viewLifecycleOwner) {
            it ?: return@observe
            viewModel.markUserWatchedEpisodes(it)
        }
        activityViewModel.reloadLastReview.observe(viewLifecycleOwner) {
            // Both the overall review and the user's own review are fetched again after a review
            // change is signalled.
            viewModel.getMediumReview()
            viewModel.getUserMediumReview()
        }
        findNavController().currentBackStackEntry?.savedStateHandle?.apply {
            // Any non-null value posted under this key triggers a share, including false.
            getLiveData<Boolean>(KEY_SHARE_MEDIUM).observe(viewLifecycleOwner) {
                it ?: return@observe
                // Writing null after reading stops the same value from triggering again when the
                // view is recreated; that null then hits the early return.
                set<Boolean>(KEY_SHARE_MEDIUM, null)
                viewModel.shareMedium()
            }
            getLiveData<List<User>>("selected_friends").observe(viewLifecycleOwner) { users ->
                users ?: return@observe
                // Cleared the same way as the share flag, so each friend selection is sent to
                // recommendMedium once.
                set<List<User>>("selected_friends", null)
                viewModel.recommendMedium(users)
            }
        }
    }

    /**
     * Null or empty URLs are ignored; the trailer is marked started only once a navigation request
     * has been made.
     */
    private fun goToVideoView(videoUrl: String?, isYoutube: Boolean) {
        videoUrl?.let {
            if (it.isNotEmpty()) {
                val action = MediumDetailFragmentDirections.actionMediumDetailFragmentToVideoPlayerFragment(it, isYoutube)
                findNavController().safeNavigate(action)
                viewModel.setTrailerStarted()
            }
        }
    }

    companion object {
        /**
         * Key on the back stack entry's SavedStateHandle that another screen sets to ask this one
         * to share the medium.
         */
        const val KEY_SHARE_MEDIUM = "share_medium"
    }
}
