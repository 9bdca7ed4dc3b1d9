/*
 * Hosts the app's tabbed screens. It ties five navigation graphs to the bottom bar and sets
 * toolbar visibility, bottom bar visibility and screen orientation for each destination. onCreate
 * inflates the binding, then sets up navigation (at once, or after a restore once RESUMED), then
 * subscribes to the view model's LiveData, then handles a notification channel extra, deep links
 * and the notification permission. onNewIntent repeats the last three steps. Navigation requests
 * go through currentNavController and do nothing until setup has stored it. Flexible in-app
 * updates use the view model's appUpdateManager, a request code checked in onActivityResult, and a
 * snackbar that completes the install.
 */
package tv.gatsby.app.ui.main

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavArgument
import androidx.navigation.NavType
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale
import tv.gatsby.app.R
import tv.gatsby.app.databinding.ActivityMainBinding
import tv.gatsby.app.model.Channel
import tv.gatsby.app.model.Medium
import tv.gatsby.app.ui.base.ui.BaseActivity
import tv.gatsby.app.ui.main.search.SearchFragment
import tv.gatsby.app.ui.splash.SplashViewModel
import tv.gatsby.app.utils.analytics.Segment
import tv.gatsby.app.utils.extensions.gone
import tv.gatsby.app.utils.extensions.visible
import tv.gatsby.app.utils.setupWithNavController

class MainActivity : BaseActivity() {
    companion object {
        /**
         * The content extra is only added when a channel is given, so a content string without a
         * channel is dropped. showChatPageFromPN reads both keys back.
         */
        fun getIntentForMainActivity(
            context: Context,
            channelFromPN: Channel? = null,
            contentFromPN: String? = null
        ) = Intent(context, MainActivity::class.java).apply {
            if (channelFromPN != null) {
                putExtra("channel", channelFromPN)
                putExtra("content", contentFromPN)
            }
        }
    }

