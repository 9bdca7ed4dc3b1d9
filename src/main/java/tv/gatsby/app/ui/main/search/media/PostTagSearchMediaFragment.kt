/*
 * Runs a media search for tagging a post and hands the chosen medium back to the screen that
 * opened it, rather than navigating forward.
 */
package tv.gatsby.app.ui.main.search.media

import androidx.navigation.fragment.findNavController
import tv.gatsby.app.model.Medium
import tv.gatsby.app.model.SearchMediaType

class PostTagSearchMediaFragment : SearchMediaFragment() {
    override fun reloadSectionInfo() {
        viewModel.apply {
            // Search type is stored as the enum ordinal, and it is set before the reload so that
            // the reload uses the post-tag type.
            searchType = SearchMediaType.POST_TAG.ordinal
            reloadSectionInfo()
        }
    }

    override fun selectMedium(medium: Medium) {
        findNavController().apply {
            // If there is no previous entry, the medium is dropped, but navigateUp still runs.
            previousBackStackEntry?.savedStateHandle?.set(KEY_SELECTED_MEDIUM, medium)
            navigateUp()
        }
    }

    companion object {
        const val KEY_SELECTED_MEDIUM = "selected_medium"
    }
}
