/*
 * Holds the list of blocked users and unblocks one when its row is clicked. A click passes the
 * row's user to unblockUser, which collects the repository's unblock flow of State values. Any
 * state other than Success or Failed flags that row as processing, Failed clears the flag and
 * posts the error text, and Success drops the row from the list. Rows are always matched by user
 * uid, and each change publishes a new list rather than editing the old one.
 */
package tv.gatsby.app.ui.main.profile.blocked

import android.app.Application
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import tv.gatsby.app.model.BlockedUser
import tv.gatsby.app.model.User
import tv.gatsby.app.repository.UserRepository
import tv.gatsby.app.ui.base.adapter.OnItemClickListener
import tv.gatsby.app.utils.BaseViewModel
import tv.gatsby.app.utils.api.State
import tv.gatsby.app.utils.liveData.SingleLiveEvent

class BlockedUsersViewModel(application: Application) : BaseViewModel(application){
    /**
     * Filled by the app component in init, so it is set before any click can reach unblockUser.
     */
    @Inject
    lateinit var userRepository: UserRepository

    var users: SingleLiveEvent<List<BlockedUser>?> = SingleLiveEvent()
    var errorMessage: SingleLiveEvent<String?> = SingleLiveEvent()

    init {
        app.appComponent.inject(this)
    }

    val onUserItemClickListener = object : OnItemClickListener<BlockedUser> {
        override fun onItemClicked(item: BlockedUser, position: Int) {
            // A row without a user is ignored, so the later non-null assertion cannot fail.
            item.user ?: return
            unblockUser(item.user!!)
        }
    }

    private fun unblockUser(user: User) {
        viewModelScope.launch {
            // Both the signed-in user's uid and the target uid are required; if either is null,
            // nothing is sent and no state or error is published.
            userRepository.userRawValue?.uid ?: return@launch
            user.uid ?: return@launch
            userRepository.unblockUser(
                userRepository.userRawValue?.uid!!,
                user.uid!!
            )
                .collect {
                    when (it) {
                        is State.Success -> {
                            // Removes every row with the unblocked uid and posts the result; if no
                            // list was ever set, null is posted.
                            users.postValue(users.value?.filter { it.user?.uid != user.uid })
                        }
                        is State.Failed -> {
                            errorMessage.postValue(it.errorMessage)
                            updateUserProcessing(user, false)
                        }
                        else -> {
                            // Any other state, such as one emitted before the result, marks the
                            // row as processing.
                            updateUserProcessing(user, true)
                        }
                    }
                }
        }
    }

    private fun updateUserProcessing(user: User, processing: Boolean) {
        // Returns when there is no list or it is empty. The row is found by uid when the state
        // arrives, since an earlier unblock may have shifted positions; a row already gone is left.
        val list = (users.value?.takeIf { it.isNotEmpty() } ?: return).toMutableList()
        val position = list.indexOfFirst { row -> row.user?.uid == user.uid }.takeIf { it >= 0 } ?: return
        // The row is removed, a clone gets the flag, and it is put back at the same index, so row
        // order is kept.
        list.removeAt(position).let {
            it.clone()
                .apply {
                    this.processing = processing
                }
        }.also { list.add(position, it) }

        users.value = list
    }
}
