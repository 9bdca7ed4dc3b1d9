/*
 * Pages users linked to one object for the Paging library. The first load resolves the whole list
 * of user ids for the chosen UsersType, keeps it in userIds, and fetches profiles for the first
 * ten. Later pages cut further ten-id slices from that stored list by page key. Loading states go
 * to the base class's networkState, and an error message posted there ends that load.
 */
package tv.gatsby.app.ui.main.profile.users

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject
import tv.gatsby.app.App
import tv.gatsby.app.model.User
import tv.gatsby.app.model.UsersType
import tv.gatsby.app.pagelist.staticPage.BasePageKeyedDataSource
import tv.gatsby.app.repository.ChatRepository
import tv.gatsby.app.repository.FriendRepository
import tv.gatsby.app.repository.LikeRepository
import tv.gatsby.app.repository.UserRepository
import tv.gatsby.app.utils.api.NetworkState

class UserDataSource(
    private val usersType: UsersType,
    private val objectId: String?
) : BasePageKeyedDataSource<Int, User>() {

    companion object {
        /**
         * Page size: the first load fetches this many users, and page key k covers ids k*10 up to
         * (k+1)*10.
         */
        const val USERS_LIMIT = 10
    }

    @Inject
    lateinit var chatRepository: ChatRepository

    @Inject
    lateinit var friendRepository: FriendRepository

    @Inject
    lateinit var likeRepository: LikeRepository

    @Inject
    lateinit var userRepository: UserRepository

    /**
     * Full id list from loadInitial. loadAfter slices it, so it only holds data once loadInitial
     * has filled it on this same instance.
     */
    private var userIds: List<String> = emptyList()

    init {
        // Fills the lateinit repositories. This has to happen before any load reads them, or that
        // access would throw.
        App.instance.appComponent.inject(this)
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, User>
    ) {
        // Without a signed-in user uid or an objectId, no coroutine is launched and nothing is
        // loaded.
        val userRawValue = userRepository.userRawValue ?: return
        val senderId = userRawValue.uid ?: return
        val targetId = objectId ?: return

        coroutineScope.launch {
            networkState.postValue(NetworkState.LOADING_INITIAL)
            // Each branch reduces a different result to plain user ids. mapNotNull drops entries
            // without an id, and friends use receiverId.
            when (usersType) {
                UsersType.CHAT_MEMBERS -> {
                    val fetchChannelMembersResult = chatRepository.fetchChannelMembers(targetId)
                    fetchChannelMembersResult.errorMessage?.let {
                        networkState.postValue(NetworkState.error(it))
                        return@launch
                    }
                    userIds = fetchChannelMembersResult.data ?: emptyList()
                }
                UsersType.MEDIUM_RECOMMEND_FRIENDS -> {
                    val getMediumRecommendedFriendsResult =
                        userRepository.getMediumRecommendedFriends(senderId, targetId)
                    getMediumRecommendedFriendsResult.errorMessage?.let {
                        networkState.postValue(NetworkState.error(it))
                        return@launch
                    }
                    userIds = getMediumRecommendedFriendsResult.data?.mapNotNull { it.userId }
                        ?: emptyList()
                }
                UsersType.POST_LIKES -> {
                    val fetchPostLikedUsers = likeRepository.fetchPostLikedUsers(targetId)
                    fetchPostLikedUsers.errorMessage?.let {
                        networkState.postValue(NetworkState.error(it))
                        return@launch
                    }
                    userIds = fetchPostLikedUsers.data?.mapNotNull { it.userId } ?: emptyList()
                }
                UsersType.USER_FRIENDS -> {
                    val friendsResult = friendRepository.fetchUserFriends(targetId)
                    friendsResult.errorMessage?.let {
                        networkState.postValue(NetworkState.error(it))
                        return@launch
                    }
                    userIds = friendsResult.data?.mapNotNull { it.receiverId } ?: emptyList()
                }
            }

            val fetchUsersResult = userRepository.fetchUsers(userIds.take(USERS_LIMIT))
            fetchUsersResult.errorMessage?.let {
                networkState.postValue(NetworkState.error(it))
                return@launch
            }

            val users = fetchUsersResult.data ?: emptyList()
            // An empty result posts EMPTY and passes no next key, so paging stops.
            if (users.isEmpty()) {
                networkState.postValue(NetworkState.EMPTY)
                callback.onResult(users, null, null)
                return@launch
            }

            // Chat members are shown as a single page when they fit in one
            val adjacentPageKey = when {
                // Example: 10 chat member ids giving 10 users would otherwise get key 1, and
                // loadAfter would then fetch the empty slice 10 until 10. Otherwise a short first
                // page is taken as the last.
                usersType == UsersType.CHAT_MEMBERS && userIds.size <= USERS_LIMIT -> null
                users.size < USERS_LIMIT -> null
                else -> 1
            }

            networkState.postValue(NetworkState.INITIAL_LOADED)
            callback.onResult(users, null, adjacentPageKey)
        }
    }

    /**
     * Nothing is loaded here. loadInitial passes a null previous key in both of its results, and
     * the Paging library only asks for earlier pages when that key is set.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, User>) {

    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, User>) {
        coroutineScope.launch(Dispatchers.IO) {
            networkState.postValue(NetworkState.LOADING_MORE)
            var endIndex = (params.key * USERS_LIMIT) + USERS_LIMIT
            // Clamps the end to the list size. Example: 25 ids and key 2 give start 20 and end 30,
            // clamped to 25. That fetches five users, and because five is fewer than ten, the next
            // key is null.
            endIndex = if (userIds.size < endIndex) userIds.size else endIndex
            val startIndex = params.key * USERS_LIMIT
            val fetchUsersResult = userRepository.fetchUsers(userIds.slice(startIndex until endIndex))
            fetchUsersResult.errorMessage?.let {
                networkState.postValue(NetworkState.error(it))
                return@launch
            }

            val users = fetchUsersResult.data ?: emptyList()
            val adjacentPageKey = if (users.size < USERS_LIMIT) null else params.key + 1

            networkState.postValue(NetworkState.MORE_LOADED)
            callback.onResult(users, adjacentPageKey)
        }
    }
}
