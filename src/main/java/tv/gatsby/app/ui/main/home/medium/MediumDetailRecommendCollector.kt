/*
 * Reacts to the result of recommending a medium to a list of users. Success posts a localized
 * message and logs a recommend event. It also sends an extra event when any recipient is among the
 * current user's interest users.
 */
package tv.gatsby.app.ui.main.home.medium

import kotlinx.coroutines.flow.FlowCollector

import tv.gatsby.app.R
import tv.gatsby.app.utils.analytics.Segment
import tv.gatsby.app.utils.api.State

internal class MediumDetailRecommendCollector(
    private val model: MediumDetailViewModel,
    private val userIds: List<String>
) : FlowCollector<State<Boolean>> {
    override suspend fun emit(state: State<Boolean>) {
        when (state) {
            is State.Success -> {
                model.successMessage.postValue(model.app.getString(R.string.recommend_medium_success_message))
                model.trackMediumRecommendEvent("message")
                // Example: interest ids [a, b] and recipients [b] give true, so the extra event
                // fires; an empty or missing interest list stops the chain.
                model.userRepository.userRawValue
                    ?.interestUserIds
                    ?.takeIf {
                        it.isNotEmpty()
                    }
                    ?.any {
                        userIds.contains(it)
                    }
                    ?.takeIf {
                        it
                    }
                    ?.also {
                        Segment.trackEvent(Segment.EventName.SEND_MESSAGE_TOP_TO)
                    }
            }
            is State.Failed -> {
                model.errorMessage.postValue(state.errorMessage)
            }
            else -> {
            }
        }
    }
}
