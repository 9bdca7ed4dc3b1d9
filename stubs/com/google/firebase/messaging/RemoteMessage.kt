// Stand-in for Firebase Cloud Messaging's RemoteMessage (not served here). Built from a Bundle as
// the platform hands a message in: every String entry is a data key/value, except the notification,
// which travels under the keys NOTIFICATION_TITLE ("notification.title") and NOTIFICATION_BODY
// ("notification.body"); a message has a notification when either key is present.
package com.google.firebase.messaging

import android.os.Bundle

class RemoteMessage(bundle: Bundle) {
    val data: Map<String, String> = bundle.keySet()
        .filter { it != NOTIFICATION_TITLE && it != NOTIFICATION_BODY }
        .mapNotNull { key -> bundle.getString(key)?.let { key to it } }
        .toMap()

    val notification: Notification? =
        if (bundle.containsKey(NOTIFICATION_TITLE) || bundle.containsKey(NOTIFICATION_BODY)) {
            Notification(bundle.getString(NOTIFICATION_TITLE), bundle.getString(NOTIFICATION_BODY))
        } else {
            null
        }

    class Notification internal constructor(val title: String?, val body: String?)

    companion object {
        const val NOTIFICATION_TITLE = "notification.title"
        const val NOTIFICATION_BODY = "notification.body"
    }
}
