/*
 * Keeps the signed-in user's profile in memory and in LiveData, and reads and writes Firestore
 * documents for each user id and for that user's subcollections: watches, watchlists, recommends,
 * friendWatches, watchedEpisodes, relationships and blockedUsers. Sign-up and sign-in lead to
 * completeSignIn, which either reloads an existing profile through getUserInfo or builds a new
 * User from the auth result and the tmp onboarding fields. userRawValue is the shared state:
 * updateUserValue sets it, and the first non-null user attaches a snapshot listener that logout
 * later removes. Most calls run on ioDispatcher and turn exceptions into an ApiResult
 * errorMessage, while unblockUser and recommendMedium emit State values from a Flow.
 */
package tv.gatsby.app.repository

import androidx.annotation.WorkerThread
import androidx.lifecycle.MutableLiveData
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldPath
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QueryDocumentSnapshot
import com.google.firebase.firestore.SetOptions
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.min
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.asDeferred
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import tv.gatsby.app.AppConstant
import tv.gatsby.app.model.FavoriteProvider
import tv.gatsby.app.model.FirebaseProvider
import tv.gatsby.app.model.Medium
import tv.gatsby.app.model.MediumInfo
import tv.gatsby.app.model.MessageMedium
import tv.gatsby.app.model.MessageMediumType
import tv.gatsby.app.model.Provider
import tv.gatsby.app.model.RecommendMedium
import tv.gatsby.app.model.RecommendSenderInfo
import tv.gatsby.app.model.User
import tv.gatsby.app.model.UserProfileStep
import tv.gatsby.app.model.UserStatus
import tv.gatsby.app.utils.SimplePreferences
import tv.gatsby.app.utils.analytics.Segment
import tv.gatsby.app.utils.api.ApiResult
import tv.gatsby.app.utils.api.State
import tv.gatsby.app.utils.extensions.mapNotNull

/**
 * Built on BaseRepository with the name "users"; every Firestore path below starts from
 * collectionRef and addresses one document per user id.
 */
