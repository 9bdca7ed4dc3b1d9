/*
 * Backs a profile screen for either the signed-in user or another user: it builds a paged list of
 * profile sections and sends one-shot navigation and data events to the UI. loadData sets the
 * profile user and starts two fetches. On first load, the recently-watched result leads either
 * straight to updateSections for the user's own account, or to fetchFriendStatus, which may call
 * fetchPeopleYouMayKnow before updateSections. updateSections stores the sorted sections and calls
 * initModel, and getSourceFactory reads that stored list. The signed-in user's posts are streamed
 * through a Firestore snapshot listener, which is attached in init and removed in onCleared.
 */
package tv.gatsby.app.ui.main.profile

import android.app.Application
import android.location.Location
import androidx.lifecycle.viewModelScope
import com.google.firebase.firestore.ListenerRegistration
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tv.gatsby.app.model.Channel
import tv.gatsby.app.model.Friend
import tv.gatsby.app.model.FriendStatus
import tv.gatsby.app.model.Medium
import tv.gatsby.app.model.Post
import tv.gatsby.app.model.SectionData
import tv.gatsby.app.model.SectionType
import tv.gatsby.app.model.User
import tv.gatsby.app.pagelist.staticPage.BasePageKeyedDataSourceFactory
import tv.gatsby.app.pagelist.staticPage.BasePageKeyedListViewModel
import tv.gatsby.app.repository.FriendRepository
import tv.gatsby.app.repository.PostRepository
import tv.gatsby.app.repository.UserRepository
import tv.gatsby.app.ui.main.home.OnSectionItemListener
import tv.gatsby.app.utils.analytics.Segment
import tv.gatsby.app.utils.liveData.SingleLiveEvent

/**
 * Pages are keyed by Int and hold SectionData items, one per profile section.
 */
