package tv.gatsby.app.ui.main.profile

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import tv.gatsby.app.model.Medium
import tv.gatsby.app.model.Post
import tv.gatsby.app.model.User
import tv.gatsby.app.utils.extensions.safeNavigate

/**
 * Another user's profile (nav_other_profile): the user comes from the arguments.
 */
class OtherProfileFragment : ProfileFragment() {

    private val args: OtherProfileFragmentArgs by navArgs()

    override val profileUser: User? get() = args.user

    /** Editing, friend search and posting belong to the own profile only. */
    override fun bindOwnProfileEvents() {}

    override fun goToAvatar() {
        findNavController().safeNavigate(OtherProfileFragmentDirections.actionOtherProfileFragmentToBrowseAvatarFragment(viewModel.user))
    }

    override fun goToUserProfile(user: User) {
        findNavController().safeNavigate(
            OtherProfileFragmentDirections.actionOtherProfileFragmentSelf(user.username, user)
        )
    }

    override fun goToMediumDetail(medium: Medium) {
        // nav_other_profile has no medium detail action; the activity adds that graph.
        activityViewModel.openMediumDetail.value = medium
    }

    override fun goToUserPost(post: Post) {
        findNavController().safeNavigate(
            OtherProfileFragmentDirections.actionOtherProfileFragmentToUserPostFragment(viewModel.user, post)
        )
    }

    override fun onResume() {
        super.onResume()
        (activity as? AppCompatActivity)?.supportActionBar?.title = args.title
    }
}