@Singleton
class UserRepository(
    private val simplePreferences: SimplePreferences,
    private val providerRepository: ProviderRepository,
    private val mediaRepository: MediaRepository
) : BaseRepository("users") {

    var allowedAccess: Boolean = false

    /**
     * Posted through postValue, so any thread may update it; updateUserValue also reads its value
     * to decide whether a user is arriving for the first time.
     */
    var user = MutableLiveData<User>()
    /**
     * Only checked for non-null in completeSignIn, where it selects the large Facebook photo URL.
     */
    var fbAccessToken: String? = null
    /**
     * Holds only the coroutine launched by the most recent snapshot callback.
     */
    private var userUpdateListenerJob: Job? = null
    /**
     * A non-null registration means the profile listener is attached; observeUserUpdate will not
     * attach a second one, and logout removes it and sets it back to null.
     */
    private var userUpdateListener: ListenerRegistration? = null
    /**
     * Onboarding choices made before an account exists. completeSignIn copies them onto a
     * brand-new User, and removeTmpData clears them after any sign-in.
     */
    var tmpWatchList: List<Medium>? = null
    var tmpFavoriteProviders: Map<String, List<FavoriteProvider>>? = null
    var tmpInterestGenres: List<String>? = null
    var tmpInterestedProviders: List<Provider>? = null
    /**
     * Filled only with the current user's providers by getExtraUserInfo; other users' providers
     * stay on their own User objects.
     */
    var interestProviders = MutableLiveData<List<Provider>>()
    /**
     * The current user's interest users as fetched in getExtraUserInfo; getTop10UserNames reads
     * it.
     */
    var interestUsers = MutableLiveData<List<User>>()

    /**
     * Synchronous copy of the current user. Writes that take no explicit id (updateUserInfo(map),
     * checkWatchMedium, linkWithCredential, the genre methods) get the uid from here.
     */
    var userRawValue: User? = null

    /**
     * Retrieves the providers that a user is interested in, but only providers that are of the specified region.
     */
    fun getInterestCountryProviders(region: String) : List<Provider> {
        // The result is null when there is no user or no favorites for the region, and the filter
        // then rejects every provider. Example: favorites for "us" are [A, B] and
        // interestProviders is [A, C], so the result is [A].
        val favoriteProviderIds = userRawValue?.favoriteProviders?.get(region)?.mapNotNull { it.uid }

        return interestProviders.value?.filterNotNull()?.filter {
            favoriteProviderIds != null && it.uid!! in favoriteProviderIds
        } ?: emptyList()
    }

    /**
     * Each snapshot of the user document launches a GlobalScope coroutine that passes the snapshot
     * to updateUserFromSnapshot. A null uid attaches nothing.
     */
    private suspend fun observeUserUpdate(uid: String?) {
        if (uid == null) {
            return
        }

        // We only need 1 process to be running
        if (userUpdateListener != null) {
            return
        }

        // The registration is kept so that the null check above blocks duplicate listeners and
        // logout can detach this one.
        userUpdateListener = collectionRef.document(uid)
            .addSnapshotListener { value, error ->
                userUpdateListenerJob = GlobalScope.launch {
                    updateUserFromSnapshot(value)
                }
            }
    }

    internal suspend fun updateUserValue(user: User?) {
        // Counts as new only when the LiveData holds no user and a non-null user arrives, as on
        // the first sign-in after start. Passing null clears the raw value, the LiveData and the
        // stored preference.
        val isNewUser = this.user.value == null && user != null

        // The raw value is set synchronously first, so callers that read userRawValue see it at
        // once, while postValue delivers to LiveData observers later on the main thread.
        this.userRawValue = user
        this.user.postValue(user)
        simplePreferences.setUser(user)

        if (user != null) {
            Segment.identify(user)
        }

        // Updates to an already known user, and null, stop here, so the listener is attached at
        // most once per session.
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
        // getDocument yields a State; success loads providers and interest users before returning.
        // completeSignIn passes needMoreStep = true to get the user without the
        // updateUserInfoResult write, because it sets provider first and writes afterwards.
        val state = getDocument<User>(uid)
        when (state) {
            is State.Success -> {
                val user = getExtraUserInfo(state.data)

                return if (needMoreStep)
                    ApiResult(data = user)
                else
                    ApiResult(data = updateUserInfoResult(user, false))
            }
            is State.Failed -> {
                return ApiResult(errorMessage = state.errorMessage)
            }
            is State.Loading -> {
                // A one-shot fetch is not expected to report Loading, so it is mapped to an error.
                return ApiResult(errorMessage = "Unexpected State")
            }
        }
    }

    /**
     * Chooses the provider source in order of precedence: the per-region favoriteProviders map,
     * else favoriteServices placed under "us", else interestServiceIds, which are fetched and
     * wrapped as FavoriteProvider under "us" only when the fetch returns something. Any exception
     * ends the work silently, and the user comes back with whatever was already changed.
     */
    private suspend fun getExtraUserInfo(user: User): User {
        try {
            var providers = emptyList<Provider>()
            user.favoriteProviders?.let { providerMap ->
                val ids = providerMap.values.flatten().map { it.uid }.distinct()
                providers = providerRepository.fetchProviders(ids.filterNotNull()).data ?: emptyList()
            } ?: run {
                user.favoriteServices?.let {
                    user.favoriteProviders = mapOf("us" to it)
                    providers = providerRepository.fetchProviders(
                        it.mapNotNull { it.uid }).data ?: emptyList()
                } ?: run {
                    user.interestServiceIds?.let {
                        providers = providerRepository.fetchProviders(it).data ?: emptyList()

                        if (providers.isNotEmpty()) {
                            user.favoriteProviders = mapOf("us" to providers.map {
                                FavoriteProvider(it) })
                        }
                    }
                }
            }

            // Another user's providers stay on that object. For the signed-in user they go to
            // LiveData, and the favoriteServices and interestServiceIds fields are deleted from
            // the stored document with a merge write. With nobody signed in, a user with a uid
            // takes the first branch.
            if (user.uid != FirebaseAuth.getInstance().currentUser?.uid) {
                user.interestProviders = providers
            } else {
                interestProviders.postValue(providers)

                // Delete the old provider fields from the stored user
                val userUpdate = mapOf(
                    "favoriteServices" to FieldValue.delete(),
                    "interestServiceIds" to FieldValue.delete(),
                )
                // The uid is passed explicitly because during sign-in userRawValue may still be
                // unset or hold another user.
                updateUserInfo(userUpdate, user.uid)
            }

            // Clear the old provider fields on the local object
            user.favoriteServices = null
            user.interestServiceIds = null
            user.interestServices = null

            // An empty list skips the request. The ids are fetched in batches by fetchUsers, and a
            // failed fetch leaves the interest users unset.
            user.interestUserIds?.let {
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
            // The Firebase work runs on ioDispatcher, and any exception becomes an ApiResult error
            // built from its localized message.
            withContext(ioDispatcher) {
                signInWithEmailPasswordResult(email, password)
            }
        } catch (ex: Exception) {
            ApiResult(errorMessage = ex.localizedMessage)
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
                // A freshly created account normally reports isNewUser, so completeSignIn builds a
                // new profile and takes username and displayName from additionalInfo.
                val authResult = Firebase.auth.createUserWithEmailAndPassword(email, password).await()
                completeSignIn(authResult, additionalInfo)
            }
        } catch (ex: Exception) {
            ApiResult(errorMessage = ex.localizedMessage)
        }
    }

    /**
     * Updates current user status to offline, remove notification token and sign out from Firebase.
     */
    suspend fun logout(isDeleteAccount: Boolean) {
        withContext(ioDispatcher) {
            // The map marks the user OFFLINE, deletes fcmToken and stamps updatedAt in epoch
            // milliseconds; updateUserInfo merges it into the current user's document.
            val update = mapOf(
                "status" to UserStatus.OFFLINE.value,
                "fcmToken" to FieldValue.delete(),
                "updatedAt" to Date().time
            )

            // This runs before signOut, while the session is still signed in. A deleted account's
            // document is not written again.
            if (!isDeleteAccount) updateUserInfo(update)
            Firebase.auth.signOut()
            Segment.logout(isDeleteAccount)

            // Cancel current user listener
            userUpdateListenerJob?.cancel()
            userUpdateListener?.remove()
            userUpdateListener = null
        }
    }

    suspend fun completeSignIn(
        authResult: AuthResult?,
        additionalInfo: Map<String, Any>?
    ): ApiResult<User> {
        // A missing AuthResult or Firebase user fails at once, so the !! below cannot throw.
        if (authResult?.user == null) {
            return ApiResult(errorMessage = "Failed to sign in")
        }
        val authUser = authResult.user!!
        val isNewUser = authResult.additionalUserInfo?.isNewUser == true
        // For a returning account the tmp onboarding data is dropped, not merged. The stored
        // profile is reloaded without writing, given the provider named by
        // additionalInfo["provider"] or EMAIL when no FirebaseProvider value matches, and then
        // written back.
        if (!isNewUser) {
            removeTmpData()
            val userInfoResp = getUserInfo(authUser.uid, true)
            // A failed profile load is returned unchanged to the caller.
            val userInfo = userInfoResp.data ?: return userInfoResp
            var provider: FirebaseProvider? = null
            for (p in FirebaseProvider.values()) {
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
            updateUserInfoResult(userInfo, false)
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
        // Provider ids come from the user's providerData plus additionalUserInfo. The enum's own
        // order decides which matching provider wins, because the loop stops at the first
        // FirebaseProvider constant found in the list.
        authResult.user?.providerData?.forEach {
            providers.add(it.providerId)
        }
        authResult.additionalUserInfo?.providerId?.let {
            providers.add(it)
        }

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
        // With no photo URL the new user has no photo. Facebook URLs get "?type=large" only while
        // fbAccessToken is set.
        authUser.photoUrl?.let { url ->
            // Facebook photos are requested in the large size
            if (user.provider == FirebaseProvider.FACEBOOK.value && fbAccessToken != null) {
                val urlStr = "$url?type=large"
                user.photo = MessageMedium(
                    type = MessageMediumType.PHOTO.value,
                    url = urlStr,
                )
            } else {
                user.photo = MessageMedium(
                    type = MessageMediumType.PHOTO.value,
                    url = url.toString(),
                )
            }
        }
        // The new user starts at INFO when username or displayName is null or empty, otherwise at
        // AVATAR; a Google sign-in with a display name but no username starts at INFO.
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
        // Media without a uid are dropped, and no watchlist write happens when none remain.
        tmpWatchList?.let { list ->
            user.watchList = list
            val ids: List<String> = list.mapNotNull {
                it.uid
            }
            if (ids.isNotEmpty()) {
                val authUid = authUser.uid
                addUserWatchlist(ids, authUid)
            }
        }
        // removeTmpData runs only after the tmp values have been copied and written, so a later
        // sign-in cannot reuse them.
        updateUserInfoResult(user, true)
        Segment.trackSignInType(user)
        Segment.signUp(user)
        removeTmpData()
        return ApiResult(data = user)
    }


    /**
     * The User is flattened to a map through the mapNotNull extension, and only String keys are
     * kept. A null uid makes !! throw. userRawValue is set here only for a new user, and
     * exceptions are rethrown to the caller.
     */
    private suspend fun updateUserInfo(userInfo: User, isNewUser: Boolean): User = withContext(ioDispatcher) {
        try {
            val dictionaryVal = mutableMapOf<String, Any?>()
            val jsonValue = userInfo.mapNotNull()
            for (key in jsonValue.keys) {
                (key as? String)?.let { k: String ->
                    dictionaryVal[k] = jsonValue[k]
                }
            }
            // A set without SetOptions.merge replaces the whole document with exactly these
            // fields.
            collectionRef.document(userInfo.uid!!).set(dictionaryVal).await()
            if (isNewUser) {
                userRawValue = userInfo
            }
            return@withContext userInfo

        } catch (e: Exception) {
            throw e
        }
    }

    /**
     * Merges only the given fields. The target is userId when given, otherwise the current user,
     * and when neither exists nothing is written and no error is reported.
     */
    suspend fun updateUserInfo(map: Map<String, Any?>, userId: String? = null): Unit = withContext(ioDispatcher) {
        val uid = userId ?: userRawValue?.uid ?: return@withContext
        collectionRef.document(uid).set(map, SetOptions.merge()).await()
    }

    suspend fun checkUserNameExist(userName: String): ApiResult<Boolean> = withContext(ioDispatcher) {
        try {
            // The current user's own document is excluded, so keeping one's own username does not
            // count as taken; data is true when any other user has the name.
            val querySnapshot = collectionRef.whereEqualTo("username", userName).whereNotEqualTo(FieldPath.documentId(), userRawValue?.uid).get().await()
            return@withContext ApiResult(data = !querySnapshot.isEmpty)
        } catch (e: Exception) {
            return@withContext ApiResult(errorMessage = e.localizedMessage)
        }
    }

    /**
     * Ids are split into chunks of ten and each chunk runs one whereIn query on the document id.
     * For 23 ids, count = (23 + 9) / 10 = 3 chunks: [0,10), [10,20), [20,23). An empty list makes
     * no query and returns an empty list. One failed chunk discards all results, and the order
     * follows the query results rather than userIds.
     */
    suspend fun fetchUsers(userIds: List<String>): ApiResult<List<User>> = withContext(ioDispatcher) {
        val requestList = mutableListOf<List<String>>()
        val maxCount = 10
        val count = (userIds.count() + (maxCount - 1)) / maxCount
        for (i in 0 until count) {
            val iStart = i * maxCount
            val iEnd = min((i + 1) * maxCount, userIds.count())
            requestList.add(userIds.subList(iStart, iEnd))
        }
        val list = mutableListOf<User>()
        try {
            requestList.forEach { ids ->
                collectionRef.whereIn(FieldPath.documentId(), ids).get().await().documents.forEach { document ->
                    val p = document.toObject(User::class.java)!!
                    p.uid = document.id
                    list.add(p)
                }
            }
        } catch (error: Exception) {
            return@withContext ApiResult(errorMessage = error.localizedMessage)
        }
        return@withContext ApiResult(data = list.toList())
    }

    /**
     * Takes the newest WATCH_LIMIT_RECENT watch entries and resolves their mediumIds through
     * mediaRepository. When the watch query fails, its errorMessage is returned.
     */
    suspend fun fetchUserRecentlyWatchMedia(userId: String): ApiResult<List<Medium>> = withContext(ioDispatcher) {
        try {
            val info = fetchUserRecentWatchList(userId, limit = AppConstant.WATCH_LIMIT_RECENT)
            info.data?.let { infoList ->
                val result = mediaRepository.fetchMedia(infoList.mapNotNull { it.mediumId })
                result?.let { return@withContext result }
            }
            return@withContext ApiResult(errorMessage = info.errorMessage)
        } catch (e: Exception) {
            return@withContext ApiResult(errorMessage = e.localizedMessage)
        }
    }

    /**
     * Pages through the user's watches with the newest first. Pass the last snapshot of the
     * previous page as lastDocument to continue after it. Documents that fail to map are dropped,
     * and uid is set to the watch document's id, not the medium's.
     */
    suspend fun fetchUserRecentWatchList(
        userId: String,
        lastDocument: DocumentSnapshot? = null,
        limit: Long? = null,
    ): ApiResult<List<MediumInfo>> = withContext(ioDispatcher) {
        try {
            var query = collectionRef
                .document(userId)
                .collection("watches")
                .orderBy("createdAt", Query.Direction.DESCENDING)
            if (limit != null) query = query.limit(limit)
            if (lastDocument != null) {
                query = query.startAfter(lastDocument)
            }
            val snapshot = query.get().await()
            val watchList = snapshot.documents.mapNotNull {
                it.toObject(MediumInfo::class.java)?.apply { this.uid = it.id }
            }
            ApiResult(data = watchList)
        } catch (e: Exception) {
            ApiResult(errorMessage = e.localizedMessage)
        }
    }

    /**
     * Reads one friend subcollection, newest updatedAt first: "friendWatches" whole, any other
     * collection only where watched is false. It can replace entries with full media data and
     * attach sender profiles. Any exception yields an empty list, so the public wrappers report no
     * error in that case.
     */
    private suspend fun fetchFriendsMedia(
        collection: String,
        userId: String,
        needMedium: Boolean = true,
        needSenders: Boolean = true,
        limit: Long? = null,
        senderLimit: Int = 2
    ): List<RecommendMedium> {
        return try {
            var query = collectionRef
                .document(userId)
                .collection(collection)
                .let {
                    if (collection == "friendWatches") {
                        it.orderBy("updatedAt", Query.Direction.DESCENDING)
                    } else {
                        it
                            .whereEqualTo("watched", false)
                            .orderBy("updatedAt", Query.Direction.DESCENDING)
                    }
                }
            if (limit != null) query = query.limit(limit)
            val mediaSnapshot = query.get().await()

            var media = mediaSnapshot.documents.mapNotNull { snapshot ->
                snapshot.toObject(RecommendMedium::class.java)
                    ?.apply {
                        uid = snapshot.id
                        // Sender infos are sorted oldest first here; the sender selection and
                        // ordering below rely on this.
                        senderInfos = senderInfos?.sortedBy { info -> info.updatedAt }
                    }
            }
            // Returning early avoids the media and user fetches when there is nothing to enrich.
            if (media.isEmpty()) return media

            // fetch the full media info and keep the sender data
            if (needMedium) {
                val mediaUids = media.mapNotNull { medium -> medium.uid }
                val mediaApi = mediaRepository.fetchMedia(mediaUids)
                val updatedMedia = mediaApi.data
                if (updatedMedia != null) {
                    // A JSON round trip turns each fetched Medium into a RecommendMedium that
                    // carries the shared fields, and the sender fields are then copied back from
                    // the Firestore entry. Media missing from the fetch keep their original entry.
                    val gson = Gson()
                    media = media.map {
                        val newMedium = updatedMedia.find { medium -> medium.uid == it.uid }
                        if (newMedium != null) gson
                            .fromJson(gson.toJson(newMedium), RecommendMedium::class.java)
                            .apply {
                                senderIds = it.senderIds
                                senders = it.senders
                                senderInfos = it.senderInfos
                            }
                        else it
                    }
                }
            }

            // fetch the senders' profiles
            if (needSenders) {
                // From each medium only the first senderLimit ids, which are the oldest senders,
                // are fetched, and duplicates across media are removed. With senderLimit 2 and
                // senders u1, u2, u3 (oldest to newest), only u1 and u2 are requested.
                val userUids = media.flatMap { medium ->
                    medium.senderInfos
                        ?.mapNotNull { info -> info.userId }
                        ?.take(senderLimit)
                        .orEmpty()
                }.distinct()
                val userApi = fetchUsers(userUids)
                val users = userApi.data
                if (users != null) {
                    media = media.map { md ->
                        val uids = md.senderInfos?.mapNotNull { info -> info.userId }.orEmpty()
                        val senders =
                            users.filter { user -> uids.contains(user.uid) }.sortedWith { u1, u2 ->
                                val index1 = md.senderInfos
                                    ?.indexOfFirst { info -> info.userId == u1.uid } ?: 0
                                val index2 = md.senderInfos
                                    ?.indexOfFirst { info -> info.userId == u2.uid } ?: 0
                                index2.compareTo(index1)
                            }
                        md.apply {
                            this.senders = senders
                        }
                    }
                }
            }
            media
        } catch (e: Exception) {
            return emptyList()
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // region ~ Watch
    ///////////////////////////////////////////////////////////////////////////
    suspend fun fetchFriendsRecommendationMedia(
        userId: String,
        needMedium: Boolean = true,
        needSenders: Boolean = true,
        limit: Long? = null,
        senderLimit: Int = 2
    ): ApiResult<List<RecommendMedium>> = withContext(ioDispatcher) {
        return@withContext try {
            ApiResult(fetchFriendsMedia("recommends", userId, needMedium, needSenders, limit, senderLimit))
        } catch (e: Exception) {
            ApiResult(errorMessage = e.localizedMessage)
        }
    }

    /**
     * Media the user's friends watched, with the same enrichment options as recommendations.
     */
    suspend fun fetchFriendsWatchedMedia(
        userId: String,
        needMedium: Boolean = true,
        needSenders: Boolean = true,
        limit: Long? = null,
        senderLimit: Int = 2
    ): ApiResult<List<RecommendMedium>> = withContext(ioDispatcher) {
        return@withContext try {
            ApiResult(fetchFriendsMedia("friendWatches", userId, needMedium, needSenders, limit, senderLimit))
        } catch (e: Exception) {
            ApiResult(errorMessage = e.localizedMessage)
        }
    }

    suspend fun fetchUserWatchlistMedia(
        userId: String
    ): ApiResult<List<Medium>> {
        // A failed watchlist query has null data and so yields an empty list, not an error; any
        // error from fetchMedia is also dropped and only its data is kept.
        return try {
            val result = fetchUserWatchList(userId, limit = AppConstant.WATCH_LIMIT_WATCH_LIST)
            result.data ?: return ApiResult(data = listOf())
            val ids = result.data.mapNotNull { it.mediumId }
            return ApiResult(mediaRepository.fetchMedia(ids).data)
        } catch (e: Exception) {
            ApiResult(errorMessage = e.localizedMessage)
        }
    }

    /**
     * Looks in the current user's watches (recent) or watchlists for an entry with this medium id;
     * data is the first match, or null when there is none.
     */
    private suspend fun checkWatchMedium(
        uid: String, isRecentWatch: Boolean
    ): ApiResult<QueryDocumentSnapshot> {
        val currentUser = userRawValue
        val userId = currentUser?.uid ?: return ApiResult(errorMessage = "No current user value")
        return try {
            val dataSnapshot = collectionRef.document(userId)
                .collection(if (isRecentWatch) "watches" else "watchlists")
                .whereEqualTo("mediumId", uid)
                .get().await()
            ApiResult(data = dataSnapshot.firstOrNull())
        } catch (e: Exception) {
            ApiResult(errorMessage = e.localizedMessage)
        }
    }

    /**
     * Adds a watch or watchlist entry for the current user. data is false when the medium is
     * already present and true after a new auto-id document is written.
     */
    suspend fun updateWatched(
        medium: Medium, isRecentWatch: Boolean
    ): ApiResult<Boolean> {
        val currentUser = userRawValue
        val userId = currentUser?.uid ?: return ApiResult(errorMessage = "No current user value")
        val mediumId = medium.uid ?: return ApiResult(errorMessage = "Invalid medium info")
        val checkResult = checkWatchMedium(mediumId, isRecentWatch = isRecentWatch)
        if (checkResult.errorMessage != null) {
            return ApiResult(errorMessage = checkResult.errorMessage)
        } else if (checkResult.data != null) {
            return ApiResult(data = false)
        }

        val map = mapOf(
            "mediumId" to mediumId,
            "createdAt" to Date().time
        )

        // The write is awaited, so a failure is returned as an error rather than lost.
        return try {
            collectionRef.document(userId)
                .collection(if (isRecentWatch) "watches" else "watchlists")
                .document().set(map).await()
            ApiResult(data = true)
        } catch (e: Exception) {
            return ApiResult(errorMessage = e.localizedMessage)
        }
    }
    // endregion ~ Watch

    suspend fun fetchUserWatchList(userId: String, lastDocument: DocumentSnapshot? = null, limit: Long? = null): ApiResult<List<MediumInfo>> = withContext(ioDispatcher) {
        // Same newest-first paging as fetchUserRecentWatchList, but over the "watchlists"
        // subcollection.
        try {
            var query = collectionRef.document(userId).collection("watchlists").orderBy("createdAt", Query.Direction.DESCENDING)

            limit?.let {
                query = query.limit(it)
            }

            lastDocument?.let {
                query = query.startAfter(it)
            }

            val documents = query.get().await().documents

            val result = mutableListOf<MediumInfo>()

            documents.forEach { document ->
                document.toObject(MediumInfo::class.java)?.let { mediumInfo ->
                    mediumInfo.uid = document.id
                    result.add(mediumInfo)
                }
            }

            ApiResult(result)
        } catch (e: Exception) {
            ApiResult(errorMessage = e.localizedMessage)
        }
    }

    /**
     * Deletes only the first matching entry; data is false when the medium was not present.
     */
    suspend fun removeWatched(medium: Medium, isRecentWatch: Boolean): ApiResult<Boolean> {
        userRawValue?.uid ?: return ApiResult(errorMessage = "No current user value")

        val mediumId = medium.uid ?: return ApiResult(errorMessage = "Invalid medium info")

        val watchResult = checkWatchMedium(mediumId, isRecentWatch)

        watchResult.errorMessage?.let { return ApiResult(errorMessage = it) }
        val document = watchResult.data ?: return ApiResult(false)

        return try {
            document.reference.delete().await()

            ApiResult(true)
        } catch (e: Exception) {
            ApiResult(errorMessage = e.localizedMessage)
        }
    }

    suspend fun fetchUserWatchedEpisodes(userId: String, showId: String): ApiResult<List<String>> = withContext(ioDispatcher) {
        try {
            val data = collectionRef.document(userId).collection("watchedEpisodes").document(showId).get().await().data

            // A missing document or missing "episodes" field gives an empty list, and non-string
            // elements are skipped.
            ApiResult((data?.get("episodes") as? List<*>)?.mapNotNull { it as? String } ?: emptyList())
        } catch (e: Exception) {
            ApiResult(errorMessage = e.localizedMessage)
        }
    }

    // Merges senders of recommendations and friends who watched, keeping one entry per user.
    suspend fun getMediumWatchedFriends(userId: String, mediumId: String): ApiResult<List<RecommendSenderInfo>> = withContext(ioDispatcher) {
        try {
            val recommendDoc = collectionRef.document(userId).collection("recommends").document(mediumId).get()

            val watchesDoc = collectionRef.document(userId).collection("friendWatches").document(mediumId).get()

            // Both reads start before either is awaited, so they run concurrently; awaitAll fails
            // if either read fails. Missing documents map to null and count as empty lists.
            val (recommendSnapshot, friendWatchedSnapshot) = listOf(recommendDoc.asDeferred(),
                watchesDoc.asDeferred()
            ).awaitAll()

            val recommendList = recommendSnapshot.toObject(RecommendMedium::class.java)?.senderInfos ?: emptyList()
            val watchedList = friendWatchedSnapshot.toObject(RecommendMedium::class.java)?.senderInfos ?: emptyList()

            // Entries without a userId are dropped. Within a group every entry has the same
            // userId, so the stable sort keeps input order and firstOrNull keeps the earliest
            // entry from recommendList followed by watchedList; a recommendation entry therefore
            // wins over a watch entry. The final list is ordered by userId, descending.
            val result =
                (recommendList + watchedList).groupBy { it.userId }.mapNotNull { (userId, senderInfos) ->
                    if (userId == null) {
                        null
                    } else {
                        senderInfos.sortedByDescending { it.userId }.firstOrNull()
                    }
                }.sortedByDescending { it.userId }

            ApiResult(result)
        } catch (e: Exception) {
            ApiResult(errorMessage = e.localizedMessage)
        }
    }

    /**
     * data is the first watchlist entry for the medium, or null when the user has none.
     */
    suspend fun checkUserWatchlist(userId: String, mediumId: String): ApiResult<DocumentSnapshot?> = withContext(ioDispatcher) {
        try {
            val firstItem = collectionRef
                .document(userId)
                .collection("watchlists")
                .whereEqualTo("mediumId", mediumId)
                .get()
                .await()
                .documents
                .firstOrNull()

            ApiResult(firstItem)
        } catch (e: Exception) {
            ApiResult(errorMessage = e.localizedMessage)
        }
    }

    /**
     * Handles the user's linked sign-in providers, password reset email, and watchlist operations.
     */
    suspend fun checkUserRecentWatchlist(
        userId: String, mediumId: String
    ): ApiResult<DocumentSnapshot> {
        // Searches the user's "watches" subcollection for mediumId; data is the first match or
        // null, and a failed query yields errorMessage.
        return withContext(ioDispatcher) {
            try {
                val document = collectionRef.document(userId).collection("watches")
                    .whereEqualTo("mediumId", mediumId).get().await()
                ApiResult(document.documents.firstOrNull(), null)
            } catch (e: Exception) {
                ApiResult(null, e.localizedMessage)
            }
        }
    }

    suspend fun linkWithCredential(
        credential: AuthCredential,
        provider: FirebaseProvider,
    ): ApiResult<Boolean> {
        return try {
            // With no signed-in Firebase user the !! throws, and the catch turns that into an
            // error result.
            val currentUser = Firebase.auth.currentUser!!
            currentUser.linkWithCredential(credential).await()
            // The provider is stored only after the Firebase link succeeds, and only when it is
            // not yet in linkedProviders; the new list is merged into the current user's document.
            if (userRawValue?.linkedProviders == null || !userRawValue?.linkedProviders!!.contains(
                    provider.value
                )
            ) {
                val currentProviders = if (userRawValue?.linkedProviders != null) {
                    userRawValue?.linkedProviders!!.toMutableList()
                } else {
                    mutableListOf()
                }
                currentProviders.add(provider.value)
                updateUserInfo(
                    mapOf(
                        "linkedProviders" to currentProviders,
                    )
                )
            }
            ApiResult(true, null)
        } catch (e: Exception) {
            ApiResult(null, e.localizedMessage)
        }
    }

    suspend fun unlinkWithSocialAccount(
        providerId: String, provider: FirebaseProvider
    ): ApiResult<Boolean> {
        return try {
            val currentUser = Firebase.auth.currentUser!!
            // providerId is the Firebase Auth provider id. The stored list is filtered by the enum
            // value, which removes every equal entry, but only after the unlink succeeds.
            currentUser.unlink(providerId).await()
            if (userRawValue?.linkedProviders != null && userRawValue?.linkedProviders!!.contains(
                    provider.value
                )
            ) {
                updateUserInfo(
                    mapOf(
                        "linkedProviders" to userRawValue?.linkedProviders!!.filter { lp -> lp != provider.value },
                    )
                )
            }
            ApiResult(true, null)
        } catch (e: Exception) {
            ApiResult(null, e.localizedMessage)
        }
    }

    suspend fun refreshUserInfo(): ApiResult<User> {
        if (userRawValue == null || userRawValue?.uid == null) {
            return ApiResult(null, "No user info")
        } else {
            // Reloads the current user and passes needMoreStep = false, so the profile is written
            // again through updateUserInfoResult.
            return getUserInfo(userRawValue?.uid!!, false) ?: ApiResult(null, "No user info")
        }
    }

    suspend fun sendResetPasswordEmail(email: String): ApiResult<Boolean> {
        return try {
            Firebase.auth.sendPasswordResetEmail(email).await()
            ApiResult(true, null)
        } catch (e: Exception) {
            ApiResult(null, e.localizedMessage)
        }
    }

    suspend fun markUserWatchedEpisodes(
        userId: String, showId: String, episodeIds: List<String>
    ): ApiResult<Boolean> {
        return withContext(ioDispatcher) {
            try {
                // One watches entry is added per episode, tagged with showId. The set calls are
                // not awaited, so the result is true once the writes are queued, and a later write
                // failure does not reach it.
                episodeIds.forEach { episodeId ->
                    collectionRef.document(userId).collection("watches").document().set(
                        mapOf(
                            "mediumId" to episodeId,
                            "showId" to showId,
                            "createdAt" to Date().time,
                        )
                    )
                }
                ApiResult(true, null)
            } catch (e: Exception) {
                ApiResult(null, e.localizedMessage)
            }
        }
    }

    suspend fun addUserWatchlist(userId: String, mediumIds: List<String>): ApiResult<Boolean> {
        return withContext(ioDispatcher) {
            try {
                // Unlike the single-id overload, this one does not check for existing entries; the
                // writes are not awaited either.
                mediumIds.forEach { mediumId ->
                    collectionRef.document(userId).collection("watchlists").document().set(
                        mapOf(
                            "mediumId" to mediumId,
                            "createdAt" to Date().time,
                        )
                    )
                }
                ApiResult(true, null)
            } catch (e: Exception) {
                ApiResult(null, e.localizedMessage)
            }
        }
    }

    suspend fun addUserWatchlist(userId: String, mediumId: String): ApiResult<Boolean> {
        return withContext(ioDispatcher) {
            try {
                // true when the entry was added and also when it already existed; only a failed
                // lookup or an exception gives an error.
                val checkWatchlistResult = checkUserWatchlist(userId, mediumId)
                if (checkWatchlistResult.errorMessage == null) {
                    if (checkWatchlistResult.data == null) {
                        collectionRef.document(userId).collection("watchlists").document().set(
                            mapOf(
                                "mediumId" to mediumId,
                                "createdAt" to Date().time,
                            )
                        )
                    }
                    ApiResult(true, null)
                } else {
                    ApiResult(null, checkWatchlistResult.errorMessage)
                }
            } catch (e: Exception) {
                ApiResult(null, e.localizedMessage)
            }
        }
    }

    suspend fun removeUserWatchlist(userId: String, mediumId: String): ApiResult<Boolean> {
        return withContext(ioDispatcher) {
            try {
                val result = checkUserWatchlist(userId, mediumId)
                if (result.errorMessage != null) {
                    return@withContext ApiResult<Boolean>(null, result.errorMessage)
                }

                if (result.data != null) {
                    val documentSnapshot: DocumentSnapshot = result.data
                    // The delete is not awaited; the result is true whether or not an entry was
                    // found.
                    documentSnapshot.reference.delete()
                }

                return@withContext ApiResult(true, null)

            } catch (e: Exception) {
                return@withContext ApiResult<Boolean>(null, e.localizedMessage)
            }
        }
    }

    // Display names after the first two interest users, followed by how many users come after those two
    fun getTop10UserNames(): String {

        // Returns an empty string when interestUsers has no value, or when it holds two or fewer
        // users, since drop(2) leaves nothing and no count is added.
        var str = ""
        interestUsers.value?.let {
            // Entries with a null displayName are left out of the names but still counted. For
            // example, five users named A to E give "C, D, E +3".
            str = it.drop(2).mapNotNull { it.displayName }.joinToString(", ")
            if (it.size > 2) {
                str += " +${it.size - 2}"
            }
        }

        return str
    }

    suspend fun addUserRecentWatchlist(userId: String, mediumId: String): ApiResult<Boolean> {

        return withContext(ioDispatcher) {
            try {
                // Same check-then-add pattern as addUserWatchlist, applied to the "watches"
                // subcollection, with an unawaited set.
                val result = checkUserRecentWatchlist(userId, mediumId)
                if (result.errorMessage != null) {
                    return@withContext ApiResult<Boolean>(null, result.errorMessage)
                }
                if (result.data == null) {
                    val map = mapOf("mediumId" to mediumId, "createdAt" to Date().time)

                    collectionRef.document(userId)
                        .collection("watches")
                        .document().set(map)
                }

                return@withContext ApiResult(true, null)
            } catch (e: Exception) {
                return@withContext ApiResult<Boolean>(null, e.localizedMessage)
            }
        }
    }

    suspend fun removeUserRecentWatchlist(userId: String, mediumId: String): ApiResult<Boolean> {
        return withContext(ioDispatcher) {
            try {
                val result = checkUserRecentWatchlist(userId, mediumId)
                if (result.errorMessage != null) {
                    return@withContext ApiResult<Boolean>(null, result.errorMessage)
                }

                if (result.data != null) {
                    val doc: DocumentSnapshot = result.data
                    // The delete is not awaited; true is returned whether or not a watch entry
                    // existed.
                    doc.reference.delete()
                }

                return@withContext ApiResult(true, null)
            } catch (e: Exception) {
                return@withContext ApiResult<Boolean>(null, e.localizedMessage)
            }
        }
    }

    @WorkerThread
    suspend fun fetchPeopleYouMayKnow(userId: String): ApiResult<List<User>> {
        return withContext(ioDispatcher) {
            try {
                // Takes the 16 relationship documents with the highest suggestion; their document
                // ids are used as user ids. fetchUsers splits them into two queries and does not
                // keep this ranking.
                val documentSnapshots = collectionRef.document(userId)
                    .collection("relationships")
                    .orderBy("suggestion", Query.Direction.DESCENDING).limit(16).get().await().documents

                val idList = documentSnapshots.map { doc -> doc.id }

                return@withContext fetchUsers(idList)

            } catch (e: Exception) {

                return@withContext ApiResult<List<User>>(null, e.localizedMessage)
            }
        }
    }

    suspend fun fetchBlockedUsers(userId: String): ApiResult<List<User>> {
        return withContext(ioDispatcher) {

            try {
                // Blocked-user document ids are the blocked users' ids, taken oldest first;
                // fetchUsers may return them in another order.
                val documentSnapshots = collectionRef.document(userId)
                    .collection("blockedUsers")
                    .orderBy("createdAt")
                    .get()
                    .await()
                    .documents
                val idList = documentSnapshots.map { doc -> doc.id }

                return@withContext fetchUsers(idList)


            } catch (e: Exception) {

                return@withContext ApiResult<List<User>>(null, e.localizedMessage)
            }

        }
    }

    /**
     * A cold Flow: nothing is deleted until it is collected. It emits loading, then success or the
     * caught failure, and flowOn moves the upstream work to ioDispatcher.
     */
    fun unblockUser(userId: String, blockedUserId: String): Flow<State<Boolean>> = flow {
        emit(State.loading())
        try {
            collectionRef.document(userId).collection("blockedUsers").document(blockedUserId)
                .delete().await()
            emit(State.success(true))
        } catch (e: Exception) {
            emit(State.failed(e))
        }
    }.flowOn(ioDispatcher)

    fun recommendMedium(
        senderId: String,
        mediumId: String,
        userIds: List<String>
    ): Flow<State<Boolean>> {
        return flow {
            emit(State.loading())
            // Receivers are written one at a time with merge plus arrayUnion. Each entry carries a
            // new updatedAt, so repeated recommendations from one sender add entries instead of
            // collapsing. A failure stops the loop, and writes already done remain.
            try {
                // Adds the sender to the recommendation document of every receiving user
                userIds.forEach { receiverId ->
                    collectionRef.document(receiverId).collection("recommends").document(mediumId)
                        .set(
                            hashMapOf(
                                "senderInfos" to FieldValue.arrayUnion(
                                    hashMapOf(
                                        "userId" to senderId,
                                        "updatedAt" to Date().time
                                    )
                                )
                            ),
                            SetOptions.merge()
                        ).await()
                }
                emit(State.success(true))
            } catch (e: Exception) {
                emit(State.failed(e))
            }
        }.flowOn(ioDispatcher)
    }

    suspend fun getMediumRecommendedFriends(
        userId: String,
        mediumId: String
    ): ApiResult<List<RecommendSenderInfo>> = withContext(ioDispatcher) {
        try {
            val snapshot =
                collectionRef.document(userId).collection("recommends").document(mediumId).get()
                    .await()
            val recommend = snapshot.toObject(RecommendMedium::class.java)
            val rawSenders = recommend?.senderInfos ?: emptyList()
            // 同じユーザーから複数の推薦があれば一番新しいユーザーを返す
            val latestSenders = rawSenders.groupBy { it.userId }
                .mapNotNull { map ->
                    map.key?.let { map.value.sortedByDescending { it.updatedAt }.firstOrNull() }
                }
                .sortedByDescending { it.updatedAt }
            ApiResult(data = latestSenders)
        } catch (exception: Exception) {
            ApiResult(errorMessage = exception.localizedMessage)
        }
    }

    /**
     * The medium's genres are appended with +, which keeps duplicates: ["drama"] plus
     * ["drama","comedy"] stores ["drama","drama","comedy"]. The write goes to the current user
     * through updateUserInfo(map).
     */
    suspend fun addUserGenres(medium: Medium) {
        val genres = medium.genres ?: return
        val interestGenres = userRawValue?.interestGenres ?: emptyList()
        val newInterestGenres = interestGenres + genres
        if (newInterestGenres.isEmpty()) return
        updateUserInfo(
            hashMapOf(
                "interestGenres" to newInterestGenres,
                "updatedAt" to Date().time
            )
        )
    }

    /**
     * remove drops one occurrence per genre, so ["drama","drama","comedy"] minus ["drama"] leaves
     * ["drama","comedy"]. When nothing is left, null is merged into interestGenres; with no stored
     * genres nothing is written.
     */
    suspend fun removeUserGenres(medium: Medium) {
        val genres = medium.genres ?: return
        val interestGenres = userRawValue?.interestGenres ?: emptyList()
        val newInterestGenres = interestGenres.toMutableList()
        if (newInterestGenres.isEmpty()) return
        genres.forEach {
            newInterestGenres.remove(it)
        }

        updateUserInfo(
            hashMapOf(
                "interestGenres" to newInterestGenres.ifEmpty {
                    null
                }?.toList(),
                "updatedAt" to Date().time
            )
        )
    }

    /**
     * Clears all four onboarding fields; completeSignIn calls it on both the returning-user and
     * new-user paths.
     */
    private fun removeTmpData() {
        tmpInterestedProviders = null
        tmpWatchList = null
        tmpFavoriteProviders = null
        tmpInterestGenres = null
    }

    suspend fun deleteUser(userId: String?): ApiResult<Boolean> {
        if (userId == null) return ApiResult(data = false)
        // Deletes only the user's own document through deleteDocument. A null id or an unexpected
        // Loading state gives false, and a failure returns its message.
        return when (val state = deleteDocument(userId)) {
            is State.Loading -> ApiResult(data = false)
            is State.Failed -> ApiResult(errorMessage = state.errorMessage)
            is State.Success -> ApiResult(data = true)
        }
    }
}
