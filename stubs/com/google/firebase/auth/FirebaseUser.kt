// Stand-in for Firebase Auth (not served here): the signed-in user and the result of a sign-in,
// read from the in-memory user store of FirebaseAuth.
package com.google.firebase.auth

import android.net.Uri
import com.google.android.gms.tasks.Task

/** One sign-in method linked to a user. */
interface UserInfo {
    val providerId: String
}

class FirebaseUser internal constructor(internal val account: FirebaseAuth.Account) {
    val uid: String get() = account.uid
    val email: String? get() = account.email
    val displayName: String? get() = account.displayName
    val photoUrl: Uri? get() = account.photoUrl?.let { Uri.parse(it) }
    val providerData: List<UserInfo>
        get() = synchronized(FirebaseAuth.lock) {
            account.providers.keys.map { id -> object : UserInfo { override val providerId = id } }
        }

    /** Adds the credential's sign-in method to this user. */
    fun linkWithCredential(credential: AuthCredential): Task<AuthResult> =
        FirebaseAuth.getInstance().link(account, credential)

    /** Removes the sign-in method [providerId] from this user. */
    fun unlink(providerId: String): Task<AuthResult> = FirebaseAuth.getInstance().unlink(account, providerId)
}

class AdditionalUserInfo internal constructor(
    val providerId: String?,
    val isNewUser: Boolean,
    val username: String? = null,
)

class AuthResult internal constructor(
    val user: FirebaseUser?,
    val additionalUserInfo: AdditionalUserInfo?,
)
