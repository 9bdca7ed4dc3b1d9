/*
 * Handles the result of an add-alert request for one medium and user. A failure posts its message
 * to the view model, and success records the new alert locally. Other states are ignored.
 */
package tv.gatsby.app.ui.main.home.medium

import java.util.Date

import kotlinx.coroutines.flow.FlowCollector

import tv.gatsby.app.model.Alert
import tv.gatsby.app.utils.api.State

internal class MediumDetailAddAlertCollector(
    private val model: MediumDetailViewModel,
    private val mediumId: String,
    private val userId: String
) : FlowCollector<State<String>> {
    override suspend fun emit(state: State<String>) {
        when (state) {
            is State.Failed -> {
                model.errorMessage.postValue(state.errorMessage)
            }
            is State.Success -> {
                // The returned string becomes the alert uid, and createdAt is the current epoch
                // time in milliseconds taken at this point.
                model.alert = Alert(
                    uid = state.data, mediumId = mediumId, userId = userId, createdAt = Date().time
                )
                // The medium flag is updated in memory only, and only if a medium is loaded.
                model.medium?.hasAlert = true
                model.trackAlertSet(true)
            }
            else -> Unit
        }
    }
}