    private val viewModel: MainViewModel by viewModels()
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity is started. A denial shows an error and a grant does nothing.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (!it)
                showErrorMessage(getString(R.string.notification_permission_error))

        }
    private lateinit var binding: ActivityMainBinding
    /**
     * Holds the LiveData that emits the selected tab's NavController. It is null until
     * setupBottomNavigationBar has run. initView checks it to avoid a second setup, and both
     * navigation helpers do nothing while it or its value is null.
     */
    private var currentNavController: LiveData<NavController>? = null
    override fun getRootView(): ViewGroup
        = binding.root

    /**
     * Read through binding, so this must not be accessed before onCreate assigns binding.
     */
    val bottomNavigation: BottomNavigationView
        get() = binding.bottomNavigation

    val toolbar: Toolbar
        get() = binding.toolBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // binding must be assigned before this, because the navigation setup and getRootView read
        // it.
        initView(savedInstanceState)
        bindViewModel()
        showChatPageFromPN(intent)
        checkDynamicDeepLinks(intent)
        checkNotificationPermission()
    }

    /**
     * Only the passed intent is read here; the activity's intent property is left as it was, so
     * setupBottomNavigationBar still receives the earlier one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        showChatPageFromPN(intent)
        checkDynamicDeepLinks(intent)
        checkNotificationPermission()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. If an update finished downloading while the activity was in the
        // background, the restart snackbar is offered again.
        viewModel.fetchRemoteConfig()
        viewModel.appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                popupSnackBarForCompleteUpdate()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The request code must match the one passed to startUpdateFlowForResult below. Any other
        // result code means the flexible update was declined or failed.
        if (requestCode == SplashViewModel.APP_FLEXIBLE_UPDATE_REQUEST_CODE && resultCode != RESULT_OK) {
            showErrorMessage(getString(R.string.failed_update_app))
        }
    }

    /**
     * Up goes through the back dispatcher, so Up and Back take the same path. The superclass
     * result is still returned.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return super.onSupportNavigateUp()
    }

    private fun checkNotificationPermission() {
        // Requested on every onCreate and onNewIntent on API 33 and above. Below that level no
        // runtime request is made, and the launcher callback never runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    private fun initView(savedInstanceState: Bundle?) {
        setSupportActionBar(binding.toolBar)
        if (savedInstanceState != null) {
            lifecycleScope.launch {
                // After a restore, setup waits until the activity is RESUMED. repeatOnLifecycle
                // starts this block again each time the activity comes back to RESUMED, so setup
                // only runs while no controller exists yet.
                lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    if (currentNavController == null) setupBottomNavigationBar()
                }
            }
        } else {
            // On a fresh start there is no restored state, so setup runs immediately.
            setupBottomNavigationBar()
        }
    }

    private fun setupBottomNavigationBar() {
        val navGraphIds = listOf(
            R.navigation.nav_home,
            R.navigation.nav_search,
            R.navigation.nav_feed,
            R.navigation.nav_profile,
            R.navigation.nav_chat
        )
        val controller = binding.bottomNavigation.setupWithNavController(
            navGraphIds = navGraphIds,
            fragmentManager = supportFragmentManager,
            containerId = R.id.nav_host_container,
            intent = intent
        )
        // Each emission is the controller of the tab just selected. The action bar is rebound to
        // it, and a destination listener is added to it on every emission.
        controller.observe(this) { navController ->

            setupActionBar(navController)

            // Sets toolbar visibility, bottom bar visibility, the chat title layout and
            // orientation per destination. Most screens lock to portrait. For example, opening
            // socialFragment hides the toolbar, keeps the bottom bar and allows any sensor
            // orientation.
            navController.addOnDestinationChangedListener { _, destination, _ ->
                when (destination.id) {
                    R.id.homeFragment, R.id.editServicesDialogFragment,
                    R.id.searchFragment, R.id.episodesDialogFragment,
                    R.id.usersDialogFragment -> {
                        binding.toolBar.gone()
                        binding.bottomNavigation.visible()
                        showIconSubtitleForChat(false)
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }

                    R.id.profileFragment -> {
                        binding.toolBar.visible()
                        binding.bottomNavigation.visible()
                        showIconSubtitleForChat(false)
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        // The title comes from the cached user; a null user leaves the title null.
                        val user = viewModel.userRepository.userRawValue
                        binding.toolBar.title = user?.username
                    }

                    R.id.addPostFragment, R.id.mediumReviewsFragment, R.id.editProfileFragment,
                    R.id.editServicePricesFragment, R.id.sendFeedbackFragment,
                    R.id.sendFeedbackFragment2, R.id.mediaBrowserFragment, R.id.mediaBrowserFragment2,
                    R.id.selectCountryDialogFragment -> {
                        binding.toolBar.visible()
                        binding.bottomNavigation.gone()
                        showIconSubtitleForChat(false)
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }

                    R.id.videoPlayerFragment -> {
                        binding.toolBar.gone()
                        binding.bottomNavigation.gone()
                        showIconSubtitleForChat(false)
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }

                    R.id.chatFragment, R.id.selectionDialogFragment -> {
                        binding.toolBar.visible()
                        binding.bottomNavigation.gone()
                        showIconSubtitleForChat(true)
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }

                    R.id.socialFragment -> {
                        binding.toolBar.gone() //social
                        binding.bottomNavigation.visible()
                        showIconSubtitleForChat(false)
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
                    }

                    // The bottom bar is not touched here, so it keeps whatever the previous
                    // destination set.
                    R.id.userPostFragment -> {
                        binding.toolBar.visible() // social
                        showIconSubtitleForChat(true)
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
                    }

                    else -> {
                        binding.toolBar.visible()
                        binding.bottomNavigation.visible()
                        showIconSubtitleForChat(false)
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
                }
            }
        }
        // Stored after the observer is registered. From here on, the restore path in initView no
        // longer repeats setup.
        currentNavController = controller
    }

    private fun setupActionBar(navController: NavController) {
        // AppBarConfiguration built from the graph treats only the graph's start destination as
        // top level, so every other destination shows the Up arrow.
        val appBarConfiguration = AppBarConfiguration(navController.graph)
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)
    }

    private fun bindViewModel() {

        // Switches to the search tab, then waits 300 ms for that tab's fragments to attach. It
        // then looks for a SearchFragment among the nav host's children and sets its page index to
        // 1. If the fragment is not attached yet, nothing changes. The emitted value itself is not
        // used.
        viewModel.searchUsers.observe(this) {
            binding.bottomNavigation.selectedItemId = R.id.nav_search
            lifecycleScope.launch {
                delay(300)
                val navHostFragment =
                    supportFragmentManager.findFragmentById(R.id.nav_host_container)
                val searchFragment =
                    navHostFragment?.childFragmentManager?.fragments?.find { frag -> frag is SearchFragment } as? SearchFragment
                searchFragment?.setPageIndex(1)
            }

        }

        viewModel.unreadCount.observe(this) {
            showUnreadCount(it)
        }

        // Null emissions are skipped in this observer and the next four.
        viewModel.showChannelPage.observe(this) {
            if (it != null) {
                navigateChannelPageAndOpenChat(it)
            }
        }
        viewModel.errorMessage.observe(this) {
            if (it != null) {
                showErrorMessage(it)
            }
        }
        viewModel.openMediumDetail.observe(this) {
            if (it != null) {
                navigateMediumDetail(it)
            }
        }
        viewModel.selectBottomPage.observe(this) {
            if (it != null) {
                binding.bottomNavigation.selectedItemId = it
            }
        }
        viewModel.requestAppUpdate.observe(this) {
            if (it != null) {
                // Uses the same request code that onActivityResult compares against, so a declined
                // or failed flow reports an error there.
                viewModel.appUpdateManager.startUpdateFlowForResult(
                    it,
                    AppUpdateType.FLEXIBLE,
                    this,
                    SplashViewModel.APP_FLEXIBLE_UPDATE_REQUEST_CODE
                )
            }
        }
        viewModel.flexibleUpdateFinished.observe(this) {
            popupSnackBarForCompleteUpdate()
        }
    }

    /**
     * A count of zero hides the badge and clears its number. Any other count, such as 3, shows the
     * badge with that number.
     */
    private fun showUnreadCount(unreadCount: Int) {
        val badge = binding.bottomNavigation.getOrCreateBadge(R.id.nav_chat)
        if (unreadCount == 0) {
            badge.isVisible = false
            badge.clearNumber()
        } else {
            badge.isVisible = true
            badge.number = unreadCount
        }
    }

    private fun showChatPageFromPN(intent: Intent?) {
        // API 33 and above use the typed lookup; older versions use the deprecated call with a
        // safe cast, so a wrong type yields null.
        val channelFromPN = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra("channel", Channel::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getSerializableExtra("channel") as? Channel
        }
        if (channelFromPN != null) {
            lifecycleScope.launch {
                // repeatOnLifecycle restarts its block on every later resume while lifecycleScope
                // lives. The flag makes the chat open only on the first RESUMED state.
                var opened = false
                lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    if (!opened) {
                        opened = true
                        navigateChannelPageAndOpenChat(channelFromPN)
                    }
                }

            }
            // Sent as soon as a channel is found, whether or not the chat opens. The content value
            // may be null.
            Segment.trackEvent(
                Segment.EventName.PUSH_NOTIFICATION_TAPPED, mapOf(
                    "action" to "Open",
                    "push_campaign" to mapOf(
                        "name" to "Push Campaign",
                        "medium" to "Push Notification",
                        "content" to intent?.getStringExtra("content"),
                        "source" to "FCM"
                    )
                )
            )
        }
    }

    /**
     * Selects the chat tab if needed, then waits 200 ms so that tab's controller is current before
     * navigating. Without the wait, navigate could run on the previous tab's controller.
     */
    private fun navigateChannelPageAndOpenChat(channel: Channel) {
        lifecycleScope.launch {
            if (binding.bottomNavigation.selectedItemId != R.id.nav_chat)
                binding.bottomNavigation.selectedItemId = R.id.nav_chat
            // wait for fragment to visible
            delay(200)

            currentNavController?.value?.let { navController ->
                if (navController.currentDestination?.id == R.id.chatFragment) {
                    navController.navigateUp()
                }
                val bundle = Bundle()
                bundle.putSerializable("channel", channel)
                // The title is computed from the channel with this activity as context and passed
                // next to the channel itself.
                bundle.putString("title", channel.getTitle(this@MainActivity))
                navController.navigate(R.id.chatFragment, bundle)
            }
        }
    }

    private fun checkDynamicDeepLinks(intent: Intent?) {
        if (intent == null) return
        viewModel.dynamicLinkHandler(intent)
    }

    /**
     * Navigates within whichever tab is current; no tab switch happens. If a medium detail screen
     * is on top, it is popped first.
     */
    private fun navigateMediumDetail(medium: Medium) {
        lifecycleScope.launch {

            currentNavController?.value?.let { navController ->
                if (navController.currentDestination?.id == R.id.mediumDetailFragment) {
                    navController.navigateUp()
                }
                // NavGraph iterates over its direct children, so this only finds the nested graph
                // if it sits at the top level of the current graph.
                val oldNavGraph = navController.graph.find { navGraph ->
                    navGraph.id == R.id.nav_medium_detail
                }
                if (oldNavGraph != null) {
                    // The old defaults are replaced with this medium's values. The bundle below
                    // carries the same values, and the defaults cover a later navigation to this
                    // graph that passes no arguments.
                    oldNavGraph.removeArgument("title")
                    oldNavGraph.removeArgument("medium")
                    val titleArgument = NavArgument.Builder().setType(NavType.StringType)
                        .setDefaultValue(medium.title)
                        .setIsNullable(true)
                        .build()
                    oldNavGraph.addArgument("title", titleArgument)
                    val mediumArgument = NavArgument.Builder().setType(
                        NavType.SerializableType(Medium::class.java)
                    ).setDefaultValue(medium)
                        .setIsNullable(true)
                        .build()
                    oldNavGraph.addArgument("medium", mediumArgument)

                    val bundle = Bundle()
                    bundle.putString("title", medium.title)
                    bundle.putSerializable("medium", medium)
                    navController.navigate(oldNavGraph.id, bundle)
                } else {
                    // On first use the nested graph is inflated and added to the current graph.
                    // The next call then takes the branch above.
                    val graph =
                        navController.navInflater.inflate(R.navigation.nav_medium_detail)
                    navController.graph.addDestination(graph)
                    val bundle = Bundle()
                    bundle.putString("title", medium.title)
                    bundle.putSerializable("medium", medium)
                    navController.navigate(graph.id, bundle)
                }
            }
        }
    }

    /**
     * The chat layout only widens the title margin and leaves the subtitle and logo alone. Every
     * other layout restores the default margin and clears both.
     */
    private fun showIconSubtitleForChat(show: Boolean) {
        if (show) {
            binding.toolBar.setTitleMarginStart(resources.getDimensionPixelOffset(R.dimen.margin_24))
        } else {
            binding.toolBar.setTitleMarginStart(resources.getDimensionPixelOffset(R.dimen.default_margin))
            binding.toolBar.subtitle = ""
            binding.toolBar.logo = null
        }
    }

    /**
     * LENGTH_INDEFINITE keeps the snackbar until the action is tapped or another snackbar replaces
     * it. The action calls completeUpdate to install the downloaded update.
     */
    private fun popupSnackBarForCompleteUpdate() {
        Snackbar.make(
            binding.root,
            getString(R.string.update_downloaded),
            Snackbar.LENGTH_INDEFINITE
        ).apply {
            // Locale.ROOT keeps the uppercase mapping the same on every device locale.
            setAction(getString(R.string.restart).uppercase(Locale.ROOT)) {
                viewModel.appUpdateManager.completeUpdate()
            }
            show()
        }
    }
}
