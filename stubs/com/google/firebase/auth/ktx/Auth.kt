// Stand-in for Firebase Auth ktx (not served here): the Firebase.auth accessor.
package com.google.firebase.auth.ktx

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase

/** The same instance as [FirebaseAuth.getInstance]. */
val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()
