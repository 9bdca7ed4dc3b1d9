/*
 * Offers one navigation action, from the reviews screen to the feedback screen, and that action
 * passes no arguments.
 */
package tv.gatsby.app.ui.main.home.medium.review

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import tv.gatsby.app.R

class MediumReviewsFragmentDirections private constructor() {
  companion object {
    fun actionMediumReviewsFragmentToSendFeedbackFragment2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mediumReviewsFragment_to_sendFeedbackFragment2)
  }
}
