/*
 * Shows a user's profile as a RecyclerView of sections plus a row of top users, backed by
 * ProfileViewModel and by the activity-wide MainViewModel. onCreate starts the load once. initView
 * builds the two adapters on the first view and reattaches them on every later one, and
 * onDestroyView detaches them so the old views can go while the adapters survive. bindViewModel
 * feeds the view model's data into the adapters and turns its one-shot events into calls to the
 * open go* methods, which a subclass can redirect. bindOwnProfileEvents adds the own-profile
 * events and the results that come back from the repository, from MainViewModel.selectedWatches
 * and from the back stack entry's saved state.
 */
package tv.gatsby.app.ui.main.profile

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.location.LocationServices
import tv.gatsby.app.R
import tv.gatsby.app.databinding.FragmentProfileBinding
import tv.gatsby.app.model.Medium
import tv.gatsby.app.model.Post
import tv.gatsby.app.model.SearchMediaType
import tv.gatsby.app.model.SectionType
import tv.gatsby.app.model.User
import tv.gatsby.app.model.UsersType
import tv.gatsby.app.ui.base.ui.BaseFragment
import tv.gatsby.app.ui.main.MainViewModel
import tv.gatsby.app.utils.api.Status
import tv.gatsby.app.utils.extensions.safeNavigate

/**
 * The Profile tab: the signed-in user's profile. OtherProfileFragment shows another user's with
 * the same view model and overrides where the events lead.
 */
open class ProfileFragment : BaseFragment() {

    /**
     * Scoped to this fragment, so each profile on the back stack keeps its own loaded data.
     */
    protected val viewModel: ProfileViewModel by viewModels()
    /**
     * Shared with the activity: values are handed to other screens through it, and their results
     * come back through it.
     */
    protected val activityViewModel: MainViewModel by activityViewModels()

    /**
     * Only valid between onCreateView and onDestroyView.
     */
    private var _binding: FragmentProfileBinding? = null
    /**
     * Throws when read while no view exists.
     */
    private val binding get() = _binding!!

    /**
     * Kept across view recreation, so returning from another screen reuses the rows already loaded
     * instead of building new adapters.
     */
    private var profileAdapter: ProfileAdapter? = null
    private var topUserAdapter: TopUserAdapter? = null

