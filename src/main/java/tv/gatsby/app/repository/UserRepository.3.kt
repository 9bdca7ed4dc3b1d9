package tv.gatsby.app.repository

import com.google.firebase.auth.AuthResult
import com.google.firebase.firestore.FieldPath
import com.google.firebase.firestore.SetOptions
import java.util.Date
import javax.inject.Singleton
import kotlin.math.min
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import tv.gatsby.app.model.FavoriteProvider
import tv.gatsby.app.model.FirebaseProvider
import tv.gatsby.app.model.Medium
import tv.gatsby.app.model.MessageMedium
import tv.gatsby.app.model.MessageMediumType
import tv.gatsby.app.model.Provider
import tv.gatsby.app.model.User
import tv.gatsby.app.model.UserProfileStep
import tv.gatsby.app.utils.analytics.Segment
import tv.gatsby.app.utils.api.ApiResult

@Singleton
class UserRepository constructor(
    private val mediaRepository: MediaRepository
) : BaseRepository() {

    private var userRawValue: User? = null
    private var tmpInterestedProviders: List<Provider>? = null
    private var tmpInterestGenres: List<String>? = null
    private var tmpFavoriteProviders: Map<String, List<FavoriteProvider>>? = null
    private var tmpWatchList: List<Medium>? = null
    private var fbAccessToken: String? = null

    suspend fun completeSignIn(
        authResult: AuthResult?,
        additionalInfo: Map<String, Any>?
    ): ApiResult<User> {
        if (authResult?.user == null) {
            return ApiResult(errorMessage = "Failed to sign in")
        }
        val authUser = authResult.user!!
        val isNewUser = authResult.additionalUserInfo?.isNewUser == true
        if (!isNewUser) {
            removeTmpData()
            val userInfoResp = getUserInfo(authUser.uid, true)
            // A failed lookup is passed back unchanged, with its error.
            val userInfo = userInfoResp.data ?: return userInfoResp
            var provider: FirebaseProvider? = null
            for (p in FirebaseProvider.values()) {
                // The provider comes from the caller's info; an unknown or missing value falls
                // back to EMAIL.
                if (p.value == (additionalInfo?.get("provider") as? String)) {
                    provider = p
                    break
                }
            }
            if (provider != null) {
                userInfo.provider = provider.value
            } else {
                userInfo.provider = FirebaseProvider.EMAIL.value
            }
            updateUserInfo(userInfo, false)
            Segment.trackSignInType(userInfo)
            Segment.signIn()
            return ApiResult(data = userInfo)
        }
        // create user, when first sign in
        val user = User()
        user.uid = authUser.uid
        user.email = authUser.email
        user.username = authResult.additionalUserInfo?.username ?: (additionalInfo?.get("username") as? String)
        user.displayName = authUser.displayName ?: ((additionalInfo?.get("displayName")) as? String)
        var provider: FirebaseProvider? = null
        val providers = mutableListOf<String>()
        authResult.user?.providerData?.forEach {
            providers.add(it.providerId)
        }
        authResult.additionalUserInfo?.providerId?.let {
            providers.add(it)
        }

        // The first enum entry found among the linked ids wins, so enum order sets the priority.
        // If none matches, provider and linkedProviders stay unset.
        for (p in FirebaseProvider.values()) {
            if (providers.contains(p.value)) {
                provider = p
                break
            }
        }
        if (provider != null) {
            user.provider = provider.value
            user.linkedProviders = listOf(provider.value)
        }
        authUser.photoUrl?.let { url ->
            // Facebook photos are requested with the access token
            if (user.provider == FirebaseProvider.FACEBOOK.value && fbAccessToken != null) {
                val urlStr = "$url?access_token=${fbAccessToken}&type=large"
                user.photo = MessageMedium(
                    type = MessageMediumType.PHOTO.value,
                    url = urlStr,
                    provider = user.provider
                )
            } else {
                user.photo = MessageMedium(
                    type = MessageMediumType.PHOTO.value,
                    url = url.toString(),
                    provider = user.provider
                )
            }
        }
        // A missing username or display name sends the user to the INFO step before the avatar
        // step.
        user.profileStep = if (user.username.isNullOrEmpty() || user.displayName.isNullOrEmpty()) UserProfileStep.INFO.value else UserProfileStep.AVATAR.value
        user.createdAt = Date().time
        tmpFavoriteProviders?.let { providers ->
            user.favoriteProviders = providers
        }
        tmpInterestedProviders?.let { providers ->
            user.interestProviders = providers
        }
        tmpInterestGenres?.let { genres ->
            user.interestGenres = genres
        }
        tmpWatchList?.let { list ->
            user.watchList = list
            // Media without a uid are kept in the watch list but not sent to addUserWatchlist.
            val ids: List<String> = list.mapNotNull {
                it.uid
            }
            if (ids.isNotEmpty()) {
                val authUid = authUser.uid
                addUserWatchlist(authUid, ids)
            }
        }
        updateUserInfo(user, true)
        Segment.trackSignInType(user)
        Segment.signUp(user)
        // Temporary data is cleared only after the save, so it survives if the save throws.
        removeTmpData()
        return ApiResult(data = user)
    }


    private suspend fun updateUserInfo(userInfo: User, isNewUser: Boolean): User = withContext(ioDispatcher) {
        try {
            val dictionaryVal = mutableMapOf<String, Any?>()
            val jsonValue = userInfo.property()
            for (key in jsonValue.allKeys()) {
                (key as? String)?.let { k: String ->
                    dictionaryVal[k] = jsonValue.value(forJsonKey = k)
                }
            }
            // Without merge options this replaces the whole document with the user's current
            // properties.
            getCollectionRef().document(userInfo.uid!!).set(dictionaryVal).await()
            if (isNewUser) {
                // Only a newly created user is cached here; a returning user's cache is left as
                // getUserInfo set it.
                userRawValue = userInfo
            }
            return@withContext userInfo

        } catch (e: Exception) {
            throw e
        }
    }

    suspend fun updateUserInfo(map: Map<String, Any?>, userId: String? = null): Unit = withContext(ioDispatcher) {
        // Without an explicit id or a cached user there is nothing to update, so this quietly does
        // nothing.
        val uid = userId ?: getUserRawValue()?.uid ?: return@withContext
        // Merge keeps the fields not named in the map, unlike the full overwrite in the private
        // overload.
        getCollectionRef().document(uid).set(map, SetOptions.merge()).await()
    }

    suspend fun checkUserNameExist(userName: String): ApiResult<Boolean> = withContext(ioDispatcher) {
        try {
            // The user's own document is excluded, so keeping the current username is not reported
            // as taken.
            val querySnapshot = getCollectionRef().whereEqualTo("username", userName).whereNotEqualTo(FieldPath.documentId(), getUserRawValue()?.uid).get().await()
            return@withContext ApiResult(data = !querySnapshot.isEmpty)
        } catch (e: Exception) {
            return@withContext ApiResult(errorMessage = e.localizedMessage)
        }
    }

    suspend fun fetchUsers(userIds: List<String>): ApiResult<List<User>> = withContext(ioDispatcher) {
        val requestList = mutableListOf<List<String>>()
        val maxCount = 10
        // Ceiling division splits the ids into batches of at most 10 per whereIn query: 23 ids
        // give (23 + 9) / 10 = 3 batches, [0,10), [10,20) and [20,23). An empty list runs no query
        // and returns empty data.
        val count = (userIds.count() + (maxCount - 1)) / maxCount
        for (i in 0 until count) {
            val iStart = i * maxCount
            val iEnd = min((i + 1) * maxCount, userIds.count())
            requestList.add(userIds.subList(iStart, iEnd))
        }
        val list = mutableListOf<User>()
        // If any batch fails, the users already fetched are dropped and only the error is
        // returned.
        try {
            requestList.forEach { ids ->
                getCollectionRef().whereIn(FieldPath.documentId(), ids).get().await().documents.forEach { document ->
                    val p = User(document.data)
                    // The uid comes from the document id, not from the stored fields.
                    p.uid = document.id
                    list.add(p)
                }
            }
        } catch (error: Exception) {
            return@withContext ApiResult(errorMessage = error.localizedMessage)
        }
        return@withContext ApiResult(data = list.toList())
    }

    suspend fun fetchUserRecentlyWatchMedia(userId: String): ApiResult<List<Medium>> = withContext(ioDispatcher) {
        try {
            // Returns the fetchMedia result when there is one; otherwise it returns the watch-list
            // lookup's error.
            val info = fetchUserRecentWatchList(userId, limit = 16)
            info.data?.let { infoList ->
                val result = mediaRepository.fetchMedia(infoList.mapNotNull { it.mediumId })
                result?.let { return@withContext result }
            }
            return@withContext ApiResult(errorMessage = info.errorMessage)
        } catch (e: Exception) {
            return@withContext ApiResult(errorMessage = e.localizedMessage)
        }
    }

}
