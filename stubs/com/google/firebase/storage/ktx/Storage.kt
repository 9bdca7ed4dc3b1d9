// Stand-in for Firebase Storage ktx (not served here): the Firebase.storage accessor.
package com.google.firebase.storage.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage

/** The same instance as [FirebaseStorage.getInstance]. */
val Firebase.storage: FirebaseStorage
    get() = FirebaseStorage.getInstance()
