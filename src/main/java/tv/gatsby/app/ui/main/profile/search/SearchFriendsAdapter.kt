/*
 * Shows a user list with a selection flag per row, optionally preceded by a share row and a
 * top-users row. When hideTop10User is true, every row is a friend row. When it is false,
 * positions 0 and 1 are the special rows with their own flags. Callers pass the new selected id
 * list and the changed position to updateSelectedUsers, which rebinds that one row.
 */
package tv.gatsby.app.ui.main.profile.search

import javax.inject.Inject

import tv.gatsby.app.BR
import tv.gatsby.app.App
import tv.gatsby.app.R
import tv.gatsby.app.model.User
import tv.gatsby.app.repository.UserRepository
import tv.gatsby.app.ui.base.adapter.BaseViewHolder
import tv.gatsby.app.ui.main.search.user.SearchUserAdapter

// handles share medium as single item in list
class SearchFriendsAdapter(
    listener: OnSearchFriendItemClickListener,
    selectedUserIds: List<String> = emptyList(),
    private val hideTop10User: Boolean = true
) : SearchUserAdapter(listener) {

    companion object {
        const val SHARE_MEDIUM_ID = "share_medium"
        const val TOP_10_USER_ID = "top_10_user"
    }

    @Suppress("PrivatePropertyName")
    private var isShareSelected = false
    private var isTopUserSelected = false

    var selectedUserIds = emptyList<String>()

    @Inject
    lateinit var userRepository: UserRepository

    init {
        this.selectedUserIds = selectedUserIds
        // Injection fills userRepository, which binding position 1 reads when hideTop10User is
        // false; reading it before this line runs would throw, since it is lateinit.
        App.instance.appComponent.inject(this)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (hideTop10User) {
            // A row is selected when its user's uid appears in selectedUserIds; a row with no
            // object never matches.
            holder.viewDataBinding.setVariable(
                BR.isSelected,
                selectedUserIds.any { it == getObjForPosition(position)?.uid }
            )
        } else {
            when (position) {
                0 -> {
                    holder.viewDataBinding.setVariable(BR.isSelected, isShareSelected)
                }
                1 -> {
                    holder.viewDataBinding.setVariable(BR.username, userRepository.getTop10UserNames())
                    holder.viewDataBinding.setVariable(BR.isSelected, isTopUserSelected)
                }
                else -> {
                    holder.viewDataBinding.setVariable(
                        BR.isSelected,
                        selectedUserIds.any { it == getObjForPosition(position)?.uid }
                    )
                }
            }
        }
        super.onBindViewHolder(holder, position)
    }

    override fun getLayoutIdForPosition(position: Int): Int {
        // Example with hideTop10User false: position 1 holding a loaded user gets the top-user
        // layout and position 4 gets a friend row. Any position whose object or uid is null gets
        // the skeleton, even positions 0 and 1.
        return when {
            // handles the rendering of the actual list items
            getObjForPosition(position)?.uid != null -> {
                if (hideTop10User) {
                    R.layout.li_search_friend_item
                } else {
                    when (position) {
                        // HARDCODED rendering of share medium at the top
                        0 -> R.layout.li_share_medium_item
                        1 -> R.layout.li_search_top_user_item
                        else -> R.layout.li_search_friend_item
                    }
                }
            }
            // render the skeleton layout if actual list data is not available yet
            else -> R.layout.view_search_user_item_skeleton
        }
    }

    fun updateSelectedUsers(selectedUserIds: List<String>, updatePosition: Int) {
        this.selectedUserIds = selectedUserIds

        if (!hideTop10User) {
            when (updatePosition) {
                // Each call for position 0 or 1 flips that row's flag. For any other position,
                // only the replaced id list changes what the row shows.
                0 -> isShareSelected = !isShareSelected
                1 -> isTopUserSelected = !isTopUserSelected
            }
        }
        notifyItemChanged(updatePosition)
    }
}
