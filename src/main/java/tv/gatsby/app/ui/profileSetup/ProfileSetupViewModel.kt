/*
 * Empty view model subclass that adds no state or behaviour.
 */
package tv.gatsby.app.ui.profileSetup

import android.app.Application
import tv.gatsby.app.utils.BaseViewModel

class ProfileSetupViewModel(application: Application) : BaseViewModel(application) {
}
