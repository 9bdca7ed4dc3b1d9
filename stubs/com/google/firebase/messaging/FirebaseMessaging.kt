// Stand-in for Firebase Cloud Messaging (not served here): the registration token is made on this
// machine (random, kept for the life of the process). Only the members the app calls.
package com.google.firebase.messaging

import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.security.SecureRandom

class FirebaseMessaging private constructor() {
    private val tokenValue: String by lazy {
        val bytes = ByteArray(32).also { SecureRandom().nextBytes(it) }
        Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    }

    val token: Task<String>
        get() = Tasks.forResult(tokenValue)

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
