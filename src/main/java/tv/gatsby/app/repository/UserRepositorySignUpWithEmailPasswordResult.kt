/*
 * Creates a Firebase Auth account from email and password, then passes it with the caller's extra
 * info to completeSignIn; creation failures are thrown, not returned.
 */
package tv.gatsby.app.repository

import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.tasks.await
import tv.gatsby.app.model.User
import tv.gatsby.app.utils.api.ApiResult

internal suspend fun UserRepository.signUpWithEmailPasswordResult(
    email: String,
    password: String,
    additionalInfo: Map<String, @JvmSuppressWildcards Any>
): ApiResult<User> {
    val authResult = Firebase.auth.createUserWithEmailAndPassword(email, password).await()
    return completeSignIn(authResult, additionalInfo)
}
