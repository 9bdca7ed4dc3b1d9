// Stand-in for the Firebase Cloud Messaging Kotlin extension (not served here): the accessor on the
// served Firebase object.
package com.google.firebase.messaging.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging

val Firebase.messaging: FirebaseMessaging
    get() = FirebaseMessaging.getInstance()
