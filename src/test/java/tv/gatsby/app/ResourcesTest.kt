/*
 * Smoke-tests the app's resources and screens under Robolectric. Each failure is collected as a
 * line of text instead of stopping the test, and each test asserts at the end that none were
 * collected. The first test inflates every layout file and every navigation graph, then starts
 * every activity the manifest declares. The second walks the navigation graphs of the auth,
 * profile-setup and main activities, opening each fragment or dialog destination once and checking
 * that it created a view or dialog. It then shows the file picker.
 */
package tv.gatsby.app

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import tv.gatsby.app.model.Channel
import tv.gatsby.app.social.SignedIn
import tv.gatsby.app.ui.auth.AuthActivity
import tv.gatsby.app.ui.main.MainViewModel
import tv.gatsby.app.ui.profileSetup.ProfileSetupActivity
import tv.gatsby.app.ui.splash.SplashActivity
import tv.gatsby.app.utils.filepicker.FilePicker
import tv.gatsby.app.utils.filepicker.FilePickerFragment
import tv.gatsby.app.utils.filepicker.PickerMode
import tv.gatsby.app.utils.selectionDialog.SelectionDialogFragment

/** Every layout and navigation graph of res inflates with the app's theme, and every activity of the manifest starts. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ResourcesTest {
    @Before fun install() { Host.install() }

    @Test fun everyLayoutGraphAndActivity() {
        val failed = mutableListOf<String>()
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val inflater = activity.layoutInflater
        // Layouts are listed from the source folder, so the working directory must be the module
        // folder. Sorting keeps the order of failures stable.
        for (file in File("src/main/res/layout").list()!!.sorted()) {
            val name = file.removeSuffix(".xml")
            try {
                // A data-binding layout gives its binding; a plain one (or a <merge>) is inflated all the same.
                val parent = FrameLayout(activity)
                val id = activity.resources.getIdentifier(name, "layout", activity.packageName)
                // DataBindingUtil returns null for a layout without a layout root. Because
                // attachToRoot is true, such a layout has still been inflated into parent.
                if (DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(inflater, id, parent, true) == null) {
                    // A view binding's bind() finds each of its views by id and type.
                    val type = "tv.gatsby.app.databinding." + name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "Binding"
                    val binding = try { Class.forName(type) } catch (e: ClassNotFoundException) { null }
                    binding?.getMethod("bind", android.view.View::class.java)
                        ?.invoke(null, if (File("src/main/res/layout", file).readText().contains("<merge")) parent else parent.getChildAt(0))
                }
            } catch (e: Throwable) { failed += "layout $name: ${generateSequence(e) { it.cause }.last()}".take(300) }
        }
        val nav = NavHostController(activity).apply {
            // Both navigators are registered because the graphs declare fragment and dialog
            // destinations, and inflating a graph looks up the navigator for each one.
            navigatorProvider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, 1))
            navigatorProvider.addNavigator(DialogFragmentNavigator(activity, activity.supportFragmentManager))
        }
        for (file in File("src/main/res/navigation").list()!!.sorted()) {
            val name = file.removeSuffix(".xml")
            try {
                // The graph id is looked up by the file's name as a field of R.navigation.
                nav.navInflater.inflate(R.navigation::class.java.getField(name).getInt(null))
            } catch (e: Throwable) { failed += "graph $name: $e" }
        }
        val app = activity.application
        for (info in app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_ACTIVITIES).activities!!) {
            try {
                val type = Class.forName(info.name).asSubclass(Activity::class.java)
                // Each activity starts from a plain intent with no extras.
                Robolectric.buildActivity(type, Intent(app, type)).setup()
                // Idling runs what the activity posted while starting, so failures there are
                // caught too.
                ShadowLooper.idleMainLooper()
            } catch (e: Throwable) { failed += "activity ${info.name}: $e" }
        }
        // Comparing with an empty string puts every failure into the assertion message.
        assertEquals("", failed.joinToString("\n"))
    }

    /**
     * Every fragment and dialog of ui and utils, opened in the graph of the activity that hosts it
     * (the file picker as the app shows it), creates its view or dialog.
     */
    @Test fun everyFragmentAndDialog() {
        val failed = mutableListOf<String>()
        // Class names already opened, so a fragment reachable from several graphs or tabs is tried
        // only once.
        val opened = mutableSetOf<String>()
        // The arguments the graphs give no default for; a nullable one gets null.
        val required = mapOf("channel" to Channel("c1", "chat"), "mediumId" to "m1", "userId" to "u1", "mediumTitle" to "Title",
            "selectionType" to SelectionDialogFragment.SelectionType.USER_AVATAR,
            "selectionListener" to object : SelectionDialogFragment.OnSelectionDialogListener { override fun onSelectedListener(index: Int) {} })
        // Builds a destination's arguments. Each argument without a default gets its value from
        // required, written through its NavType; if required has no value for it, the argument
        // gets a null string.
        fun args(node: NavDestination) = Bundle().apply {
            for ((name, arg) in node.arguments) if (!arg.isDefaultValuePresent) {
                @Suppress("UNCHECKED_CAST") required[name]?.let { (arg.type as NavType<Any?>).put(this, name, it) } ?: putString(name, null)
            }
        }
        // Walks a graph recursively. path holds the nested graphs from the host's graph down to
        // graph; these must be navigated into before any of their destinations can be reached.
        fun openAll(host: NavHostFragment, graph: NavGraph = host.navController.graph, path: List<NavGraph> = listOf()) {
            val nav = host.navController
            for (node in graph) {
                if (node is NavGraph) { openAll(host, node, path.plus<NavGraph>(node)); continue }
                // Only fragment and dialog destinations are expected; any other kind fails this
                // cast.
                val type = (node as? FragmentNavigator.Destination)?.className ?: (node as DialogFragmentNavigator.Destination).className
                if (!opened.add(type)) continue
                // The screens that open the watch editor hand it their selection first.
                if (node.id == R.id.editWatchesFragment) ViewModelProvider(host.requireActivity())[MainViewModel::class.java].selectedWatches.value = listOf()
                try {
                    path.forEach { nav.navigate(it.id, args(it)) }
                    // Navigating into a graph lands on its start destination, so the node is
                    // navigated to only when it is not that start destination.
                    if (node.id != (path.lastOrNull() ?: nav.graph).startDestinationId) nav.navigate(node.id, args(node))
                    Host.await { true }
                    // last picks the newest fragment of that class, in case an earlier one is
                    // still in the manager.
                    val fragment = host.childFragmentManager.fragments.last { it.javaClass.name == type }
                    check(fragment.view != null || (fragment as? DialogFragment)?.dialog != null) { "no view" }
                } catch (e: Throwable) { failed += "$type: $e at ${e.stackTrace.firstOrNull { it.className.startsWith("tv.gatsby") }}" }
                try {
                    // Pops back to the start destination and keeps it, so the next node starts
                    // from the same place.
                    nav.popBackStack(nav.graph.startDestinationId, false)
                    Host.await { true }
                } catch (e: Throwable) { failed += "$type, closing: $e at ${e.stackTrace.firstOrNull { it.className.startsWith("tv.gatsby") }}" }
            }
        }
        val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        openAll(auth.supportFragmentManager.findFragmentById(R.id.navAuthHostFragment) as NavHostFragment)
        SignedIn.user("dana")
        val setup = Robolectric.buildActivity(ProfileSetupActivity::class.java).setup().get()
        openAll(setup.supportFragmentManager.findFragmentById(R.id.navProfileSetupHostFragment) as NavHostFragment)
        val main = SignedIn.main()
        for (tab in listOf(R.id.nav_home, R.id.nav_search, R.id.nav_feed, R.id.nav_profile, R.id.nav_chat)) {
            // Selecting a bottom tab makes that tab's host the primary navigation fragment, whose
            // graph is then walked.
            main.bottomNavigation.selectedItemId = tab
            Host.await { true }
            openAll(main.supportFragmentManager.primaryNavigationFragment as NavHostFragment)
        }
        try {
            // The picker is shown through FilePicker in image mode, as the app opens it, because
            // it is not a graph destination.
            FilePicker(main, main.supportFragmentManager).setMode(PickerMode.Image).show()
            Host.await { true }
            // The picker is found by its tag as a DialogFragment; a null dialog fails the check.
            checkNotNull((main.supportFragmentManager.findFragmentByTag(FilePickerFragment.TAG) as DialogFragment).dialog)
        } catch (e: Throwable) { failed += "FilePickerFragment: $e" }
        assertEquals("", failed.joinToString("\n"))
    }
}
