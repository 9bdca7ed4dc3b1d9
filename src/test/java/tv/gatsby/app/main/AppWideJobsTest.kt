/*
 * Drives MainActivity through app-wide behaviour for a signed-in user: the notification permission
 * prompt, links opened from outside, in-app updates, freeing image memory in the background, and
 * keeping the user's own document in sync. setUp creates an account, its users document and the
 * stored User. Each test then goes through startMain, which runs SplashActivity until it starts
 * MainActivity. The update tests swap a FakeAppUpdateManager into MainViewModel by reflection, and
 * remoteConfig supplies a config file through a system property that tearDown clears.
 */
package tv.gatsby.app.main

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.InitializationProvider
import com.facebook.cache.common.SimpleCacheKey
import com.facebook.common.references.CloseableReference
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.image.CloseableStaticBitmap
import com.facebook.imagepipeline.image.ImmutableQualityInfo
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.firestore.FirebaseFirestore
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import tv.gatsby.app.App
import tv.gatsby.app.Host
import tv.gatsby.app.R
import tv.gatsby.app.model.User
import tv.gatsby.app.ui.main.MainActivity
import tv.gatsby.app.ui.main.MainViewModel
import tv.gatsby.app.ui.splash.SplashActivity
import tv.gatsby.app.ui.splash.SplashViewModel

