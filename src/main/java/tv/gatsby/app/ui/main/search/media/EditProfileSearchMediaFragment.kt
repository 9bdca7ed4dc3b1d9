/*
 * Opens an edit-profile variant of the media search screen, driven by its navigation arguments.
 * `reloadSectionInfo` copies the search type from those arguments into the inherited view model
 * before reloading. `bindViewModel` keeps the base observers and adds two navigation routes:
 * recommend-friends for a medium, and another user's profile. Picking a medium opens its detail
 * screen and records the user profile as the watch-list tracking place.
 */
package tv.gatsby.app.ui.main.search.media

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import tv.gatsby.app.model.Medium
import tv.gatsby.app.model.User
import tv.gatsby.app.model.UsersType
import tv.gatsby.app.ui.main.MainViewModel
import tv.gatsby.app.utils.analytics.Segment
import tv.gatsby.app.utils.extensions.safeNavigate

class EditProfileSearchMediaFragment : SearchMediaFragment() {
    private val args: EditProfileSearchMediaFragmentArgs by navArgs()
    private val activityViewModel: MainViewModel by activityViewModels()

    override fun reloadSectionInfo() {
        // The search type has to be set before the reload, so that the reload uses the argument
        // value and not whatever the view model held before.
        viewModel.searchType = args.searchType
        viewModel.reloadSectionInfo()
    }

    override fun bindViewModel() {
        // Calling super first keeps the base class's observers registered alongside the two added
        // here.
        super.bindViewModel()
        viewModel.goToRecommendUsers.observe(viewLifecycleOwner) { mediumId ->
            mediumId?.let {
                findNavController().safeNavigate(
                    EditProfileSearchMediaFragmentDirections.actionEditProfileSearchMediaFragmentToUsersDialogFragment(
                        getString(UsersType.MEDIUM_RECOMMEND_FRIENDS.title),
                        UsersType.MEDIUM_RECOMMEND_FRIENDS.ordinal,
                        mediumId
                    )
                )
            }
        }
        // This observes the activity-scoped MainViewModel, not this fragment's view model, and a
        // null user does nothing.
        activityViewModel.goToUserProfile.observe(viewLifecycleOwner) { user: User? ->
            user?.let {
                findNavController().safeNavigate(
                    EditProfileSearchMediaFragmentDirections.actionEditProfileSearchMediaFragmentToNavOtherProfile(
                        user.username,
                        user
                    )
                )
            }
        }
    }

    /**
     * A medium with a null title is passed as an empty string, so the destination always gets a
     * non-null title.
     */
    override fun selectMedium(medium: Medium) {
        findNavController().safeNavigate(
            EditProfileSearchMediaFragmentDirections.actionEditProfileSearchMediaFragmentToNavMediumDetail(
                medium.title ?: "",
                medium
            )
        )
        // The place is set on every selection, right after the navigation call.
        Segment.currentWatchListPlace = Segment.WatchListTrackPlace.USER_PROFILE
    }
}
