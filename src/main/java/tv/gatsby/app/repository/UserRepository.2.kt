package tv.gatsby.app.repository

import androidx.lifecycle.MutableLiveData
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.FieldValue
import com.google.firebase.ktx.Firebase
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Job
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import tv.gatsby.app.model.FavoriteProvider
import tv.gatsby.app.model.Provider
import tv.gatsby.app.model.User
import tv.gatsby.app.model.UserStatus
import tv.gatsby.app.utils.analytics.Segment
import tv.gatsby.app.utils.api.ApiResult

@Singleton
class UserRepository @Inject constructor(
    private val providerRepository: ProviderRepository,
): BaseRepository() {

    private var userUpdateListenerJob: Job? = null

    lateinit var interestUsers: MutableLiveData<List<User>>
    lateinit var interestProviders: MutableLiveData<List<Provider>>

    /**
     * Fills in provider and interest data, trying favoriteProviders first, then favoriteServices,
     * then interestServiceIds. Any exception is swallowed, so the user comes back as far as it
     * got.
     */
    private suspend fun getExtraUserInfo(user: User): User {
        try {
            var providers = emptyList<Provider>()
            user.favoriteProviders?.let { providerMap ->
                val ids = providerMap.values.flatten().map { it.uid }.distinct()
                providers = providerRepository.fetchProviders(ids.filterNotNull()).data ?: emptyList()
            } ?: run {
                user.favoriteServices?.let {
                    // Older favoriteServices are moved under the "us" key before the old fields
                    // are cleared below.
                    user.favoriteProviders = mapOf("us" to it)
                    providers = providerRepository.fetchProviders(
                        it.mapNotNull { it.uid }).data ?: emptyList()
                } ?: run {
                    user.interestServiceIds?.let {
                        providers = providerRepository.fetchProviders(it).data ?: emptyList()

                        // An empty fetch leaves favoriteProviders unset instead of storing an
                        // empty list.
                        if (providers.isNotEmpty()) {
                            user.favoriteProviders = mapOf("us" to providers.map {
                                FavoriteProvider(it) })
                        }
                    }
                }
            }

            // The signed-in user's results go to the LiveData fields, and only that user's stored
            // record loses the old fields. Any other user gets the results on the object.
            if (user.uid != FirebaseAuth.getInstance().currentUser?.uid) {
                user.interestProviders = providers
            } else {
                // interestProviders must be initialized before this call. Otherwise the exception
                // is caught and interest users are not loaded.
                interestProviders.postValue(providers)

                // Delete the old provider fields from the stored user
                val userUpdate = mapOf(
                    "favoriteServices" to FieldValue.delete(),
                    "interestServiceIds" to FieldValue.delete(),
                )
                updateUserInfo(userUpdate, user.uid)
            }

            // Clear the old provider fields on the local object
            user.favoriteServices = null
            user.interestServiceIds = null
            user.interestServices = null

            user.interestUserIds?.let {
                // An empty id list skips the fetch.
                if (it.isNotEmpty()) {
                    val users = fetchUsers(it).data
                    users?.let {
                        if (user.uid == FirebaseAuth.getInstance().currentUser?.uid) {
                            interestUsers.postValue(it)
                        } else {
                            user.interestUsers = it
                        }
                    }
                }
            }
        } catch (ex: Exception) {}

        return user
    }

    /**
     * Signs in to the app with provided Email and Password.
     *
     * Once logged in, a [User] object will be returned.
     */
    suspend fun signInWithEmailPassword(email: String, password: String):
            ApiResult<User> {
        return try {
            withContext(ioDispatcher) {
                val authResult = Firebase.auth.signInWithEmailAndPassword(email, password).await()
                completeSignIn(authResult)
            }
        } catch (ex: Exception) {
            // Failures come back as an ApiResult error instead of being thrown.
            ApiResult(error = ex.localizedMessage)
        }
    }

    /**
     * Signs up to the app with provided Email and Password.
     *
     * Once logged in, a [User] object will be returned.
     */
    suspend fun signUpWithEmailPassword(email: String, password: String,
        additionalInfo: Map<String, Any>?): ApiResult<User> {
        return try {
            withContext(ioDispatcher) {
                val authResult = Firebase.auth.createUserWithEmailAndPassword(email, password).await()
                completeSignIn(authResult, additionalInfo)
            }
        } catch (ex: Exception) {
            ApiResult(error = ex.localizedMessage)
        }
    }

    /**
     * Updates current user status to offline, remove notification token and sign out from Firebase.
     */
    suspend fun logout(isDeleteAccount: Boolean) {
        withContext(ioDispatcher) {
            val update = mapOf(
                "status" to UserStatus.OFFLINE.value,
                "fcmToken" to FieldValue.delete(),
                "updatedAt" to Date().time
            )

            // This runs before signOut, while the session is still signed in.
            updateUserInfo(update)
            Firebase.auth.signOut()
            Segment.logout(isDeleteAccount)

            // Cancel current user listener
            userUpdateListenerJob?.cancel()
        }
    }

}
