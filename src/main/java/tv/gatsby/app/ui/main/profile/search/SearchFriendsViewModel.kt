/*
 * Holds the state of a searchable, paged friend picker: up to ten manually selected users, plus
 * separate "share" and "top users" toggles. setData must run first, because it builds searchParams
 * from the current user's uid and starts the pager. After that, updateSearchKey can refresh the
 * list with a new query. Clicks update the selection and emit the clicked position and the
 * Done-button state as single-shot events.
 */
package tv.gatsby.app.ui.main.profile.search

import android.app.Application
import android.util.Log
import javax.inject.Inject
import tv.gatsby.app.R
import tv.gatsby.app.model.SearchUserParams
import tv.gatsby.app.model.User
import tv.gatsby.app.pagelist.staticPage.BasePageKeyedDataSourceFactory
import tv.gatsby.app.pagelist.staticPage.BasePageKeyedListViewModel
import tv.gatsby.app.repository.UserRepository
import tv.gatsby.app.ui.main.search.user.SearchUserDataSourceFactory
import tv.gatsby.app.utils.liveData.SingleLiveEvent

class SearchFriendsViewModel(application: Application) : BasePageKeyedListViewModel<Int, User>(application){

    @Inject
    lateinit var userRepository: UserRepository

    override val countPerPage = 30

    val errorMessage = SingleLiveEvent<String>()

    /**
     * Carries the clicked row's position; the share and top-users toggles emit 0 and 1.
     */
    val selectUser = SingleLiveEvent<Int>()

    val isDoneEnabled = SingleLiveEvent<Boolean>()

    val didSelectShare = SingleLiveEvent<Void>()

    val didSelectUsers = SingleLiveEvent<Void>()

    var searchKey = ""

    var users: MutableList<User> = ArrayList()

    var hideTopUsers: Boolean = true

    lateinit var searchParams: SearchUserParams

    private var isSelectedShare = false

    private var isSelectedTop10User = false

    val onFriendItemClickListener = object: OnSearchFriendItemClickListener{
        // Toggles the user's selection; new selections are ignored once the limit is reached
        override fun onItemClicked(item: User, position: Int) {
            item?: return

            var removeIndex = -1
            for ((index, selected) in users.withIndex()) {
                if (item.uid == selected.uid) {
                    removeIndex = index
                    break
                }
            }

            if (removeIndex < 0) {
                // With ten users selected, 10 > 10 is false, so an eleventh is ignored while
                // deselecting still works.
                if (selectedLimit > users.size) {
                    users.add(item)
                    Log.d("Added User", "$position - ${item.username}")
                }
            } else {
                users.removeAt(removeIndex)
                Log.d("Removed User", "$position - ${item.username}")
            }


            onClickItem(position)
        }

        override fun onClickShare() {
            isSelectedShare = !isSelectedShare
            onClickItem(0)
        }

        override fun onClickTopUsers() {
            isSelectedTop10User = !isSelectedTop10User
            onClickItem(1)
        }
    }

    /**
     * Declared after the listener, but it is read only when a click runs, after construction has
     * finished.
     */
    private val selectedLimit = 10


    init {
        app.appComponent.inject(this)
    }

    override fun getSourceFactory(): BasePageKeyedDataSourceFactory<Int, User> {
        // Reads the lateinit searchParams, so this runs correctly only once setData has assigned
        // it before initModel.
        return SearchUserDataSourceFactory(searchParams, hideTopUsers)
    }

    fun setData(selectedUsers: List<User>?, hideTopUsers: Boolean){

        // A preloaded selection is adopted only when top users are hidden; otherwise the current
        // list is kept.
        if (hideTopUsers && selectedUsers != null) {
            this.users = selectedUsers.toMutableList()
        }
        this.hideTopUsers = hideTopUsers

        val me = userRepository.userRawValue

        val meId = me?.uid
        // Without a current uid, neither the params nor the pager are set up, and updateSearchKey
        // later does nothing.
        if (meId != null) {
            searchParams = SearchUserParams(meId, true, searchKey, 0, countPerPage)
            initModel()
        }

        isDoneEnabled.value = isSelectedShare || isSelectedTop10User || users.isNotEmpty()
    }

    fun updateSearchKey(searchKey: String?){
        if (searchKey == null) return

        // Skips the refresh when the key is unchanged or the pager was never set up.
        if (this::searchParams.isInitialized && searchKey != this.searchKey) {
            this.searchKey = searchKey
            searchParams.query = searchKey
            refresh()
        }
    }

    fun getSelectedUserIds(): List<String> {
        return users.mapNotNull { it.uid }
    }

    fun getSelectedUsers(): List<User>{
        val result = ArrayList<User>()

        // Top users come first, for example interests A, B, C with manual B, D gives A, C, B, D.
        if (isSelectedTop10User) {
            val interests = userRepository.interestUsers.value
            if (interests != null) {

                // Skip top users that are already selected manually
                val interestsToSend = interests.filterNot {
                    users.any { user -> it.uid == user.uid }
                }

                result.addAll(interestsToSend)
            }

        }

        result.addAll(users)

        return result
    }

    fun onClickDone(){
        if (isSelectedShare) {
            // Share mode rejects any selection, including top users added by the toggle.
            if (getSelectedUsers().isNotEmpty()) {
                errorMessage.value = app.getString(R.string.share_medium_select_error)
                return
            }

            didSelectShare.call()
        } else {
            didSelectUsers.call()
        }
    }

    private fun onClickItem(position: Int){
        selectUser.value = position
        // Done is enabled if any of the three choices is active.
        isDoneEnabled.value = isSelectedShare || isSelectedTop10User || users.isNotEmpty()
    }
}