class ProfileViewModel(application: Application) :
    BasePageKeyedListViewModel<Int, SectionData>(application) {
    /**
     * Page size given to the base paged-list view model.
     */
    override val countPerPage = 30

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var friendRepository: FriendRepository

    @Inject
    lateinit var postRepository: PostRepository

    /**
     * Kept so onCleared can detach the posts listener; it stays null when there was no signed-in
     * uid at construction.
     */
    private var userPostListenerRegistration: ListenerRegistration? = null

    private val _postTop10Users = SingleLiveEvent<List<User>>()
    val postTop10Users = _postTop10Users

    private val _errorMessage = SingleLiveEvent<String>()
    val errorMessage = _errorMessage

    private val _goToUserProfile = SingleLiveEvent<User>()
    val goToUserProfile = _goToUserProfile

    private val _goToSearchFriends = SingleLiveEvent<Void>()
    val goToSearchFriends = _goToSearchFriends

    private val _goToChat = SingleLiveEvent<Channel>()
    val goToChat = _goToChat

    private val _goToEditProfile = SingleLiveEvent<Void>()
    val goToEditProfile = _goToEditProfile

    private val _updateFriendStatus = SingleLiveEvent<FriendStatus>()
    val updateFriendStatus = _updateFriendStatus

    private val _isFetchingFriends = SingleLiveEvent<Boolean>()
    val isFetchingFriends = _isFetchingFriends

    private val _goToUsers = SingleLiveEvent<String>()
    val goToUsers = _goToUsers

    private val _getUserLocation = SingleLiveEvent<Void>()
    val getUserLocation = _getUserLocation

    private val _fetchedPeople = SingleLiveEvent<List<User>>()
    val fetchedPeople = _fetchedPeople

    private val _goToEditWatches = SingleLiveEvent<Void>()
    val goToEditWatches = _goToEditWatches

    private val _goToMediumDetail = SingleLiveEvent<Medium>()
    val goToMediumDetail = _goToMediumDetail

    private val _goToAddPost = SingleLiveEvent<Void>()
    val goToAddPost = _goToAddPost

    private val _goToSearchMedia = SingleLiveEvent<SectionType>()
    val goToSearchMedia = _goToSearchMedia

    private val _goToUserPost = SingleLiveEvent<Post>()
    val goToUserPost = _goToUserPost

    private val _refreshRecentlyWatchMedia = SingleLiveEvent<List<Medium>>()
    val refreshRecentlyWatchMedia = _refreshRecentlyWatchMedia

    private val _updatePosts = SingleLiveEvent<List<Post>>()
    val updatePosts = _updatePosts

    /**
     * Friendship record between the signed-in user and the profile user, set by fetchFriendStatus;
     * it stays null until then, or when the repository returns no record.
     */
    private var friend: Friend? = null

    /**
     * Status to fall back to if sendFriendRequest fails; it is overwritten on each request click.
     */
    private var statusBeforeRequest = FriendStatus.DECLINED

    /**
     * Suggestions shown in the PEOPLE section; they keep their previous value when a fetch fails.
     */
    private var people = emptyList<User>()

    /**
     * Last list built by updateSections, passed to the data source factory.
     */
    private var sections = emptyList<SectionData>()

    /**
     * Profile being shown; for another user, fetchTopUsers replaces it with the fetched full
     * record.
     */
    var user: User? = null
    var top10Users: List<User> = emptyList()
        set(value) {
            field = value
            // null entries are placeholder items around the users
            val list = mutableListOf<User?>()
            // For example, users [A, B] post [null, A, B, null] on the user's own account and
            // [null, A, B] for another account.
            list.add(null)
            list.addAll(field)
            if (isMyAccount()) {
                list.add(null)
            }
            _postTop10Users.postValue(list as List<User>)
        }

    var watchlist = emptyList<Medium>()

    /**
     * A null item is a placeholder slot and opens friend search instead of a profile.
     */
    val onTopUserItemClickListener = object : OnUserItemClickListener {
        override fun onItemClicked(item: User?, position: Int) {
            item?.let {
                _goToUserProfile.value = it
            } ?: run {
                _goToSearchFriends.call()
            }
        }
    }

    val onSectionItemClickListener = object : OnSectionItemListener<Any> {
        override fun onClickSectionItem(type: SectionType, data: Any?) {
            when (type) {
                SectionType.OVERVIEW -> {
                    // data holds a FriendStatus only when the overview action button is tapped;
                    // any other payload falls through to the account checks below.
                    val status = data as? FriendStatus
                    when {
                        status != null -> {
                            when (status) {
                                FriendStatus.ME -> {
                                    _goToEditProfile.call()
                                }
                                FriendStatus.DECLINED,
                                FriendStatus.CANCELLED -> {
                                    // The status the request creates (pending) is set only in
                                    // memory before the request. Sections are not rebuilt, and with
                                    // no friend record only the event fires.
                                    statusBeforeRequest = status
                                    friend?.status = FriendStatus.PENDING.value
                                    _updateFriendStatus.value = FriendStatus.PENDING
                                    // Runs after the optimistic update, and sendFriendRequest
                                    // rolls the status back if the request fails.
                                    sendFriendRequest()
                                }
                                else -> {
                                }
                            }
                        }
                        // With no status payload, the user's own account opens its users list,
                        // keyed by its own uid.
                        isMyAccount() -> {
                            _goToUsers.value = user?.uid
                        }
                        else -> {
                            // For another account, opens a chat whose members are the signed-in
                            // user and the profile user; it does nothing if either one is missing.
                            if (user == null) {
                                return
                            }
                            userRepository.userRawValue?.let {
                                val channel = Channel()
                                channel.members = listOf(it, user!!)
                                _goToChat.value = channel
                            }
                        }
                    }
                }
                SectionType.ACCESS -> {
                    _getUserLocation.call()
                }
                SectionType.PEOPLE -> {
                    // A payload that is not a User posts a null profile.
                    _goToUserProfile.value = data as? User
                }
                SectionType.RECENT_WATCH -> {
                    _goToMediumDetail.value = data as? Medium
                }
                SectionType.POSTS -> {
                    // A null payload is the add-post entry; anything else opens that post.
                    if (data != null) {
                        _goToUserPost.value = data as? Post
                    } else {
                        _goToAddPost.call()
                    }
                }
                else -> {
                }
            }
        }

        // Only RECENT_WATCH reacts to the add action; other types are ignored.
        override fun onClickSectionAddItem(type: SectionType) {
            when (type) {
                SectionType.RECENT_WATCH -> {
                    _goToEditWatches.call()
                }
                else -> {
                }
            }
        }

        // Only RECENT_WATCH has a "more" action, which opens media search for that type.
        override fun onClickSectionMoreItem(type: SectionType) {
            when (type) {
                SectionType.RECENT_WATCH -> {
                    _goToSearchMedia.value = type
                }
                else -> {
                }
            }
        }
    }

    /**
     * Stays true until the first updateSections; after that, new watch data is posted as a refresh
     * event and the sections are not rebuilt.
     */
    var isFirstLoad = true

    init {
        // Injection must come before observeUserPost, which reads the lateinit userRepository and
        // would throw if it were uninitialized.
        app.appComponent.inject(this)

        observeUserPost()
    }

    override fun getSourceFactory(): BasePageKeyedDataSourceFactory<Int, SectionData> {
        // Needs user to be non-null; it is built from the sections list as it stands at that
        // moment.
        return ProfileDataSourceFactory(user!!, sections)
    }

    override fun onCleared() {
        super.onCleared()

        userPostListenerRegistration?.remove()
    }

    /**
     * The default argument is read at call time and is the signed-in user. With null, nothing is
     * loaded. The two fetches run as separate coroutines.
     */
    fun loadData(user: User? = userRepository.userRawValue) {
        if (user == null) return

        this.user = user
        fetchTopUsers()
        fetchUserRecentlyWatchMedia()
    }

    /**
     * Rebuilds all sections from user, friend, watchlist and people.
     */
    private fun updateSections() {
        val sections = mutableListOf<SectionData>()
        // A friend status string that matches no FriendStatus value, or a missing friend record,
        // counts as DECLINED.
        val friendStatus = if (!isMyAccount()) {
            FriendStatus.values().find {
                it.value == friend?.status
            } ?: FriendStatus.DECLINED
        } else {
            FriendStatus.ME
        }

        sections.add(SectionData(SectionType.OVERVIEW, friendStatus))

        // The watch section shows for the user's own account, an accepted friend or a public
        // profile. Any other profile gets CREEPING, followed by people suggestions if access is
        // allowed, or an access prompt if not.
        if (isMyAccount() || friendStatus == FriendStatus.ACCEPTED || user?.isPublic == true) {
            val watchlist = getWatchList(watchlist)
            // The padded list is checked, so an empty watchlist on the user's own account becomes
            // [null, null] and the section is still added.
            if (watchlist.isNotEmpty()) {
                sections.add(
                    SectionData(
                        if (isMyAccount()) SectionType.RECENT_WATCH else SectionType.FRIEND_RECENT_WATCH,
                        watchlist
                    )
                )
            }
        } else {
            sections.add(SectionData(SectionType.CREEPING, null))
            if (userRepository.allowedAccess) {
                sections.add(SectionData(SectionType.PEOPLE, people))
            } else {
                sections.add(SectionData(SectionType.ACCESS, null))
            }
        }
        // Sorted by position in getProfileSections; a type missing from that list gets index -1
        // and sorts first.
        this.sections = sections.sortedBy { SectionType.getProfileSections().indexOf(it.type) }
        initModel()

        isFirstLoad = false
    }

    /**
     * Pads the list with placeholders only on the user's own account: [m1, m2] becomes [null, m1,
     * m2, null]; for others it stays [m1, m2].
     */
    fun getWatchList(watchlist: List<Medium>): List<Medium> {
        val list = mutableListOf<Medium?>()
        list.addAll(watchlist)
        if (isMyAccount()) {
            list.add(0, null)
            list.add(null)
        }
        return list as List<Medium>
    }

    fun isMyAccount(): Boolean {
        // If both uids are null, the two sides are equal and this returns true.
        return user?.uid == userRepository.userRawValue?.uid
    }

    /**
     * The user's own top users come from its stored interestUserIds. Another user's top users come
     * from a fresh getUserInfo call, which also replaces user.
     */
    private fun fetchTopUsers() {
        viewModelScope.launch {
            if (isMyAccount()) {
                val uids = userRepository.userRawValue?.interestUserIds ?: emptyList()
                if (uids.isEmpty()) {
                    top10Users = emptyList()
                    return@launch
                }
                val result = userRepository.fetchUsers(uids)
                // Posted whether or not the fetch failed, so the value may be null.
                _errorMessage.postValue(result.errorMessage)
                result.data?.let {
                    top10Users = it
                }
            } else {
                if (user == null || user!!.uid == null) return@launch
                val result = userRepository.getUserInfo(user!!.uid!!, true)
                result.data?.let {
                    user = it
                    top10Users = user!!.interestUsers
                }
                if (result.errorMessage != null) {
                    _errorMessage.postValue(result.errorMessage)
                }
            }
        }
    }

    /**
     * If the list equals the current top users, nothing is saved. Otherwise it updates the cached
     * signed-in user, the shared interestUsers value and the stored ids before the setter posts
     * the padded list.
     */
    fun updateFriends(friends: List<User>) {
        if (friends == top10Users) return

        viewModelScope.launch {
            userRepository.userRawValue?.let {
                it.interestUserIds = friends.mapNotNull { user -> user.uid }
                userRepository.interestUsers.value = friends

                val attributes = mapOf("interestUserIds" to it.interestUserIds)
                userRepository.updateUserInfo(attributes)
            }

            top10Users = friends
        }
    }

    /**
     * A failure posts the error and skips the rest of the first-load chain, so sections are not
     * built on that path.
     */
    fun fetchUserRecentlyWatchMedia() {
        viewModelScope.launch {
            val profileUid = user?.uid ?: return@launch

            val result = userRepository.fetchUserRecentlyWatchMedia(profileUid)
            result.data?.let { data ->
                watchlist = data

                if (isFirstLoad) {
                    if (isMyAccount()) {
                        updateSections()
                    } else {
                        fetchFriendStatus()
                    }
                } else {
                    _refreshRecentlyWatchMedia.postValue(data)
                }
            } ?: run {
                _errorMessage.postValue(result.errorMessage)
            }
        }
    }

    /**
     * An error stops the chain. A successful result with null data leaves friend null, which
     * updateSections treats as DECLINED.
     */
    private fun fetchFriendStatus() {
        viewModelScope.launch {
            val myUid = userRepository.userRawValue?.uid ?: return@launch
            val profileUid = user?.uid ?: return@launch

            val result = friendRepository.fetchFriendStatus(myUid, profileUid)
            result.errorMessage?.let {
                _errorMessage.postValue(it)
            } ?: run {
                friend = result.data

                // Public profiles and accepted friends go straight to sections. Private
                // non-friends fetch suggestions first, but only when access is allowed.
                if (user?.isPublic == true || FriendStatus.values().find {
                        it.value == friend?.status
                    } == FriendStatus.ACCEPTED) {
                    updateSections()
                } else if (userRepository.allowedAccess) {
                    fetchPeopleYouMayKnow()
                } else {
                    updateSections()
                }
            }
        }
    }

    /**
     * The parameter shadows the isFirstLoad field. Sections are built even if the fetch failed; in
     * that case people keeps its old value.
     */
    private fun fetchPeopleYouMayKnow(isFirstLoad: Boolean = true) {
        viewModelScope.launch {
            val myUid = userRepository.userRawValue?.uid ?: return@launch

            val result = userRepository.fetchPeopleYouMayKnow(myUid)
            result.data?.let {
                people = it
            } ?: run {
                _errorMessage.postValue(result.errorMessage)
            }

            if (isFirstLoad) {
                updateSections()
            } else {
                // Posts result.data as is, which is null when the fetch failed.
                _fetchedPeople.postValue(result.data)
            }
        }
    }

    private fun sendFriendRequest() {
        viewModelScope.launch {
            // Without both uids, no request is sent, and the optimistic status set by the click
            // handler stays as it is.
            if (userRepository.userRawValue?.uid == null || user?.uid == null) return@launch

            val result = friendRepository.sendFriendRequest(
                userRepository.userRawValue?.uid!!,
                user!!.uid!!
            )
            // Only the error path is handled: it restores the earlier status in memory and in the
            // UI, then shows the error.
            result.errorMessage?.let {
                friend?.status = statusBeforeRequest.value
                _updateFriendStatus.postValue(statusBeforeRequest)
                _errorMessage.postValue(it)
            }
        }
    }

    /**
     * Called once the UI has a location. It marks access as allowed and fetches suggestions with
     * isFirstLoad false, so they arrive through fetchedPeople and the sections are not rebuilt. It
     * then saves the coordinates as a lat/lng map.
     */
    fun updateUserLocation(location: Location) {
        viewModelScope.launch {
            userRepository.allowedAccess = true
            fetchPeopleYouMayKnow(false)
            val attributes = mapOf(
                "location" to mapOf(
                    "lat" to location.latitude,
                    "lng" to location.longitude
                )
            )
            userRepository.updateUserInfo(attributes)
        }
    }

    /**
     * Listens to the signed-in user's posts, not the profile user's. Error snapshots are skipped.
     * Documents are mapped on the IO dispatcher, each post gets its document id as uid, and
     * documents that convert to null are dropped.
     */
    private fun observeUserPost() {
        userRepository.userRawValue?.uid?.let {
            userPostListenerRegistration = postRepository.getUserPostQuery(it)
                .addSnapshotListener { querySnapshot, firebaseException ->
                    if (firebaseException != null || querySnapshot == null) return@addSnapshotListener
                    viewModelScope.launch(Dispatchers.IO) {
                        val posts = querySnapshot.documents.mapNotNull { documentSnapshot ->
                            documentSnapshot.toObject(Post::class.java)?.also { post ->
                                post.uid =
                                    documentSnapshot.id
                            }
                        }
                        _updatePosts.postValue(posts)
                    }
                }
        }
    }

    /**
     * Only another user's profile is tracked as a screen view; the user's own profile is not.
     */
    fun trackProfileScreenViewed() {
        if (!isMyAccount()) {
            Segment.trackScreen(Segment.ScreenName.FRIEND_PROFILE)
        }
    }

    fun trackFriendRecommendationScreenViewed() {
        Segment.trackScreen(Segment.ScreenName.FRIEND_RECOMMENDATION)
    }

    fun trackUserContactsScreenViewed() {
        Segment.trackScreen(Segment.ScreenName.USERS_CONTACTS)
    }
}