    /** The user to show; null shows the signed-in user. */
    open val profileUser: User? get() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loaded once per fragment, not on every view recreation.
        profileUser?.let { viewModel.loadData(it) } ?: viewModel.loadData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        // Both adapters are created together, so topUserAdapter is set whenever profileAdapter is.
        if (profileAdapter == null) {
            profileAdapter = ProfileAdapter(
                viewModel.user,
                viewModel.onSectionItemClickListener,
                scrollStateHolder = scrollStateHolder
            ).apply { retryCallback = { viewModel.retry() }; onAvatarClick = { goToAvatar() } }
            topUserAdapter = TopUserAdapter(viewModel.onTopUserItemClickListener)
        }
        binding.profileRecyclerView.adapter = profileAdapter
        binding.root.findViewById<RecyclerView>(R.id.topUsersRecyclerView).adapter = topUserAdapter
        // The spinner this starts is stopped by the networkState observer below.
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.refresh() }
    }

    override fun bindViewModel() {
        viewModel.items.observe(viewLifecycleOwner) { profileAdapter?.submitList(it) }
        viewModel.postTop10Users.observe(viewLifecycleOwner) { topUserAdapter?.updateList(it) }
        viewModel.networkState.observe(viewLifecycleOwner) {
            profileAdapter?.setNetworkState(it)
            // Every status except LOADING_INITIAL ends the spinner, a null state included; FAILED
            // also shows its message. For example, LOADING_INITIAL leaves it spinning, and SUCCESS
            // hides it.
            if (it?.status != Status.LOADING_INITIAL) binding.swipeRefreshLayout.isRefreshing = false
            if (it?.status == Status.FAILED) showErrorNotificationBar(it.msg)
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) { showErrorNotificationBar(it) }
        viewModel.isFetchingFriends.observe(viewLifecycleOwner) {
            // Null counts as false; row 0 is redrawn so the change shows.
            profileAdapter?.isFetchingFriends = it == true
            profileAdapter?.notifyItemChanged(0)
        }
        viewModel.updateFriendStatus.observe(viewLifecycleOwner) {
            // The overview row shows the status it holds, so the new one is put there.
            profileAdapter?.currentList?.firstOrNull { it?.type == SectionType.OVERVIEW }?.data = it
            profileAdapter?.notifyItemChanged(0)
        }
        viewModel.goToUserProfile.observe(viewLifecycleOwner) { it?.let { user -> goToUserProfile(user) } }
        // The activity opens the chat through showChannelPage; this fragment does not navigate to
        // it.
        viewModel.goToChat.observe(viewLifecycleOwner) { it?.let { channel -> activityViewModel.showChannelPage.value = channel } }
        viewModel.goToMediumDetail.observe(viewLifecycleOwner) { it?.let { medium -> goToMediumDetail(medium) } }
        viewModel.goToUserPost.observe(viewLifecycleOwner) { post ->
            post ?: return@observe
            // The posts already loaded are handed over, so the post list opens without a reload.
            activityViewModel.userPosts = profileAdapter?.currentList?.mapNotNull { it?.data as? Post }
            goToUserPost(post)
        }
        // The event only asks for the permission; the location itself is read in
        // updateUserLocation.
        viewModel.getUserLocation.observe(viewLifecycleOwner) { askLocationPermission() }
        // A finished people fetch and a change to the recently watched media both reload the whole
        // profile.
        viewModel.fetchedPeople.observe(viewLifecycleOwner) { viewModel.refresh() }
        viewModel.refreshRecentlyWatchMedia.observe(viewLifecycleOwner) { viewModel.refresh() }
        viewModel.updatePosts.observe(viewLifecycleOwner) {
            // Changed posts reload only the signed-in user's own profile; another user's profile
            // is left as it is.
            if (viewModel.isMyAccount()) viewModel.refresh()
        }
        // Called last, so a subclass that overrides it with nothing still gets every event above.
        bindOwnProfileEvents()
    }

    /** The events that only the signed-in user's own profile raises. */
    open fun bindOwnProfileEvents() {
        viewModel.goToEditProfile.observe(viewLifecycleOwner) {
            findNavController().safeNavigate(ProfileFragmentDirections.actionProfileFragmentToEditProfileFragment())
        }
        viewModel.goToSearchFriends.observe(viewLifecycleOwner) {
            // The current top 10 preselects the friend picker through the shared view model; the
            // picked friends are observed under "selected_friends" at the end of this method.
            activityViewModel.selectedFriends.value = viewModel.top10Users
            findNavController().safeNavigate(
                ProfileFragmentDirections.actionProfileFragmentToSearchFriendsDialogFragment(
                    doneButtonTitle = getString(R.string.done),
                    hideTop10Users = true
                )
            )
        }
        // The event's value is the uid whose friends are listed, and the list type is passed as
        // its ordinal along with its title string.
        viewModel.goToUsers.observe(viewLifecycleOwner) { uid ->
            findNavController().safeNavigate(
                ProfileFragmentDirections.actionProfileFragmentToUsersDialogFragment(
                    getString(UsersType.USER_FRIENDS.title),
                    UsersType.USER_FRIENDS.ordinal,
                    uid
                )
            )
        }
        viewModel.goToEditWatches.observe(viewLifecycleOwner) {
            // The current watchlist goes out through selectedWatches; the observer below skips
            // that same instance, so it is not taken as a result.
            activityViewModel.selectedWatches.value = viewModel.watchlist
            findNavController().safeNavigate(
                ProfileFragmentDirections.actionProfileFragmentToEditWatchesFragment(
                    getString(R.string.edit_recently_watched),
                    true
                )
            )
        }
        viewModel.goToSearchMedia.observe(viewLifecycleOwner) {
            findNavController().safeNavigate(
                ProfileFragmentDirections.actionProfileFragmentToNavSearchMedia(
                    getString(SectionType.EDIT_PROFILE_RECENT_WATCH.title ?: 0),
                    SearchMediaType.RECENT_WATCH.ordinal
                )
            )
        }
        viewModel.goToAddPost.observe(viewLifecycleOwner) {
            findNavController().safeNavigate(ProfileFragmentDirections.actionProfileFragmentToAddPostFragment())
        }
        // A saved edit (name, photo) comes back as the stored user: the overview row shows it.
        viewModel.userRepository.user.observe(viewLifecycleOwner) {
            // The comparison is by identity, so only a newly stored user object causes a redraw.
            if (it == null || it === viewModel.user) return@observe
            viewModel.user = it
            profileAdapter?.user = it
            profileAdapter?.notifyItemChanged(0)
        }
        // Watches edited on the next screen come back here.
        activityViewModel.selectedWatches.observe(viewLifecycleOwner) {
            it ?: return@observe
            // The list handed to the edit screen is not a result; only what it sets back is.
            if (it === viewModel.watchlist) return@observe
            viewModel.fetchUserRecentlyWatchMedia()
            // Cleared after use so a result is handled once; setting null fires this observer
            // again, which returns at the null check.
            activityViewModel.selectedWatches.value = null
        }
        // The friends picked on the search screen are read from this entry's saved state under
        // "selected_friends".
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<List<User>>("selected_friends")
            ?.observe(viewLifecycleOwner) { it?.let { friends -> viewModel.updateFriends(friends) } }
    }

    /**
     * The go* methods are open, so OtherProfileFragment can send the same events to its own
     * graph's actions.
     */
    open fun goToAvatar() {
        findNavController().safeNavigate(ProfileFragmentDirections.actionProfileFragmentToBrowseAvatarFragment(viewModel.user))
    }

    open fun goToUserProfile(user: User) {
        findNavController().safeNavigate(
            ProfileFragmentDirections.actionProfileFragmentToNavOtherProfile(user.username, user)
        )
    }

    open fun goToMediumDetail(medium: Medium) {
        // A medium without a title is opened with an empty one.
        findNavController().safeNavigate(
            ProfileFragmentDirections.actionProfileFragmentToNavMediumDetail(medium.title ?: "", medium)
        )
    }

    open fun goToUserPost(post: Post) {
        // nav_profile holds userPostFragment without an action from here, so it is reached by id.
        findNavController().navigate(
            R.id.userPostFragment,
            bundleOf("user" to viewModel.user, "post" to post)
        )
    }

    /**
     * The lint check is silenced; the call relies on the permission having been granted already.
     */
    @SuppressLint("MissingPermission")
    override fun updateUserLocation() {
        // Called once the location permission is granted.
        LocationServices.getFusedLocationProviderClient(requireActivity()).lastLocation
            .addOnSuccessListener { location -> location?.let { viewModel.updateUserLocation(it) } }
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, which includes returning from other screens.
        viewModel.trackProfileScreenViewed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapters lets the old RecyclerViews be freed while this fragment keeps the
        // adapters for its next view.
        _binding?.profileRecyclerView?.adapter = null
        _binding?.root?.findViewById<RecyclerView>(R.id.topUsersRecyclerView)?.adapter = null
        // From here until the next onCreateView, reading binding throws.
        _binding = null
    }
}
