// Stand-in for Firebase Cloud Functions ktx (not served here): the Firebase.functions accessor.
package com.google.firebase.functions.ktx

import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.ktx.Firebase

/** The same instance as [FirebaseFunctions.getInstance]. */
val Firebase.functions: FirebaseFunctions
    get() = FirebaseFunctions.getInstance()
