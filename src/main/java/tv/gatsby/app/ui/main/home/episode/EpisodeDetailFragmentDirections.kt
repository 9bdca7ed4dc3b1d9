/*
 * Gives the episode detail screen its one navigation action, to the send feedback screen, which
 * passes no arguments.
 */
package tv.gatsby.app.ui.main.home.episode

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import tv.gatsby.app.R

class EpisodeDetailFragmentDirections private constructor() {
    companion object {
        fun actionEpisodeDetailFragmentToSendFeedbackFragment2(): NavDirections =
                ActionOnlyNavDirections(R.id.action_episodeDetailFragment_to_sendFeedbackFragment2)
    }
}
