package tv.gatsby.app.repository

import androidx.lifecycle.MutableLiveData
import javax.inject.Singleton
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tv.gatsby.app.model.FavoriteProvider
import tv.gatsby.app.model.Medium
import tv.gatsby.app.model.Provider
import tv.gatsby.app.model.User
import tv.gatsby.app.utils.SimplePreferences
import tv.gatsby.app.utils.analytics.Segment
import tv.gatsby.app.utils.api.ApiResult
import tv.gatsby.app.utils.api.State

@Singleton
class UserRepository(
    private val simplePreferences: SimplePreferences,
    private val providerRepository: ProviderRepository,
    private val mediaRepository: MediaRepository
) : BaseRepository("users") {

    var allowedAccess: Boolean = false

    var user = MutableLiveData<User>()
    var fbAccessToken: String? = null
    private var userUpdateListenerJob: Job? = null
    var tmpWatchList: List<Medium>? = null
    var tmpFavoriteProviders: Map<String, List<FavoriteProvider>>? = null
    var tmpInterestGenres: List<String>? = null
    var tmpInterestedProviders: List<Provider>? = null
    var interestProviders = MutableLiveData<List<Provider>>()
    var interestUsers = MutableLiveData<List<User>>()
    var userRawValue: User? = null

    /**
     * Retrieves the providers that a user is interested in, but only providers that are of the specified region.
     */
    fun getInterestCountryProviders(region: String) : List<Provider> {
        // Null when there is no user or no favorites for this region, which makes the result
        // empty.
        val favoriteProviderIds = userRawValue?.favoriteProviders?.get(region)?.mapNotNull { it.uid }

        return interestProviders.value?.filterNotNull()?.filter {
            // Throws if a provider in the list has a null uid.
            favoriteProviderIds != null && it.uid!! in favoriteProviderIds
        } ?: emptyList()
    }

    private suspend fun observeUserUpdate(uid: String?) {
        if (uid == null) {
            return
        }

        // We only need 1 process to be running
        if (userUpdateListenerJob != null && userUpdateListenerJob!!.isActive) {
            return
        }

        getCollectionRef().document(uid)
            .addSnapshotListener { value, error ->
                userUpdateListenerJob = GlobalScope.launch {
                    handleUserUpdate(value)
                }
            }
    }

    internal suspend fun updateUserValue(user: User?) {
        // Checked before the new value is posted, so the listener is attached only when the user
        // goes from none to present.
        val isNewUser = this.user.value == null && user != null

        // user.value is set asynchronously by postValue, so this field gives an immediate copy for
        // synchronous reads.
        this.userRawValue = user
        this.user.postValue(user)
        simplePreferences.setUser(user)

        if (user != null) {
            Segment.identify(user)
        }

        if (!isNewUser) {
            return
        }

        // attach update listeners. This should only be called when the user is instantiated for
        // the first time
        observeUserUpdate(user?.uid)
    }

    /**
     * Gets the provided uid's user info
     */
    suspend fun getUserInfo(uid: String, needMoreStep: Boolean = false) : ApiResult<User> {
        val state = getDocument<User>(uid)
        when (state) {
            is State.Success -> {
                val user = getExtraUserInfo(state.data)

                // With needMoreStep, the user is returned without going through updateUserInfo.
                return if (needMoreStep)
                    ApiResult(data = user)
                else
                    ApiResult(data = updateUserInfo(user, false))
            }
            is State.Failed -> {
                return ApiResult(errorDescription = state.errorMessage)
            }
            is State.Loading -> {
                // A loading state is reported as an error.
                return ApiResult(errorDescription = "Unexpected State")
            }
        }
    }

}
