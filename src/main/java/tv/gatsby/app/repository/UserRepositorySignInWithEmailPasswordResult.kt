/*
 * Signs in through Firebase Auth with email and password and passes the result to completeSignIn
 * tagged with the email provider; auth failures are thrown from await.
 */
package tv.gatsby.app.repository

import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.tasks.await
import tv.gatsby.app.model.FirebaseProvider
import tv.gatsby.app.model.User
import tv.gatsby.app.utils.api.ApiResult

internal suspend fun UserRepository.signInWithEmailPasswordResult(
    email: String,
    password: String
): ApiResult<User> {
    val authResult = Firebase.auth.signInWithEmailAndPassword(email, password).await()
    return completeSignIn(authResult, mapOf<String, Any>("provider" to FirebaseProvider.EMAIL.value))
}
