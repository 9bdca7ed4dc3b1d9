package tv.gatsby.app.ui.main.chat

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.RemoteMessage
import java.io.ByteArrayInputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWindowManagerImpl
import tv.gatsby.app.App
import tv.gatsby.app.Host
import tv.gatsby.app.R
import tv.gatsby.app.ui.main.MainActivity
import tv.gatsby.app.ui.main.chat.message.ChatAdapter
import tv.gatsby.app.ui.main.home.HomeJobsTest
import tv.gatsby.app.ui.main.home.HomeMoreJobsTest.row
import tv.gatsby.app.ui.main.home.medium.MediumDetailFragment
import tv.gatsby.app.ui.pushNotification.GBFirebaseMessagingService
import tv.gatsby.app.ui.pushNotification.PushNotificationResultActivity
import tv.gatsby.app.ui.splash.SplashActivity
import tv.gatsby.app.utils.api.NetworkState

/** Chat (J51-J59) and push notifications (J75-J77, J79), from the splash as a signed-in user. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChatJobsTest {
    private lateinit var me: String
    private val db get() = FirebaseFirestore.getInstance()
    private val channel get() = db.collection("channels").document("ch1")

    @Before
    fun setUp() {
        Host.install()
        val auth = FirebaseAuth.getInstance()
        me = auth.createUserWithEmailAndPassword("mia@example.com", "secret1").result.user!!.uid
        db.collection("users").document(me).set(mapOf("username" to "mia", "displayName" to "Mia Stone",
            "email" to "mia@example.com", "profileStep" to 7L, "public" to true))
        val members = listOf(me, "user-bruno")
        channel.set(mapOf("memberIds" to members, "activeMemberIds" to members, "sortAt" to 1000L, "updatedAt" to 1000L))
        members.forEach { channel.collection("metadata").document(it).set(mapOf("memberId" to it, "unreadCount" to 0L)) }
        channel.collection("messages").document("m1").set(mapOf("senderId" to "user-bruno", "type" to "text",
            "text" to "Seen Night Market?", "activeMemberIds" to members, "createdAt" to 900L, "updatedAt" to 900L))
        // Signs in as the sign-in screen does, so the splash finds a complete profile and goes home.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val signIn = runBlocking { App.instance.appComponent.provideUserRepository().signInWithEmailPassword("mia@example.com", "secret1") }
        assertNull(signIn.errorMessage)
    }

    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        var intent: Intent? = null
        Host.await { shadowOf(from).nextStartedActivity?.also { intent = it } != null }
        assertEquals(type.name, intent!!.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun openMain(): MainActivity =
        next(Robolectric.buildActivity(SplashActivity::class.java).setup().get(), MainActivity::class.java)

    private fun shown(root: View, text: String): TextView? {
        if (root is TextView && root.isShown && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) shown(root.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun awaitShown(activity: Activity, text: String): TextView {
        var view: TextView? = null
        Host.await { shown(activity.window.decorView, text)?.also { view = it } != null }
        return view!!
    }

    private fun openChat(main: MainActivity) {
        main.bottomNavigation.findViewById<View>(R.id.nav_chat).performClick()
        val chat = awaitShown(main, "Bruno Silva")
        // The list and the conversation open with no progress shown
        assertFalse(main.findViewById<View>(R.id.progress_bar).isShown)
        row(chat).performClick()
        awaitShown(main, "Seen Night Market?")
        assertFalse(main.findViewById<View>(R.id.progress_bar).isShown)
    }

    private fun messages() = channel.collection("messages").get().result.documents

    private fun longPress(main: MainActivity, text: String) {
        val r = row(awaitShown(main, text))
        // The bubble that is pressed is the one that shows the text
        val bubble = r.findViewById<View>(R.id.messageLayout) ?: r
        assertTrue(shown(bubble, text) != null)
        bubble.performLongClick()
    }

    /** Clicks an item shown in the action bar. */
    private fun clickAction(main: MainActivity, title: String) = awaitShown(main, title).performClick()

    /** Opens the action bar's overflow ("More options") and taps the item, as a user does. */
    private fun clickOverflow(main: MainActivity, title: String) {
        val more = ArrayList<View>()
        Host.await { main.window.decorView.findViewsWithText(more.apply { clear() }, "More options", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION); more.any { it.isShown } }
        more.first { it.isShown }.performClick()
        var item: View? = null
        Host.await { Shadow.extract<ShadowWindowManagerImpl>(main.windowManager).views.firstNotNullOfOrNull { shown(it, title) }?.also { item = it } != null }
        var v = item!!
        while (v.parent !is ListView) v = v.parent as View
        val list = v.parent as ListView
        list.performItemClick(v, list.getPositionForView(v), 0)
    }

    /** The reply shown above the input (the message rows have one each too). */
    private fun inputReply(main: MainActivity): View {
        val form = main.findViewById<View>(R.id.messageEditText).parent as ViewGroup
        return (0 until form.childCount).map(form::getChildAt).single { it.id == R.id.chatReplyView }
    }

    /** J51 list, J53 open (title, presence), J54 send, with the empty-field check. */
    @Test
    fun listOpenAndSendInAChat() {
        val main = openMain()
        openChat(main)
        assertEquals("Bruno Silva", main.toolbar.title.toString())
        Host.await { channel.collection("metadata").document(me).get().result.data?.get("active") == true }

        main.findViewById<View>(R.id.sendButton).performClick()
        awaitShown(main, main.getString(R.string.no_chat_message))
        assertEquals(1, messages().size)

        main.findViewById<TextView>(R.id.messageEditText).text = "Tonight at nine"
        main.findViewById<View>(R.id.sendButton).performClick()
        awaitShown(main, "Tonight at nine")
        val sent = messages().single { it.data?.get("text") == "Tonight at nine" }
        assertEquals(me, sent.data?.get("senderId"))
        assertEquals(listOf(me, "user-bruno"), sent.data?.get("activeMemberIds"))
    }

    /** The bottom bar lies at the window's foot, and a long chat keeps its message box on screen below the messages. */
    @Test
    fun longChatKeepsTheMessageBoxOnScreen() {
        for (i in 1..30) channel.collection("messages").document("n$i").set(mapOf("senderId" to "user-bruno", "type" to "text",
            "text" to "Line $i", "activeMemberIds" to listOf(me, "user-bruno"), "createdAt" to 900L + i, "updatedAt" to 900L + i))
        val main = openMain()
        val window = main.window.decorView
        main.bottomNavigation.findViewById<View>(R.id.nav_chat).performClick()
        row(awaitShown(main, "Bruno Silva")).also { assertEquals(window.height, bottom(main.bottomNavigation)) }.performClick()
        // the first page, 20 messages, is more than the screen holds; older ones load only on a scroll up
        Host.await { (main.findViewById<RecyclerView>(R.id.messageRecyclerView)?.adapter?.itemCount ?: 0) >= 20 }
        val box = main.findViewById<View>(R.id.messageEditText)
        assertTrue(box.isShown && box.height > 0 && bottom(box) <= window.height)
        assertTrue(bottom(main.findViewById(R.id.messageRecyclerView)) <= IntArray(2).also(box::getLocationInWindow)[1])
    }

    private fun bottom(view: View) = IntArray(2).also(view::getLocationInWindow)[1] + view.height

    /** J56: a long-pressed message is replied to (the reply carries it and the reply bar closes), liked, copied and deleted for me. */
    @Test
    fun actOnAMessage() {
        val main = openMain()
        openChat(main)
        assertFalse(inputReply(main).isShown) // no reply bar until a reply starts
        longPress(main, "Seen Night Market?")
        clickAction(main, "Reply")
        Host.await { inputReply(main).isShown }
        main.findViewById<TextView>(R.id.messageEditText).text = "Yes, twice"
        main.findViewById<View>(R.id.sendButton).performClick()
        Host.await { messages().any { it.data?.get("text") == "Yes, twice" } }
        val reply = messages().single { it.data?.get("text") == "Yes, twice" }
        assertEquals("m1", (reply.data?.get("replyMessage") as Map<*, *>)["uid"])
        assertFalse(inputReply(main).isShown)

        // The reply's row quotes m1 too, so the next actions are on the reply; pressed while m1's bar is open, the bar acts on it.
        longPress(main, "Seen Night Market?")
        longPress(main, "Yes, twice")
        clickOverflow(main, "Like")
        Host.await { reply.reference.collection("actions").get().result.documents.any { it.data?.get("type") == "like" && it.data?.get("memberId") == me } }
        longPress(main, "Yes, twice")
        clickOverflow(main, "Copy")
        awaitShown(main, main.getString(R.string.copied_to_clipboard))
        assertEquals("Yes, twice", (main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString())
        longPress(main, "Yes, twice")
        clickOverflow(main, "Delete")
        Host.await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Host.await { reply.reference.get().result.data?.get("activeMemberIds") == listOf("user-bruno") }
        Host.await { shown(main.window.decorView, "Yes, twice") == null }
    }

    /** J57: a long-pressed chat is muted, marked unread and removed. */
    @Test
    fun actOnAChat() {
        val main = openMain()
        main.bottomNavigation.findViewById<View>(R.id.nav_chat).performClick()
        row(awaitShown(main, "Bruno Silva")).performLongClick()
        clickAction(main, "Mute")
        awaitShown(main, main.getString(R.string.channel_muted))
        assertEquals(true, channel.collection("metadata").document(me).get().result.data?.get("mute"))
        // The same chat pressed again opens the bar again.
        row(awaitShown(main, "Bruno Silva")).performLongClick()
        clickOverflow(main, "Mark unread")
        awaitShown(main, main.getString(R.string.channel_mark_as_unread))
        assertEquals(1L, channel.collection("metadata").document(me).get().result.data?.get("unreadCount"))
        row(awaitShown(main, "Bruno Silva")).performLongClick()
        clickOverflow(main, "Remove")
        Host.await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Host.await { channel.get().result.data?.get("activeMemberIds") == listOf("user-bruno") }
    }

    /** J53: a message that arrives while the loading row of an older page is shown lands at the foot of the chat. */
    @Test
    fun messageArrivingWhileOlderOnesLoadIsShown() {
        val main = openMain()
        openChat(main)
        (main.findViewById<RecyclerView>(R.id.messageRecyclerView).adapter as ChatAdapter).setNetworkState(NetworkState.LOADING_MORE)
        val now = System.currentTimeMillis()
        channel.collection("messages").document("m9").set(mapOf("senderId" to "user-bruno", "type" to "text", "text" to "Just in",
            "activeMemberIds" to listOf(me, "user-bruno"), "createdAt" to now, "updatedAt" to now + 60000))
        awaitShown(main, "Just in")
    }

    /** J57: a chat long-pressed after a newer chat arrived above it is the one drawn selected. */
    @Test
    fun pressedChatIsDrawnSelected() {
        val main = openMain()
        main.bottomNavigation.findViewById<View>(R.id.nav_chat).performClick()
        awaitShown(main, "Bruno Silva")
        val members = listOf(me, "user-alice")
        val now = System.currentTimeMillis() + 60000
        db.collection("channels").document("ch2").set(mapOf("memberIds" to members, "activeMemberIds" to members, "sortAt" to now, "updatedAt" to now))
        awaitShown(main, "Alice Moreno")
        row(awaitShown(main, "Bruno Silva")).performLongClick()
        Host.await { shown(main.window.decorView, "Bruno Silva")?.let { row(it).findViewById<View>(R.id.selectStatusView).isSelected } == true }
    }

    /** J58: system messages show among the others; view details opens the medium, a friend request is accepted. */
    @Test
    fun actOnSystemMessages() {
        db.collection("friends").document("f2").set(mapOf("senderId" to "user-bruno", "receiverId" to me, "status" to "pending", "createdAt" to 950L))
        val members = listOf(me, "user-bruno")
        channel.collection("messages").document("m2").set(mapOf("senderId" to "user-bruno", "type" to "pendingFriend",
            "text" to "Bruno sent you a friend request", "userInfo" to mapOf("senderId" to "user-bruno", "receiverId" to me, "status" to "pending"),
            "activeMemberIds" to members, "createdAt" to 950L, "updatedAt" to 950L))
        channel.collection("messages").document("m3").set(mapOf("senderId" to "user-bruno", "type" to "recommendMedium",
            "text" to "Bruno recommends Harbor Lights", "userInfo" to mapOf("senderId" to "user-bruno", "receiverId" to me, "mediumId" to "m-harbor-lights"),
            "activeMemberIds" to members, "createdAt" to 960L, "updatedAt" to 960L))
        val main = openMain()
        openChat(main)
        val request = row(awaitShown(main, "Bruno sent you a friend request"))
        request.findViewById<View>(R.id.acceptButton).performClick()
        Host.await { db.collection("friends").document("f2").get().result.data?.get("status") == "accepted" }
        awaitShown(main, main.getString(R.string.accepted))
        // The newest message is below the fold: the user scrolls down to it.
        main.findViewById<RecyclerView>(R.id.messageRecyclerView).let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
        row(awaitShown(main, "Bruno recommends Harbor Lights")).findViewById<View>(R.id.viewDetailsTextView).performClick()
        Host.await { HomeJobsTest.shown(main) is MediumDetailFragment }
    }

    /** J55: a photo taken with the camera from the attach sheet is sent as a medium message. */
    @Test
    fun sendAPhoto() {
        Host.grant(Manifest.permission.CAMERA)
        val main = openMain()
        openChat(main)
        main.findViewById<View>(R.id.addMediumButton).performClick()
        var item: TextView? = null
        Host.await { ShadowDialog.getLatestDialog()?.let { shown(it.window!!.decorView, main.getString(R.string.capture_image_from_camera)) }?.also { item = it } != null }
        item!!.performClick()
        Host.await { shadowOf(main).peekNextStartedActivityForResult() != null }
        val camera = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        // What the camera wrote there.
        shadowOf(main.contentResolver).registerInputStreamSupplier(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!) {
            ByteArrayInputStream(byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte(), 0xD9.toByte()))
        }
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null)
        // The pending message is completed with the uploaded photo, not sent a second time.
        Host.await { messages().any { it.data?.get("type") == "medium" && ((it.data?.get("media") as? List<*>)?.singleOrNull() as? Map<*, *>)?.get("url") != null } }
        assertEquals(me, messages().single { it.data?.get("type") == "medium" }.data?.get("senderId"))
    }

    /** J59: with several others in the chat, the toolbar opens the members sheet. */
    @Test
    fun toolbarShowsTheMembers() {
        val members = listOf(me, "user-bruno", "user-alice")
        channel.update(mapOf("memberIds" to members, "activeMemberIds" to members))
        channel.collection("metadata").document("user-alice").set(mapOf("memberId" to "user-alice", "unreadCount" to 0L))
        val main = openMain()
        main.bottomNavigation.findViewById<View>(R.id.nav_chat).performClick()
        var title: TextView? = null
        Host.await { listOf("Bruno Silva, Alice Moreno", "Alice Moreno, Bruno Silva").firstNotNullOfOrNull { shown(main.window.decorView, it) }?.also { title = it } != null }
        row(title!!).performClick()
        awaitShown(main, "Seen Night Market?")
        main.toolbar.performClick()
        Host.await { ShadowDialog.getLatestDialog()?.let { shown(it.window!!.decorView, "Alice Moreno") } != null }
        assertTrue(shown(ShadowDialog.getLatestDialog().window!!.decorView, "Bruno Silva") != null)
    }

    /** J52: a new chat with a friend picked in the search sheet opens and takes the first message. */
    @Test
    fun startANewChat() {
        db.collection("friends").document("f1").set(mapOf("senderId" to me, "receiverId" to "user-alice", "status" to "accepted", "createdAt" to 800L))
        val main = openMain()
        main.bottomNavigation.findViewById<View>(R.id.nav_chat).performClick()
        awaitShown(main, "Bruno Silva")
        main.findViewById<View>(R.id.createChannelButton).performClick()
        Host.await { ShadowDialog.getLatestDialog()?.let { shown(it.window!!.decorView, "Alice Moreno") } != null }
        val sheet = ShadowDialog.getLatestDialog()
        assertFalse(sheet.findViewById<View>(R.id.doneButton).isEnabled)
        row(shown(sheet.window!!.decorView, "Alice Moreno")!!).performClick()
        Host.await { sheet.findViewById<View>(R.id.doneButton).isEnabled }
        sheet.findViewById<View>(R.id.doneButton).performClick()
        Host.await { main.toolbar.title?.toString() == "Alice Moreno" }
        main.findViewById<TextView>(R.id.messageEditText).text = "Hi Alice"
        main.findViewById<View>(R.id.sendButton).performClick()
        awaitShown(main, "Hi Alice")
        Host.await {
            db.collection("channels").whereArrayContains("memberIds", "user-alice").get().result.documents.singleOrNull()
                ?.reference?.collection("messages")?.get()?.result?.documents?.any { it.data?.get("text") == "Hi Alice" } == true
        }
    }

    /** J79: the bottom bar counts the chats with unread messages of the signed-in user. */
    @Test
    fun unreadBadgeCountsChatsWithUnreadMessages() {
        val main = openMain()
        Host.await { main.bottomNavigation.getBadge(R.id.nav_chat)?.isVisible == false || main.bottomNavigation.getBadge(R.id.nav_chat) == null }
        channel.collection("metadata").document(me).update(mapOf("unreadCount" to 3L))
        // Another member's unread messages are not mine.
        channel.collection("metadata").document("user-bruno").update(mapOf("unreadCount" to 5L))
        Host.await { main.bottomNavigation.getBadge(R.id.nav_chat)?.let { it.isVisible && it.number == 1 } == true }
        channel.collection("metadata").document(me).update(mapOf("unreadCount" to 0L))
        Host.await { main.bottomNavigation.getBadge(R.id.nav_chat)?.isVisible == false }
    }

    /** J75: a new push token lands on the signed-in user's profile. */
    @Test
    fun newTokenIsStoredOnTheProfile() {
        Robolectric.buildService(GBFirebaseMessagingService::class.java).create().get().onNewToken("token-2")
        Host.await { db.collection("users").document(me).get().result.data?.get("fcmToken") == "token-2" }
    }

    private fun push(channelId: String) = RemoteMessage(Bundle().apply {
        putString("channelId", channelId)
        putString(RemoteMessage.NOTIFICATION_TITLE, "Bruno Silva")
        putString(RemoteMessage.NOTIFICATION_BODY, "Are you in?")
    })

    /** J76 show the push, J77 tap it: the conversation opens in the main screen, also after a later push of another chat. */
    @Test
    fun chatPushShowsANotificationThatOpensTheChat() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val service = Robolectric.buildService(GBFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(push("ch1"))
        Host.await { shadowOf(manager).allNotifications.isNotEmpty() }
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Bruno Silva", shadowOf(notification).contentTitle.toString())
        db.collection("channels").document("ch2").set(mapOf("memberIds" to listOf(me, "user-alice"), "sortAt" to 2000L))
        service.onMessageReceived(push("ch2"))
        Host.await { shadowOf(manager).allNotifications.any { it !== notification } }

        val tap = shadowOf(notification.contentIntent).savedIntents.last()
        val result = Robolectric.buildActivity(PushNotificationResultActivity::class.java, tap).setup().get()
        val main = next(result, MainActivity::class.java)
        awaitShown(main, "Seen Night Market?")
        assertEquals("Bruno Silva", main.toolbar.title.toString())
    }

    /** J76: a push whose chat can't be found shows nothing. */
    @Test
    fun pushWithoutAChatShowsNothing() {
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val service = Robolectric.buildService(GBFirebaseMessagingService::class.java).create().get()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        service.onMessageReceived(push("no-such-chat"))
        Thread.sleep(500)
        Host.await { true }
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
    }

    /** J77: a tray notification's channelId, handed to the splash, opens the chat after start-up. */
    @Test
    fun splashWithAChannelIdOpensTheChat() {
        val intent = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java).putExtra("channelId", "ch1")
        val main = next(Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get(), MainActivity::class.java)
        awaitShown(main, "Seen Night Market?")
    }

    /** J77: once the user leaves the chat a notification opened, going to the background and back doesn't open it again. */
    @Test
    fun chatFromANotificationOpensOnce() {
        val intent = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java).putExtra("channelId", "ch1")
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        var next: Intent? = null
        Host.await { shadowOf(splash).nextStartedActivity?.also { next = it } != null }
        val controller = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        val main = controller.get()
        awaitShown(main, "Seen Night Market?")
        main.onBackPressedDispatcher.onBackPressed()
        Host.await { HomeJobsTest.shown(main) is tv.gatsby.app.ui.main.chat.channel.ChannelsFragment }
        controller.pause().stop().restart().start().resume()
        // the chat would open 200 ms after the return
        repeat(20) { Host.await { true } }
        assertTrue(HomeJobsTest.shown(main) is tv.gatsby.app.ui.main.chat.channel.ChannelsFragment)
    }
}
