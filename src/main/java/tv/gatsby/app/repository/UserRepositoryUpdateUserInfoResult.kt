/*
 * Marks a user online on Android, refreshes its messaging token and saves it to Firestore: the
 * whole object for a new user, otherwise only the changed fields. The cached user is then updated,
 * and any token error is thrown afterwards.
 */
package tv.gatsby.app.repository

import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import kotlinx.coroutines.tasks.await
import tv.gatsby.app.model.Platform
import tv.gatsby.app.model.User
import tv.gatsby.app.model.UserStatus
import tv.gatsby.app.utils.extensions.mapNotNull
import java.util.Date

internal suspend fun UserRepository.updateUserInfoResult(
    user: User,
    isNewUser: Boolean
): User {
    var updateToken = false
    var fcmTokenError: Throwable? = null
    try {
        val fcmToken = Firebase.messaging.token.await()
        // The token is flagged only when it changed, so an existing user's update carries fcmToken
        // only when the value differs.
        if (user.fcmToken != fcmToken) {
            updateToken = true
            user.fcmToken = fcmToken
        }
    } catch (e: Throwable) {
        fcmTokenError = e
    }

    // The user is stored even when fetching the token failed; that error is rethrown afterwards.
    user.status = UserStatus.ONLINE.value
    user.updatedAt = Date().time
    user.platform = Platform.ANDROID.value

    // With a null uid nothing is stored or cached, but a token error is still thrown and otherwise
    // the changed user is returned.
    user.uid?.let { uid ->
        if (isNewUser) {
            collectionRef.document(uid).set(user.mapNotNull())
        } else {
            val updated = mutableMapOf<String, Any?>(
                User::status.name to user.status,
                User::updatedAt.name to Date().time,
                User::platform.name to user.platform
            )
            if (updateToken) {
                updated[User::fcmToken.name] = user.fcmToken
            }
            collectionRef.document(uid).update(updated.toMap())
        }

        updateUserValue(user)
    }

    fcmTokenError?.let { throw it }
    return user
}
