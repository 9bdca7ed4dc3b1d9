/*
 * Splash screen that waits for view model events, then opens the auth, home or profile setup
 * screen and finishes itself so it does not stay on the back stack. It also runs the Play in-app
 * update flow in three places: update requests from the view model, a check on resume, and a
 * result check that shows an error and then reads the launch intent.
 */
package tv.gatsby.app.ui.splash

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE
import com.google.android.play.core.install.model.UpdateAvailability
import tv.gatsby.app.R
import tv.gatsby.app.databinding.ActivitySplashBinding
import tv.gatsby.app.ui.auth.AuthActivity
import tv.gatsby.app.ui.base.ui.BaseActivity
import tv.gatsby.app.ui.main.MainActivity
import tv.gatsby.app.ui.profileSetup.ProfileSetupActivity

// Request code used for the in-app update flow
private const val REQUEST_APP_UPDATE = 1203

class SplashActivity : BaseActivity() {
    private lateinit var binding: ActivitySplashBinding
    private val viewModel by viewModels<SplashViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    override fun getRootView(): ViewGroup = binding.root

    private fun initView() {
        bindViewModel()
    }

    private fun bindViewModel() {
        viewModel.goToAuth.observe(this) {
            startActivity(AuthActivity.getIntentForAuthActivity(this))
            finish()
        }
        // Passes the channel and content that the view model keeps from a push notification into
        // the main screen intent.
        viewModel.goToHome.observe(this) {
            startActivity(
                MainActivity.getIntentForMainActivity(this,
                    viewModel.channelFromPN, viewModel.contentFromPN)
            )
            finish()
        }
        viewModel.goToProfileSetup.observe(this) {
            // Null values are ignored, so no screen is opened for them.
            it ?: return@observe
            startActivity(
                ProfileSetupActivity.getIntentForProfileSetupActivity(
                    this,
                    it.value
                )
            )
            finish()
        }
        // The first value of the pair is the update info and the second is the update type.
        viewModel.requestAppUpdate.observe(this) {
            it ?: return@observe
            viewModel.appUpdateManager.startUpdateFlowForResult(
                it.first,
                it.second,
                this,
                REQUEST_APP_UPDATE
            )
        }
        viewModel.appUpdateStatusCheckFinished.observe(this) {
            // Only a null value moves on to reading the launch intent, and any non-null value
            // leaves the screen waiting.
            if (it == null) viewModel.checkNotificationIntent(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.appUpdateManager.appUpdateInfo.addOnSuccessListener {
            // Restarts an update that was already in progress, so the update screen shows again
            // after the user returns.
            if (it.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                viewModel.appUpdateManager.startUpdateFlowForResult(
                    it,
                    IMMEDIATE,
                    this,
                    REQUEST_APP_UPDATE
                )
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than OK, including a cancel, shows the error and then goes on with the
        // launch intent.
        if (requestCode == REQUEST_APP_UPDATE && resultCode != RESULT_OK) {
            showErrorMessage(getString(R.string.failed_update_app))
            viewModel.checkNotificationIntent(intent)
        }
    }

}
