/*
 * Shows the blocked-user list and keeps it in step with the activity-scoped MainViewModel. On
 * create it copies the activity's blocked users, wrapped as BlockedUser, into this fragment's view
 * model. On destroy it writes the unwrapped users back and drops entries whose user is null. While
 * the view exists, the users LiveData feeds the adapter and errors raise a notification bar.
 */
package tv.gatsby.app.ui.main.profile.blocked

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import tv.gatsby.app.databinding.FragmentBlockedUsersBinding
import tv.gatsby.app.model.BlockedUser
import tv.gatsby.app.ui.base.ui.BaseFragment
import tv.gatsby.app.ui.main.MainViewModel

class BlockedUsersFragment : BaseFragment() {

    private val binding: FragmentBlockedUsersBinding
        get() = _binding!!

    private lateinit var blockedUserAdapter: BlockedUsersAdapter
    private val viewModel by viewModels<BlockedUsersViewModel>()
    private val activityViewModel by activityViewModels<MainViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The list is copied only when it is non-empty, so a null or empty activity list leaves
        // the fragment view model's users as they are.
        if (activityViewModel.blockedUsers.value?.isNotEmpty() == true) {
            viewModel.users.value = activityViewModel.blockedUsers.value?.map {
                BlockedUser(it)
            }
        }
    }

    private var _binding: FragmentBlockedUsersBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBlockedUsersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        activityViewModel.blockedUsers.value =
            viewModel.users.value?.mapNotNull {
                it.user
            }
    }

    override fun initView() {
        blockedUserAdapter = BlockedUsersAdapter(viewModel.onUserItemClickListener)
        binding.usersRecyclerView.adapter = blockedUserAdapter
    }

    override fun bindViewModel() {
        with(viewModel) {
            errorMessage.observe(viewLifecycleOwner) {
                showErrorNotificationBar(it)
            }
            users.observe(viewLifecycleOwner) {
                // A null list is ignored rather than clearing the adapter.
                if (it == null) return@observe
                blockedUserAdapter.updateList(it)
            }
        }
    }
}
