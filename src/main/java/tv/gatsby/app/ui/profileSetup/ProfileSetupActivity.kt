/*
 * Hosts the profile setup navigation flow and picks its first screen from a step number passed in
 * the launching intent. Callers build that intent with the companion helper. onCreate injects
 * dependencies, inflates the binding, then inflates the navigation graph and sets its start to the
 * name, avatar or tutorial screen. The toolbar is tied to the nav controller but left hidden.
 */
package tv.gatsby.app.ui.profileSetup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import javax.inject.Inject
import tv.gatsby.app.App
import tv.gatsby.app.R
import tv.gatsby.app.databinding.ActivityProfileSetupBinding
import tv.gatsby.app.model.UserProfileStep
import tv.gatsby.app.repository.UserRepository
import tv.gatsby.app.ui.base.ui.BaseActivity
import tv.gatsby.app.utils.extensions.gone

class ProfileSetupActivity : BaseActivity() {
    private lateinit var binding: ActivityProfileSetupBinding

    @Inject
    lateinit var userRepository: UserRepository

    private val viewModel: ProfileSetupViewModel by viewModels()

    companion object {
        const val PROFILE_STEP = "profile_step"
        // The step is stored as an Int extra under PROFILE_STEP and compared with UserProfileStep
        // values when the graph is built.
        fun getIntentForProfileSetupActivity(context: Context, profileStep: Int): Intent {
            val intent = Intent(context, ProfileSetupActivity::class.java)
            intent.putExtra(PROFILE_STEP, profileStep)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before anything reads userRepository, since reading a lateinit field
        // before it is set throws.
        App.instance.appComponent.inject(this)
        binding = ActivityProfileSetupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setup()
    }

    private fun setup() {
        initView()
        bindViewModel()
    }

    private fun initView() {
        initNavigationView()
    }

    private fun initNavigationView() {
        setSupportActionBar(binding.toolBar)

        // This cast throws if the fragment with this id is missing or is not a NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.navProfileSetupHostFragment) as NavHostFragment
        val navController = navHostFragment.navController

        val navInflater = navController.navInflater

        // If the intent has no extra, the flow starts at the avatar step.
        val profileStep = intent.getIntExtra(PROFILE_STEP, UserProfileStep.AVATAR.value)

        val graph = navInflater.inflate(R.navigation.nav_profile_setup)
        if (profileStep == UserProfileStep.INFO.value) {

            graph.setStartDestination(R.id.userNameDisplayNameFragment)
            navController.graph = graph
        } else if (profileStep == UserProfileStep.AVATAR.value) {
            graph.setStartDestination(R.id.profileAvatarFragment)
            navController.graph = graph
        } else {
            // show tutorial
            graph.setStartDestination(R.id.tutorialFragment)
            // Any step other than INFO or AVATAR opens the tutorial, which gets the raw step as
            // its profileStep argument.
            val startDestinationArgs = Bundle().apply { putInt("profileStep", profileStep) }
            navController.setGraph(graph, startDestinationArgs)
        }

        // Built from the graph just set, so the chosen start screen counts as top level; the
        // fallback returns false, so navigate-up does nothing more once the graph cannot go up.
        val appBarConfiguration = AppBarConfiguration.Builder(navController.graph)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
        NavigationUI.setupWithNavController(binding.toolBar, navController, appBarConfiguration)

        binding.toolBar.gone()
    }

    override fun getRootView(): ViewGroup {
        return binding.root
    }

    private fun bindViewModel() {

    }
}
