/*
 * Shows a bottom-sheet dialog for searching friends and choosing some of them, then passes the
 * choice back to the screen below it on the navigation back stack. In onCreateDialog the view
 * model is seeded with the activity-wide selected friends and the hideTop10Users argument.
 * initView creates the adapter and wires the search box and buttons. bindViewModel's observers
 * then feed view-model LiveData into that adapter, so initView must run before it. Results go out
 * through the previous back-stack entry's savedStateHandle under "share_medium" or
 * "selected_friends", and the dialog then dismisses itself.
 */
package tv.gatsby.app.ui.main.profile.search

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.SimpleItemAnimator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import tv.gatsby.app.R
import tv.gatsby.app.databinding.DialogFragmentSearchFriendsBinding
import tv.gatsby.app.ui.base.ui.BaseBottomSheetDialogFragment
import tv.gatsby.app.ui.main.MainViewModel
import tv.gatsby.app.utils.extensions.getQueryTextChangeStateFlow

class SearchFriendsDialogFragment : BaseBottomSheetDialogFragment() {

    private val args: SearchFriendsDialogFragmentArgs by navArgs()

    private lateinit var searchFriendAdapter: SearchFriendsAdapter

    internal val viewModel: SearchFriendsViewModel by viewModels()

    private val activityViewModel: MainViewModel by activityViewModels()

    internal var _binding: DialogFragmentSearchFriendsBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Seeding happens before any view exists, so the adapter built later in initView can
        // already read the selected user ids.
        viewModel.setData(
            activityViewModel.selectedFriends.value,
            args.hideTop10Users
        )

        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogFragmentSearchFriendsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed view hierarchy, and the null check in the search collector relies
        // on this value being null.
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal path: cancel, done, share and the footer link.
        args.dismissListener?.onDismissed()
    }

    override fun initView() {
        lifecycleScope.launch {
            // Typing "a", "an" and "ann" within 800 ms emits only "ann". Going "ann" → "anne" →
            // "ann" quickly also produces "ann" after the pause, but distinctUntilChanged drops it
            // because it equals the last value sent.
            binding.searchView.getQueryTextChangeStateFlow()
                .debounce(800L)
                .distinctUntilChanged()
                .flowOn(Dispatchers.Default)
                .collect {
                    // lifecycleScope follows the fragment, not its view, so the collector can
                    // still fire after onDestroyView. This check skips those late emissions.
                    if (_binding != null) {
                        viewModel.updateSearchKey(it)
                    }
                }
        }
        searchFriendAdapter = SearchFriendsAdapter(
            viewModel.onFriendItemClickListener,
            viewModel.getSelectedUserIds(),
            args.hideTop10Users
        )
        searchFriendAdapter.retryCallback = { viewModel.retry() }
        with(binding.friendsRecyclerView) {
            adapter = searchFriendAdapter
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }

        binding.cancelButton.setOnClickListener {
            dismiss()
        }
        binding.doneButton.run {
            text = args.doneButtonTitle
            setOnClickListener {
                viewModel.onClickDone()
            }
        }

        initFooterTextView()
    }

    override fun bindViewModel() {
        viewModel.items.observe(viewLifecycleOwner) {
            searchFriendAdapter.submitList(it)
        }

        viewModel.networkState.observe(viewLifecycleOwner) {
            searchFriendAdapter.setNetworkState(it)
            showErrorMessage(it?.msg)
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) {
            showErrorMessage(it)
        }

        viewModel.selectUser.observe(viewLifecycleOwner) {
            // Ignores null values, for example a cleared event, so the adapter is only refreshed
            // for a real toggled user.
            if (null == it) return@observe
            searchFriendAdapter.updateSelectedUsers(viewModel.getSelectedUserIds(), it)
        }

        viewModel.isDoneEnabled.observe(viewLifecycleOwner) { isDoneEnabled ->
            binding.doneButton.isEnabled = isDoneEnabled ?: false
        }

        viewModel.didSelectShare.observe(viewLifecycleOwner) {
            // If there is no previous entry, no result is stored, but the dialog still closes.
            findNavController().previousBackStackEntry?.savedStateHandle?.run {
                set("share_medium", true)
            }
            dismiss()
        }

        viewModel.didSelectUsers.observe(viewLifecycleOwner) {
            // The handle receives whatever getSelectedUsers returns at the moment of emission, not
            // the value carried by the event.
            findNavController().previousBackStackEntry?.savedStateHandle?.run {
                set("selected_friends", viewModel.getSelectedUsers())
            }
            dismiss()
        }
    }

    private fun initFooterTextView() {
        val footerText = getString(R.string.search_friends_footer_text)
        val spannableFooter = SpannableString(footerText + "")

        val targetWord = "here"
        // indexOf returns -1 when the footer string lacks "here"; the spans are then skipped
        // and the footer is shown as plain text.
        val startIndex = footerText.indexOf(targetWord)
        val endIndex = startIndex + targetWord.length

        val primaryColor =
            ResourcesCompat.getColor(resources, R.color.colorPrimary, context?.theme)
        // Example: the footer "Tap here" gives startIndex 4 and endIndex 8, so only "here" is
        // clickable and coloured.
        if (startIndex >= 0) spannableFooter.apply {
            setSpan(object : ClickableSpan() {
                override fun onClick(p0: View) {
                    // Dismisses before asking the activity view model to open user search.
                    dismiss()
                    activityViewModel.searchUsers.call()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // The link colour comes from the ForegroundColorSpan below; this only removes
                    // the underline.
                    ds.isUnderlineText = false
                }
            }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            setSpan(
                ForegroundColorSpan(primaryColor),
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        binding.needMoreTextView.apply {
            text = spannableFooter
            // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
