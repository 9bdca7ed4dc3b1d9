/*
 * Acts as a pass-through screen opened from a chat notification: it reads the serialized Channel
 * extra, forwards it to MainActivity under the same key, and finishes at once with no transition
 * animation.
 */
package tv.gatsby.app.ui.pushNotification

import android.content.Intent
import android.os.Build
import android.os.Bundle
import tv.gatsby.app.model.Channel
import tv.gatsby.app.ui.base.ui.BaseActivity
import tv.gatsby.app.ui.main.MainActivity
import tv.gatsby.app.ui.pushNotification.GBFirebaseMessagingService.Companion.PN_EXTRA_CHANNEL

class PushNotificationResultActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Android 13 and later use the typed getSerializableExtra, while older versions read it
        // untyped and check the type, so a missing or wrong-typed extra gives null.
        val channel = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                intent?.getSerializableExtra(PN_EXTRA_CHANNEL, Channel::class.java)
            }
            else -> {
                val serializableExtra = intent?.getSerializableExtra(PN_EXTRA_CHANNEL)
                if (serializableExtra is Channel) serializableExtra else null
            }
        }

        // Without a channel the activity only closes, and nothing else is opened.
        if (channel != null) {
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra(PN_EXTRA_CHANNEL, channel)
            startActivity(intent)
        }

        finish()
        overridePendingTransition(0, 0)
    }
}
