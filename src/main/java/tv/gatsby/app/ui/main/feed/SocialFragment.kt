/*
 * Shows the social feed: a horizontal strip of top users above a post list whose loading, refresh
 * and item actions are handled by the PostFragment base. This class gives the base its view-model,
 * its post RecyclerView and the navigation targets for each action. It also reacts to base
 * callbacks for data changes, refresh end and orientation. Top users are recomputed from loaded
 * posts in the view-model and reach SocialUserAdapter through the topUsers LiveData.
 */
package tv.gatsby.app.ui.main.feed

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.SimpleItemAnimator
import tv.gatsby.app.R
import tv.gatsby.app.databinding.FragmentSocialBinding
import tv.gatsby.app.model.Medium
import tv.gatsby.app.model.Post
import tv.gatsby.app.model.User
import tv.gatsby.app.model.UsersType
import tv.gatsby.app.ui.main.feed.post.PostFragment
import tv.gatsby.app.utils.analytics.Segment
import tv.gatsby.app.utils.extensions.gone
import tv.gatsby.app.utils.extensions.safeNavigate
import tv.gatsby.app.utils.extensions.visible
import tv.gatsby.app.utils.recyclerView.SpaceMarginItemDecoration

class SocialFragment : PostFragment() {

    override val viewModel: SocialViewModel by viewModels()
    private var _binding: FragmentSocialBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Kept on the fragment rather than the view, so one adapter is created and reattached to each
     * new view.
     */
    private var socialUserAdapter: SocialUserAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSocialBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackScreenViewed()
    }

    override fun onDestroyView() {
        // Unhooks the longer-lived adapter from the RecyclerView before the view is dropped, so it
        // no longer holds the destroyed view.
        _binding?.topBarRecyclerView?.adapter = null
        super.onDestroyView()
        _binding = null
    }

    override fun initView() {
        if (socialUserAdapter == null) {
            socialUserAdapter = SocialUserAdapter(
                listener = viewModel.onUserItemClickListener,
                myId = viewModel.userRepository.userRawValue?.uid
            )
        }
        binding.apply {
            topBarRecyclerView.apply {
                adapter = socialUserAdapter
                val spaceMargin = resources.getDimensionPixelOffset(R.dimen.padding_4)
                addItemDecoration(SpaceMarginItemDecoration(spaceMargin))
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            }

            refreshLayout.setOnRefreshListener { onRefresh() }
            newPostButton.setOnClickListener { viewModel.goToUploadPost.call() }
        }
        // Assigned before super.initView() runs, so the base sees the post list when it sets
        // itself up.
        postRecyclerView = binding.postRecyclerView
        super.initView()
    }

    override fun bindViewModel() {
        super.bindViewModel()
        viewModel.goToUploadPost.observe(viewLifecycleOwner) {
            findNavController().safeNavigate(SocialFragmentDirections.actionSocialFragmentToAddPostFragment())
        }

        viewModel.topUsers.observe(viewLifecycleOwner) {
            // A null list is ignored, and the strip keeps its previous users.
            if (it == null) return@observe
            socialUserAdapter?.updateList(it)
        }
    }

    override fun onChangedDeviceOrientation(deviceOrientation: Int) {
        if (deviceOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.topBarRecyclerView.gone()
        } else {
            binding.topBarRecyclerView.visible()
        }
    }

    override fun onNotifyDataChanged(posts: List<Post>) {
        // Update top users based on latest posts loaded
        val maxNumberOfPostsToGenerateTopUsers = 10
        // Only small loads feed the top users: a first page of 10 posts triggers an update, while
        // a list of 15 leaves the strip unchanged.
        if (posts.size <= maxNumberOfPostsToGenerateTopUsers) {
            viewModel.updateTopUsers(posts)
        }
    }

    override fun onRefreshFinished() {
        binding.refreshLayout.isRefreshing = false
    }

    override fun goToFeedback() {
        findNavController().safeNavigate(SocialFragmentDirections.actionSocialFragmentToSendFeedbackFragment())
    }

    override fun goToUsersDialog(postId: String) {
        // Opens the users dialog in post-likes mode, passing the title text, the enum ordinal as
        // the type and the post id.
        val action = SocialFragmentDirections.actionSocialFragmentToUsersDialogFragment(
            getString(UsersType.POST_LIKES.title),
            UsersType.POST_LIKES.ordinal,
            postId
        )
        findNavController().safeNavigate(action)
    }

    override fun goToMediumDetail(medium: Medium) {
        // A null medium title becomes an empty string for the destination argument.
        val action = SocialFragmentDirections.actionSocialFragmentToNavMediumDetail(medium.title ?: "", medium)
        findNavController().safeNavigate(action)
        // Records the social screen as the watch-list source for later analytics events.
        Segment.currentWatchListPlace = Segment.WatchListTrackPlace.SOCIAL
    }

    override fun goToUserProfile(user: User) {
        findNavController().safeNavigate(
            SocialFragmentDirections.actionSocialFragmentToNavOtherProfile(user.username, user)
        )
    }
}
