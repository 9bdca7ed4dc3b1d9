// Stand-in for Firebase Auth (not served here): the credentials the app builds for
// signInWithCredential / linkWithCredential, and the provider objects that make them.
package com.google.firebase.auth

import android.util.Base64
import com.google.firebase.FirebaseException
import org.json.JSONObject

/** What signs a user in: an email + password, or a Google / Facebook token. */
open class AuthCredential internal constructor(
    internal val providerId: String,
    internal val email: String? = null,
    internal val password: String? = null,
    internal val token: String? = null,
) {
    /**
     * The account a Google or Facebook token names. A token in JWT form (as a Google ID token is)
     * gives its claims `sub` (the provider's user id), `email`, `name` and `picture`; any other
     * token (as a Facebook access token is) is itself the provider's user id, with no profile.
     */
    internal fun claims(): Map<String, String?> {
        val t = token ?: throw FirebaseException("The supplied auth credential has no token.")
        val parts = t.split('.')
        if (parts.size == 3) {
            val json = try {
                JSONObject(String(Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)))
            } catch (e: Exception) {
                null
            }
            if (json != null && json.has("sub")) {
                return mapOf(
                    "sub" to json.getString("sub"),
                    "email" to json.optString("email").ifEmpty { null },
                    "name" to json.optString("name").ifEmpty { null },
                    "picture" to json.optString("picture").ifEmpty { null },
                )
            }
        }
        if (providerId == GoogleAuthProvider.PROVIDER_ID) {
            throw FirebaseException("The supplied Google ID token is malformed.")
        }
        return mapOf("sub" to t)
    }
}

object EmailAuthProvider {
    const val PROVIDER_ID = "password"

    @JvmStatic
    fun getCredential(email: String, password: String): AuthCredential =
        AuthCredential(PROVIDER_ID, email = email, password = password)
}

object GoogleAuthProvider {
    const val PROVIDER_ID = "google.com"

    /** The ID token names the account; the access token is used only when there is no ID token. */
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential =
        AuthCredential(PROVIDER_ID, token = idToken ?: accessToken)
}

object FacebookAuthProvider {
    const val PROVIDER_ID = "facebook.com"

    @JvmStatic
    fun getCredential(accessToken: String): AuthCredential = AuthCredential(PROVIDER_ID, token = accessToken)
}
