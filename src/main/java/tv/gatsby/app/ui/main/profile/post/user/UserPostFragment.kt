/*
 * Shows one user's posts in a paged list, reusing PostFragment's list, paging and refresh
 * behaviour. onCreate hands the navigation arguments and the activity's preloaded posts to the
 * view model. initView wires this layout's views before the base setup runs, then puts the user's
 * name and avatar on the activity toolbar. After the first page loads, the list jumps once to the
 * tapped post.
 */
package tv.gatsby.app.ui.main.profile.post.user

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgument
import androidx.navigation.NavType
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.launch
import tv.gatsby.app.R
import tv.gatsby.app.databinding.FragmentUserPostBinding
import tv.gatsby.app.model.Medium
import tv.gatsby.app.model.User
import tv.gatsby.app.ui.main.MainActivity
import tv.gatsby.app.ui.main.feed.post.PostFragment
import tv.gatsby.app.utils.extensions.gone
import tv.gatsby.app.utils.extensions.safeNavigate
import tv.gatsby.app.utils.extensions.visible

class UserPostFragment : PostFragment() {

    private var _binding: FragmentUserPostBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override val viewModel: UserPostViewModel by viewModels()

    private val args: UserPostFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate rather than onCreateView, so returning from the back stack with a new
        // view does not reload the data.
        viewModel.loadData(
            args.user,
            args.post,
            activityViewModel.userPosts
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentUserPostBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        (activity as? MainActivity)?.toolbar?.setOnClickListener(null)
        super.onDestroyView()
        // Cleared after super so that base teardown can still read the binding.
        _binding = null
    }

    override fun initView() {
        binding.refreshLayout.setOnRefreshListener {
            onRefresh()
        }
        // The base class keeps postRecyclerView, so it is filled in before super.initView() runs.
        this.postRecyclerView = binding.postRecyclerView

        super.initView()
        updateTitle()
    }

    override fun onChangedDeviceOrientation(deviceOrientation: Int) {
        super.onChangedDeviceOrientation(deviceOrientation)

        val mainActivity = activity as? MainActivity
        when (deviceOrientation) {
            // Only landscape hides the shared toolbar; every other orientation value shows it.
            Configuration.ORIENTATION_LANDSCAPE -> mainActivity?.toolbar?.gone()

            else -> mainActivity?.toolbar?.visible()
        }
    }

    override fun onRefreshFinished() {
        binding.refreshLayout.isRefreshing = false
    }

    override fun onNotifyInitialDataLoaded() {
        lifecycleScope.launch {
            val userPosts = viewModel.userPosts ?: return@launch
            val post = viewModel.post ?: return@launch

            // The flag is kept in the view model, so the jump happens only once, even if this
            // callback fires again or the view is rebuilt.
            if (!viewModel.isInitialLoaded) {
                viewModel.isInitialLoaded = true

                val pos = userPosts.indexOfFirst { it.uid == post.uid }
                // indexOfFirst gives -1 when the post is missing, and 0 is already at the top, so
                // only a later row scrolls; a tapped post at index 3 scrolls to row 3.
                if (pos > 0) {
                    postRecyclerView?.layoutManager?.scrollToPosition(pos)
                }
            }
        }
    }

    override fun goToUserProfile(user: User) {
        val action = UserPostFragmentDirections.actionUserPostFragmentToOtherProfileFragment(
            user.username,
            user
        )

        findNavController().safeNavigate(action)
    }

    override fun goToMediumDetail(medium: Medium) {
        lifecycleScope.launch {
            val navController = this@UserPostFragment.findNavController()
            // The medium-detail destination may already be in the graph from an earlier tap. In
            // that case its argument defaults are replaced with this medium instead of adding it
            // again.
            val oldDestination = navController.graph.firstOrNull { it.id == R.id.nav_medium_detail }
            val destinationId: Int
            if (oldDestination != null) {
                oldDestination.removeArgument("title")
                oldDestination.removeArgument("medium")
                oldDestination.addArgument("title",
                    NavArgument.Builder().setType(NavType.StringType)
                        .setDefaultValue(medium.title).setIsNullable(true).build())
                oldDestination.addArgument("medium",
                    NavArgument.Builder().setType(NavType.SerializableType(Medium::class.java))
                        .setDefaultValue(medium).setIsNullable(true).build())
                destinationId = oldDestination.id
            }
            else {
                // On the first tap, the nested graph is inflated and added to the current graph so
                // it can be reached by its id.
                val graph = navController.navInflater.inflate(R.navigation.nav_medium_detail)
                navController.graph.addDestination(graph)
                destinationId = graph.id
            }
            // The bundle also carries the values explicitly, and passed arguments take precedence
            // over the destination's defaults.
            val args = Bundle()
            args.putString("title", medium.title)
            args.putSerializable("medium", medium)
            navController.navigate(destinationId, args)
        }
    }

    private fun updateTitle() {
        activity?.let { activity ->
            val toolbar = (activity as? MainActivity)?.toolbar ?: return

            val user = viewModel.user
            toolbar.title = user?.displayName
            toolbar.logo = activityViewModel.userAvatarDrawable
            toolbar.setOnClickListener {
                // A tap can arrive after the fragment is detached, and navigating then would fail.
                if (isAdded) {
                    viewModel.user?.let { goToUserProfile(it) }
                }
            }
        }
    }
}
