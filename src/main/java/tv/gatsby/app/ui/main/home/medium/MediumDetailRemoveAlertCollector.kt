/*
 * Handles the result of removing an alert. A failure posts its message, and success clears the
 * alert locally.
 */
package tv.gatsby.app.ui.main.home.medium

import kotlinx.coroutines.flow.FlowCollector

import tv.gatsby.app.utils.api.State

internal class MediumDetailRemoveAlertCollector(
    private val model: MediumDetailViewModel
) : FlowCollector<State<Boolean>> {
    override suspend fun emit(state: State<Boolean>) {
        when (state) {
            is State.Failed -> {
                model.errorMessage.postValue(state.errorMessage)
            }
            is State.Success -> {
                // Only the uid is cleared; the alert object itself stays on the model.
                model.alert?.uid = null
                model.medium?.hasAlert = false
                model.trackAlertSet(false)
            }
            else -> Unit
        }
    }
}
