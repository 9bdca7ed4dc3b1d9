/*
 * Handles FCM callbacks: a new token is saved to the user profile, and a message whose data
 * carries a channelId is resolved to a chat Channel through the chat repository. If the message
 * also has a notification payload, it is shown as a system notification that opens
 * PushNotificationResultActivity with that channel, and a receipt event is sent to Segment. On
 * Android O and later the notification channel is created before each post. Both callbacks start
 * their work in a new IO coroutine scope, so they return before the repository calls finish.
 */
package tv.gatsby.app.ui.pushNotification

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.res.ResourcesCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tv.gatsby.app.App
import tv.gatsby.app.R
import tv.gatsby.app.model.Channel
import tv.gatsby.app.utils.analytics.Segment

class GBFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * The token is stored under the fcmToken key through the same updateUserInfo call that profile
     * setup uses.
     */
    override fun onNewToken(newToken: String) {
        CoroutineScope(Dispatchers.IO).launch {
            val userRepository = App.instance.appComponent.provideUserRepository()
            val map = mutableMapOf<String, Any>()
            map["fcmToken"] = newToken
            userRepository.updateUserInfo(map)
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        CoroutineScope(Dispatchers.IO).launch {
            // Stays null when the data map is empty, has no channelId, or the repository result
            // carries no data; showNotification then posts nothing.
            var channel: Channel? = null
            if (remoteMessage.data.isNotEmpty()) {
                val channelId = remoteMessage.data[PN_EXTRA_CHANNEL_ID]
                if (channelId != null) {
                    val chatRepository = App.instance.appComponent.provideChatRepository()
                    val result = chatRepository.getChannelWithId(channelId)
                    channel = result.data
                }
            }

            val notification = remoteMessage.notification
            if (notification != null) {
                showNotification(notification, channel)

                // The Segment event is tracked whenever a notification payload exists, even when
                // no notification was shown because the channel was null or permission was
                // missing.
                val parameters = mapOf("push_campaign" to mapOf("name" to "Push Campaign",
                    "medium" to "Push Notification",
                    "content" to notification.body,
                    "source" to "FCM"))
                Segment.trackEvent(Segment.EventName.PUSH_NOTIFICATION_RECEIVED, parameters)
            }
        }
    }

    /**
     * Returns early without a chat channel, so only messages tied to a resolvable chat become
     * visible notifications.
     */
    internal fun showNotification(notification: RemoteMessage.Notification, chatChannel: Channel?) {
        if (chatChannel == null) {
            return
        }
        // Runs on every post; creating a channel whose id already exists does not add a second
        // channel.
        createNotificationChannel()
        val intent = Intent(this, PushNotificationResultActivity::class.java)
        intent.putExtra(PN_EXTRA_CHANNEL, chatChannel)
        intent.putExtra(PN_EXTRA_CONTENT, notification.body)
        val taskStackBuilder = TaskStackBuilder.create(this)
        // addNextIntentWithParentStack adds the activity's manifest parent chain under the intent,
        // so Back from the opened screen lands inside the app.
        taskStackBuilder.addNextIntentWithParentStack(intent)
        // FLAG_IMMUTABLE is only added from M onward. The request code is the chat's, so each chat
        // has its own PendingIntent and a later post of that chat refreshes its extras.
        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        val pendingIntent = taskStackBuilder.getPendingIntent(chatChannel.uid.hashCode(), flag)

        val channelId = getString(R.string.notification_channel_id_chat)
        // On Android O and later the channel's sound set in createNotificationChannel is used, and
        // this builder sound only matters on older versions.
        val defaultSoundUri = Uri.parse("android.resource://" + packageName + "/" + R.raw.whistle_short)
        val color = ResourcesCompat.getColor(resources, R.color.colorPrimary, applicationContext.theme)
        val notificationBuilder = NotificationCompat.Builder(this@GBFirebaseMessagingService, channelId)
            .setSmallIcon(R.drawable.ic_gb_notification)
            .setColor(color)
            .setContentTitle(notification.title)
            .setContentText(notification.body)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(pendingIntent)
        val manager = NotificationManagerCompat.from(this@GBFirebaseMessagingService)
        // Without the POST_NOTIFICATIONS grant nothing is posted. For the id, timeInMillis
        // 1700000000123 divided by 1000 gives 1700000000, which fits in an Int, but two posts
        // within the same second get the same id and the later one replaces the earlier.
        if (ActivityCompat.checkSelfPermission(App.instance, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            // Current time in seconds keeps each notification id distinct
            manager.notify((Calendar.getInstance().timeInMillis / 1000).toInt(), notificationBuilder.build())
        }
    }

    /**
     * Only Android O and later have notification channels; the channel uses default importance,
     * red lights, no vibration, public lock-screen visibility and the whistle sound with
     * notification usage.
     */
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = getString(R.string.notification_channel_id_chat)
            val channelName = getString(R.string.notification_channel_id_chat_name)
            val channelDescription = getString(R.string.notification_channel_id_chat_description)
            val importance: Int = NotificationManager.IMPORTANCE_DEFAULT
            val mChannel = NotificationChannel(channelId, channelName, importance)
            mChannel.description = channelDescription
            mChannel.enableLights(true)
            mChannel.lightColor = Color.RED
            mChannel.enableVibration(false)
            mChannel.lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC

            val defaultSoundUri = Uri.parse("android.resource://" + packageName + "/" + R.raw.whistle_short)
            mChannel.setSound(
                defaultSoundUri,
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()
            )
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(mChannel)
        }
    }

    /**
     * PN_EXTRA_CHANNEL_ID is the key read from the FCM data map, while PN_EXTRA_CHANNEL and
     * PN_EXTRA_CONTENT are intent extra keys shared with PushNotificationResultActivity.
     */
    companion object {
        const val PN_EXTRA_CHANNEL_ID = "channelId"
        const val PN_EXTRA_CHANNEL = "channel"
        const val PN_EXTRA_CONTENT = "content"
        const val PN_EXTRA_NOTIFICATION_BODY = "body"
    }
}