/** The app-wide jobs J78, J80-J83, from the launcher with a signed-in user. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppWideJobsTest {
    /**
     * Account id from setUp. It keys both the users document and the User saved in preferences, so
     * the remote profile and the local sign-in refer to one account.
     */
    private lateinit var uid: String

    @Before
    fun setUp() {
        Host.install()
        uid = FirebaseAuth.getInstance().createUserWithEmailAndPassword("dora@example.com", "secret12")
            .result.user!!.uid
        users().document(uid).set(mapOf("email" to "dora@example.com", "username" to "dora",
            "displayName" to "Dora", "locale" to "us", "profileStep" to 7))
        // What the sign-in on this device left in the preferences.
        runBlocking { App.instance.appComponent.provideSimplePreferences().setUser(User(uid = uid)) }
    }

    @After
    fun tearDown() {
        // remoteConfig points this property at a temporary file; clearing it keeps one test's
        // config out of the next.
        System.clearProperty("remoteconfig.file")
    }

    @Test
    fun j78_deniedNotificationPermissionShowsTheError() {
        val main = startMain().get()
        // The activity must have asked for exactly the notification permission on start;
        // lastRequestedPermission would be null if it had asked for nothing.
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // Answers the request as a denial, reusing the request code the activity chose, so the
        // activity's own result handler runs.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        Host.await { shows(main, main.getString(R.string.notification_permission_error)) }
    }

    @Test
    fun j78_grantedPermissionIsNotAskedAgain() {
        // The permission is granted before startMain, so the activity already holds it at start.
        shadowOf(App.instance).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val main = startMain().get()
        Host.await { true }
        // No request may be recorded and no error shown when the permission is already held.
        assertNull(shadowOf(main).lastRequestedPermission)
        assertFalse(shows(main, main.getString(R.string.notification_permission_error)))
    }

    @Test
    fun j80_dynamicLinkOpensTheMedium() {
        val main = startMain()
        // a link opened outside the app, as a browser starts it, reaches MainActivity
        val link = Intent(Intent.ACTION_VIEW, shortLink("where-to-stream/movie/harbor-lights")).addCategory(Intent.CATEGORY_BROWSABLE)
        // Resolving the browsable VIEW intent through the package manager checks the manifest:
        // MainActivity must handle the link and be exported, or an outside app could not open it.
        val handler = main.get().packageManager.resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY)!!.activityInfo
        assertEquals(MainActivity::class.java.name, handler.name)
        assertTrue(handler.exported)
        main.newIntent(link)
        Host.await { navController(main.get()).currentDestination?.id == R.id.mediumDetailFragment }
        // The detail destination's arguments carry the title found from the link's slug, so
        // harbor-lights opens with the title Harbor Lights.
        val detail = navController(main.get()).currentBackStackEntry!!.arguments!!
        assertEquals("Harbor Lights", detail.getString("title"))
        // The navigation must also have produced a visible fragment, not only a back-stack entry.
        assertTrue(navHost(main.get()).childFragmentManager.primaryNavigationFragment!!.isVisible)
    }

    @Test
    fun j80_linksNamingNoMediumAreIgnored() {
        val main = startMain()
        // Destination id recorded before the three intents. An unknown medium, a path naming no
        // medium and an intent with no data must all leave it unchanged.
        val home = navController(main.get()).currentDestination?.id
        main.newIntent(Intent(Intent.ACTION_VIEW, shortLink("where-to-stream/movie/no-such-film")))
        main.newIntent(Intent(Intent.ACTION_VIEW, shortLink("about")))
        main.newIntent(Intent())
        Host.await { true }
        // The sleep between the two awaits gives any lookup started by the links time to finish,
        // so a late navigation would still show in the comparison.
        Thread.sleep(500)
        Host.await { true }
        assertEquals(home, navController(main.get()).currentDestination?.id)
    }

    @Test
    fun j81_flexibleUpdateAskedByRemoteConfigEndsInRestart() {
        // Version 1.4.0 with minVersion 1.0 is a newer version that is not required, the case for
        // the flexible flow.
        remoteConfig("1.4.0", "1.0")
        val main = startMain()
        val update = fakeUpdateManager(main.get())
        update.setUpdateAvailable(2)
        // Pause and resume run the resume path again now that the fake is installed.
        main.pause().resume()
        Host.await { update.isConfirmationDialogVisible }
        // Accepting, then starting and completing the download, walks the fake through the states
        // that the view model's listener receives.
        update.userAcceptsUpdate()
        update.downloadStarts()
        update.downloadCompletes()
        // The action is matched against the upper-cased restart string. A click on it must bring
        // up the fake's install splash.
        val restart = main.get().getString(R.string.restart).uppercase()
        Host.await { shows(main.get(), main.get().getString(R.string.update_downloaded)) }
        find(main.get().window.decorView) { it is TextView && it.text.toString() == restart }!!.performClick()
        Host.await { update.isInstallSplashScreenVisible }
    }

    @Test
    fun j81_noFlexibleUpdateWhenNotNewerOrForced() {
        remoteConfig("1.3.3", "1.0")
        val main = startMain()
        val update = fakeUpdateManager(main.get())
        update.setUpdateAvailable(2)
        // This is the view model instance the activity holds, so its config value shows which
        // config the resume loaded.
        val config = ViewModelProvider(main.get())[MainViewModel::class.java].remoteConfigRepository.remoteConfig
        main.pause().resume()
        // The test waits until the loaded config names 1.3.3, so the false assertion below
        // concerns this config and not one that has not been read yet.
        Host.await { config.value?.versionUpdate?.version == "1.3.3" }
        Host.await { true }
        assertFalse(update.isConfirmationDialogVisible)
        // A minimum version above this one calls for the splash's immediate update instead.
        remoteConfig("1.4.0", "2.0")
        main.pause().resume()
        // The second round raises minVersion to 2.0 and again waits for it to load before checking
        // that no flexible dialog appeared.
        Host.await { config.value?.versionUpdate?.minVersion == "2.0" }
        Host.await { true }
        assertFalse(update.isConfirmationDialogVisible)
    }

    @Test
    fun j81_declinedUpdateShowsTheError() {
        val main = startMain().get()
        @Suppress("DEPRECATION")
        val onResult = Activity::class.java.getDeclaredMethod("onActivityResult",
            Int::class.java, Int::class.java, Intent::class.java)
        onResult.isAccessible = true
        onResult.invoke(main, SplashViewModel.APP_FLEXIBLE_UPDATE_REQUEST_CODE, Activity.RESULT_CANCELED, null)
        Host.await { shows(main, main.getString(R.string.failed_update_app)) }
    }

    @Test
    fun j82_goingToTheBackgroundFreesTheImageMemory() {
        // A device creates the manifest's startup provider, which attaches ProcessLifecycleOwner;
        // Robolectric creates no provider on its own.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "tv.gatsby.app.androidx-startup")
        val main = startMain()
        val cache = Fresco.getImagePipeline().bitmapMemoryCache
        val key = SimpleCacheKey("poster")
        // A 4x4 bitmap goes into Fresco's bitmap memory cache under a fixed key. Its release
        // callback does nothing because the test owns the bitmap.
        cache.cache(key, CloseableReference.of(CloseableStaticBitmap.of(
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), { }, ImmutableQualityInfo.FULL_QUALITY, 0)))
        assertTrue(cache.contains(key))
        // Pausing and stopping the only activity puts the process in the background as
        // ProcessLifecycleOwner sees it, and that must evict the cached entry.
        main.pause().stop()
        Host.await { !cache.contains(key) }
    }

    @Test
    fun j83_myUserDocumentStaysInSync() {
        val main = startMain()
        val repository = App.instance.appComponent.provideUserRepository()
        // A change written straight to the users document must reach three places: the
        // repository's raw value, its observable user, and the saved preferences entry.
        users().document(uid).update(mapOf("username" to "dora.k"))
        val saved = App.instance.getSharedPreferences("gatsby", Context.MODE_PRIVATE)
        Host.await { repository.userRawValue?.username == "dora.k" && repository.user.value?.username == "dora.k" &&
            saved.getString("user_info_10", "")!!.contains("dora.k") }
    }

    private fun users() = FirebaseFirestore.getInstance().collection("users")

    /** Launches the launcher activity and follows it into MainActivity. */
    private fun startMain(): ActivityController<MainActivity> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        var next: Intent? = null
        // The splash is polled until it starts another activity, and that intent is kept.
        Host.await { shadowOf(splash.get()).nextStartedActivity?.also { next = it } != null }
        // The splash finishes itself; a device then stops and destroys it.
        assertTrue(splash.get().isFinishing)
        splash.pause().stop().destroy()
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        // MainActivity is built with the splash's own intent, so it receives whatever extras the
        // splash put in it.
        return Robolectric.buildActivity(MainActivity::class.java, next).setup()
    }

    /** A short link as the share of a medium makes it (J28), to home_page_url/{path}. */
    private fun shortLink(path: String): Uri = FirebaseDynamicLinks.getInstance().createDynamicLink().apply {
        // The long link is home_page_url, then the path, then a userId query; for the path about
        // it is home_page_url/about?userId=someone. The short link is built under the dynamic_link
        // prefix.
        link = Uri.parse(App.instance.getString(R.string.home_page_url) + "/$path?userId=someone")
        domainUriPrefix = App.instance.getString(R.string.dynamic_link)
    }.buildShortDynamicLink().result.shortLink

    private fun remoteConfig(version: String, minVersion: String) {
        val file = File.createTempFile("remote-config", ".json")
        file.deleteOnExit()
        // The config value is itself a JSON string, with force always false: remoteConfig("1.4.0",
        // "1.0") writes {"app_version_update": "{\"version\": \"1.4.0\", \"force\": false,
        // \"minVersion\": \"1.0\"}"}.
        file.writeText("{\"app_version_update\": \"{\\\"version\\\": \\\"$version\\\", \\\"force\\\": false, " +
            "\\\"minVersion\\\": \\\"$minVersion\\\"}\"}")
        System.setProperty("remoteconfig.file", file.path)
    }

    /** The Play library's own fake in place of the manager, which needs a Play Store the host lacks. */
    private fun fakeUpdateManager(main: MainActivity): FakeAppUpdateManager {
        // ViewModelProvider on the activity returns the view model the activity already holds, so
        // the swap affects the running screen.
        val viewModel = ViewModelProvider(main)[MainViewModel::class.java]
        val fake = FakeAppUpdateManager(main)
        MainViewModel::class.java.getDeclaredField("appUpdateManager").apply { isAccessible = true }
            .set(viewModel, fake)
        // The view model's own install-state listener is registered on the fake, so the fake's
        // download states reach the view model.
        fake.registerListener(MainViewModel::class.java.getDeclaredField("installStateListener")
            .apply { isAccessible = true }.get(viewModel) as InstallStateUpdatedListener)
        return fake
    }

    private fun navHost(main: MainActivity) = main.supportFragmentManager.primaryNavigationFragment as NavHostFragment

    private fun navController(main: MainActivity) = navHost(main).navController

    /**
     * Only a TextView that is shown and has exactly this text counts, so hidden copies of a
     * message do not.
     */
    private fun shows(activity: Activity, text: String) =
        find(activity.window.decorView) { it is TextView && it.isShown && it.text.toString() == text } != null

    /**
     * Searches depth-first, checking a parent before its children, and returns the first match or
     * null.
     */
    private fun find(view: View, match: (View) -> Boolean): View? {
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }
}
