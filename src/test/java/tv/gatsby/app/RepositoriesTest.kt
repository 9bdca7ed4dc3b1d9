package tv.gatsby.app

import android.net.Uri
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
import tv.gatsby.app.model.Medium
import tv.gatsby.app.model.MessageMedium
import tv.gatsby.app.model.Post
import tv.gatsby.app.model.SearchMediaParams
import tv.gatsby.app.model.UserProfileStep
import tv.gatsby.app.repository.UserRepository
import tv.gatsby.app.ui.main.profile.post.add.AddPostViewModel
import tv.gatsby.app.ui.main.profile.post.user.UserPostViewModel
import tv.gatsby.app.ui.profileSetup.recentlyWatched.MediumDataSource

/** The app's repositories, from its Dagger component, against the stand-ins' store, auth, storage, functions and config. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RepositoriesTest {
    private lateinit var app: App
    private lateinit var users: UserRepository
    private val store get() = FirebaseFirestore.getInstance()

    @Before fun install() {
        app = Host.install() as App
        users = app.appComponent.provideUserRepository()
    }

    /**
     * Runs the repositories' suspending calls off the main thread while the main looper turns:
     * Task continuations the app adds without an executor run there, as on a device.
     */
    @OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
    private fun <T> io(block: suspend () -> T): T {
        val call = GlobalScope.async(Dispatchers.IO) { block() }
        Host.await { call.isCompleted }
        return call.getCompleted()
    }

    private fun stored(uid: String) = store.collection("users").document(uid).get().result.data!!

    @Test fun signUpAndSignIn() = io {
        val extra = mapOf<String, Any>("username" to "dana", "displayName" to "Dana")
        val up = users.signUpWithEmailPassword("dana@example.com", "secret1", extra).data!!
        assertEquals(UserProfileStep.AVATAR.value, up.profileStep)
        val saved = stored(up.uid!!)
        assertEquals(listOf("dana", "dana@example.com", "password", "online", "android"),
            listOf(saved["username"], saved["email"], saved["provider"], saved["status"], saved["platform"]))
        assertNotNull(saved["fcmToken"])
        // A taken email, a weak password and a wrong password come back as errors, not users.
        assertNull(users.signUpWithEmailPassword("dana@example.com", "secret1", extra).data)
        assertNotNull(users.signUpWithEmailPassword("eve@example.com", "123", extra).errorMessage)
        FirebaseAuth.getInstance().signOut()
        assertNotNull(users.signInWithEmailPassword("dana@example.com", "wrong!!").errorMessage)
        val back = users.signInWithEmailPassword("dana@example.com", "secret1").data!!
        assertEquals(listOf(up.uid, "dana", "password"), listOf(back.uid, back.username, back.provider))
        assertEquals(up.uid, users.userRawValue?.uid)
    }

    @Test fun userInfoMergesAndLogoutClearsTheToken() = io {
        val uid = users.signUpWithEmailPassword("finn@example.com", "secret1",
            mapOf("username" to "finn", "displayName" to "Finn")).data!!.uid!!
        users.updateUserInfo(mapOf("displayName" to "Finn B"))
        assertEquals(listOf("finn", "Finn B"), listOf(stored(uid)["username"], stored(uid)["displayName"]))
        assertEquals("Finn B", users.refreshUserInfo().data?.displayName)
        users.logout(false)
        assertEquals("offline", stored(uid)["status"])
        assertEquals(false, stored(uid).containsKey("fcmToken"))
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test fun watchlistUpdates() = io {
        val medium = Medium(uid = "m-quiet-orbit")
        // No signed-in user: the check fails rather than writing anywhere.
        assertEquals("No current user value", users.updateWatched(medium, false).errorMessage)
        val uid = users.signUpWithEmailPassword("gus@example.com", "secret1",
            mapOf("username" to "gus", "displayName" to "Gus")).data!!.uid!!
        val watchlist = store.collection("users").document(uid).collection("watchlists")
        users.updateUserWatchlist(uid, "m-quiet-orbit", true)
        users.updateUserWatchlist(uid, "m-quiet-orbit", true)
        assertEquals(1, watchlist.get().result.documents.size)
        assertEquals(listOf("m-quiet-orbit"), users.fetchUserWatchlistMedia(uid).data!!.map { it.uid })
        // The watched list: a second add of the same medium is refused; removal takes it out.
        assertEquals(true, users.updateWatched(medium, true).data)
        assertEquals(false, users.updateWatched(medium, true).data)
        assertEquals(true, users.removeWatched(medium, true).data)
        assertEquals(false, users.removeWatched(medium, true).data)
        users.updateUserWatchlist(uid, "m-quiet-orbit", false)
        assertEquals(0, watchlist.get().result.documents.size)
    }

    @Test fun storageFunctionsConfigAndMedia() {
        // A video of a post goes up to storage and comes back down into the local cache.
        val video = File(app.cacheDir, "clip.mp4").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        val medium = MessageMedium(Uri.fromFile(video))
        val storage = app.appComponent.provideChatRepository().cloudStorageRepository
        assertNotNull(io { storage.uploadPost("p9", medium) }.data?.url)
        app.getExternalFilesDirs(null).forEach { ShadowStatFs.registerStats(it, 2_000_000, 2_000_000, 2_000_000) }
        val downloads = UserPostViewModel(app).postDownloadRepository
        downloads.addQueue(listOf(Post().apply { uid = "p9"; media = listOf(medium) }))
        Host.await { downloads.getFileUri("p9", medium) != null }
        assertEquals(listOf<Byte>(1, 2, 3, 4), File(downloads.getFileUri("p9", medium)!!.path!!).readBytes().toList())

        // The search callable's reply is mapped onto the app's media.
        val search = SearchMediaParams(query = "orbit", perPage = 10)
        val hits = MediumDataSource(search).functionRepository.let { io { it.searchMedia(search) } }.data!!
        assertEquals(listOf("m-quiet-orbit" to "Quiet Orbit"), hits.map { it.uid to it.title })

        // Remote values are read on fetch; a key the file lacks keeps its default.
        val config = File(app.cacheDir, "config.json").apply { writeText("""{"chat": "{\"mediaCount\": 9, \"videoLength\": 12}"}""") }
        System.setProperty("remoteconfig.file", config.path)
        try {
            val remote = AddPostViewModel(app).remoteConfigRepository
            io { remote.fetchAndActive() }
            Host.await { remote.getChatMediaMaxSelectCount() == 9 }
            assertEquals(listOf(12, 5), listOf(remote.getChatVideoLengthLimit(), remote.getPostMediaMaxSelectCount()))
        } finally {
            System.clearProperty("remoteconfig.file")
        }
    }
}
