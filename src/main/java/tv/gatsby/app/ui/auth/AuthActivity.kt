package tv.gatsby.app.ui.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import tv.gatsby.app.databinding.ActivityAuthBinding
import tv.gatsby.app.ui.base.ui.BaseActivity

/**
 * Hosts the auth graph (nav_auth, in navAuthHostFragment of activity_auth): intro, get started,
 * sign in, sign up and forgotten password.
 */
class AuthActivity : BaseActivity() {
    private lateinit var binding: ActivityAuthBinding

    companion object {
        fun getIntentForAuthActivity(context: Context): Intent =
            Intent(context, AuthActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAuthBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun getRootView(): ViewGroup {
        return binding.root
    }
}
