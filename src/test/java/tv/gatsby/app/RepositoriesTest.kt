/*
 * Exercises the app's user, function and remote-config repositories against the Firebase store and
 * auth that Host.install resets. Each test runs its suspending repository calls through io, which
 * runs them on Dispatchers.IO while the test thread turns the main looper. Where a repository
 * writes, the test reads the user's document straight from the store to check what was written.
 * The tests cover sign-up and sign-in, profile merging and logout, the search callable's mapping,
 * and remote config read from a file named by a system property.
 */
package tv.gatsby.app

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import java.io.File
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowStatFs
import tv.gatsby.app.model.Post
import tv.gatsby.app.model.SearchMediaParams
import tv.gatsby.app.model.UserProfileStep
import tv.gatsby.app.repository.UserRepository
import tv.gatsby.app.ui.main.profile.post.add.AddPostViewModel
import tv.gatsby.app.ui.main.profile.post.user.UserPostViewModel
import tv.gatsby.app.ui.profileSetup.recentlyWatched.MediumDataSource

/** The app's repositories, from its Dagger component, against the stand-ins' store, auth, functions and config. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RepositoriesTest {
    private lateinit var app: App
    private lateinit var users: UserRepository
    /**
     * A getter rather than a field, so each read asks getInstance again after install has reset
     * the store.
     */
    private val store get() = FirebaseFirestore.getInstance()

    @Before fun install() {
        app = Host.install() as App
        // Taken from the app's Dagger component, as the app itself would get it.
        users = app.appComponent.provideUserRepository()
    }

    /**
     * Runs the repositories' suspending calls off the main thread while the main looper turns:
     * Task continuations the app adds without an executor run there, as on a device.
     */
    @OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
    private fun <T> io(block: suspend () -> T): T {
        val call = GlobalScope.async(Dispatchers.IO) { block() }
        // Host.await idles the main looper in 50 ms steps until the async call is done.
        // getCompleted then returns its value or rethrows its failure.
        Host.await { call.isCompleted }
        return call.getCompleted()
    }

    /**
     * Reads the raw field map of users/<uid>, bypassing the repository.
     */
    private fun stored(uid: String) = store.collection("users").document(uid).get().result.data!!

    @Test fun signUpAndSignIn() = io {
        val extra = mapOf<String, Any>("username" to "dana", "displayName" to "Dana")
        val up = users.signUpWithEmailPassword("dana@example.com", "secret1", extra).data!!
        // A fresh sign-up starts at the avatar step of profile setup.
        assertEquals(UserProfileStep.AVATAR.value, up.profileStep)
        val saved = stored(up.uid!!)
        // The stored document holds the extra fields and also the email, provider, status and
        // platform that the repository adds itself.
        assertEquals(listOf("dana", "dana@example.com", "password", "online", "android"),
            listOf(saved["username"], saved["email"], saved["provider"], saved["status"], saved["platform"]))
        assertNotNull(saved["fcmToken"])
        // Signing out first makes the sign-in below start a new session instead of reusing the
        // sign-up's.
        FirebaseAuth.getInstance().signOut()
        val back = users.signInWithEmailPassword("dana@example.com", "secret1").data!!
        assertEquals(listOf(up.uid, "dana", "password"), listOf(back.uid, back.username, back.provider))
        // The signed-in user is also kept in the repository's userRawValue.
        assertEquals(up.uid, users.userRawValue?.uid)
    }

    @Test fun userInfoMergesAndLogoutClearsTheToken() = io {
        val uid = users.signUpWithEmailPassword("finn@example.com", "secret1",
            mapOf("username" to "finn", "displayName" to "Finn")).data!!.uid!!
        // The update merges: username is not in the map and stays as stored.
        users.updateUserInfo(mapOf("displayName" to "Finn B"))
        assertEquals(listOf("finn", "Finn B"), listOf(stored(uid)["username"], stored(uid)["displayName"]))
        assertEquals("Finn B", users.refreshUserInfo().data?.displayName)
        users.logout(false)
        // Logout marks the user offline and removes the fcmToken field entirely instead of
        // blanking it.
        assertEquals("offline", stored(uid)["status"])
        assertEquals(false, stored(uid).containsKey("fcmToken"))
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test fun functionsAndConfig() {
        // The search callable's reply is mapped onto the app's media.
        val search = SearchMediaParams(query = "orbit", perPage = 10)
        // The function repository is reached through a MediumDataSource built for the same search.
        val hits = MediumDataSource(search).functionRepository.let { io { it.searchMedia(search) } }.data!!
        assertEquals(listOf("m-quiet-orbit" to "Quiet Orbit"), hits.map { it.uid to it.title })

        // Remote values are read on fetch; a key the file lacks keeps its default.
        val config = File(app.cacheDir, "config.json").apply { writeText("""{"chat": "{\"mediaCount\": 9, \"videoLength\": 12}"}""") }
        System.setProperty("remoteconfig.file", config.path)
        try {
            val remote = AddPostViewModel(app).remoteConfigRepository
            io { remote.fetchAndActivate() }
            // Waits until the fetched chat media count of 9 is read back.
            Host.await { remote.getChatMediaMaxSelectCount() == 9 }
            // The 12 comes from the file. The post media count is absent from the file and keeps
            // its default of 5.
            assertEquals(listOf(12, 5), listOf(remote.getChatVideoLengthLimit(), remote.getPostMediaMaxSelectCount()))
        } finally {
            // Cleared in finally, so later tests in the same sandbox do not read this file.
            System.clearProperty("remoteconfig.file")
        }
    }
}
