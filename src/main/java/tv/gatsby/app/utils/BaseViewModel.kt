/*
 * Base view model that exposes the Application cast to App, resolved lazily on first access.
 */
package tv.gatsby.app.utils

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import tv.gatsby.app.App

abstract class BaseViewModel(application: Application) : AndroidViewModel(application) {

    val app: App by lazy { getApplication() as App }
}
