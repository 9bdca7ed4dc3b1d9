/*
 * Shows a bottom sheet listing users for the object and users type passed in as navigation
 * arguments. Loading starts in onCreateDialog, and bindViewModel then feeds the view model's items
 * and network state into UsersAdapter. A tapped user is only remembered before the sheet is
 * dismissed; onDestroy then hands that user to the activity's MainViewModel, so the profile opens
 * after the sheet is gone. The close button and the footer link clear the selection so that
 * nothing is handed on.
 */
package tv.gatsby.app.ui.main.profile.users

import android.app.Dialog
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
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
import androidx.navigation.fragment.navArgs
import tv.gatsby.app.R
import tv.gatsby.app.databinding.DialogFragmentUsersBinding
import tv.gatsby.app.model.User
import tv.gatsby.app.model.UsersType
import tv.gatsby.app.ui.base.ui.BaseBottomSheetDialogFragment
import tv.gatsby.app.ui.main.MainViewModel
import tv.gatsby.app.utils.api.Status

class UsersDialogFragment : BaseBottomSheetDialogFragment() {

    // region Properties

    private val args: UsersDialogFragmentArgs by navArgs()
    private val viewModel: UsersViewModel by viewModels()
    private val activityViewModel: MainViewModel by activityViewModels()

    private var _binding: DialogFragmentUsersBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Set by an item click and cleared by the close button and the footer link; read once, in
     * onDestroy.
     */
    private var selectedUser: User? = null

    private var usersAdapter: UsersAdapter? = null

    // endregion

    // region Public Methods

    // region DialogFragment Methods

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Maps the integer argument back to the enum by ordinal; gives null when no constant has
        // that ordinal, and that null is passed to loadData as is.
        val usersType = UsersType.values().find { it.ordinal == args.usersType }
        viewModel.loadData(usersType, args.objectId)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogFragmentUsersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posting here, not in the click observer, delays profile navigation until the dialog is
        // destroyed.
        selectedUser?.let {
            activityViewModel.goToUserProfile.value = it
        }
    }

    // endregion

    // region BaseBottomSheetDialogFragment Methods

    override fun initView() {
        binding.titleTextView.text = args.title
        // Keeps one adapter across view recreations, so the retry callback is wired only once,
        // when the adapter is created.
        usersAdapter = usersAdapter ?: UsersAdapter(viewModel.onUserItemClickListener).also {
            it.retryCallback = { viewModel.retry() }
        }
        binding.usersRecyclerView.adapter = usersAdapter
        binding.closeButton.setOnClickListener {
            selectedUser = null
            dismiss()
        }
        initFooterTextView()
    }

    override fun bindViewModel() {
        viewModel.goToUserProfile.observe(viewLifecycleOwner) { user ->
            selectedUser = user
            dismiss()
        }
        viewModel.items.observe(viewLifecycleOwner) { usersAdapter?.submitList(it) }
        // An error message appears only for FAILED states; every state still reaches the adapter.
        viewModel.networkState.observe(viewLifecycleOwner) {
            usersAdapter?.setNetworkState(it)
            if (it.status == Status.FAILED) showErrorMessage(it.msg)
        }
    }

    // endregion

    // endregion

    // region Private Methods

    private fun initFooterTextView() {
        val footerText = getString(R.string.search_friends_footer_text)
        // The link covers the first occurrence of "here"; lastIndex is exclusive, so for "Tap
        // here" firstIndex is 4 and the span covers 4 until 8.
        val firstIndex = footerText.indexOf("here")
        val lastIndex = firstIndex + 4
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                selectedUser = null
                dismiss()
                // Dismisses with no selected user, then asks the activity to open user search.
                activityViewModel.searchUsers.call()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
        val foregroundColor = ResourcesCompat.getColor(resources, R.color.colorPrimary, context?.theme)
        val spannableString = SpannableString(footerText).also {
            it.setSpan(clickableSpan, firstIndex, lastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            it.setSpan(ForegroundColorSpan(foregroundColor), firstIndex, lastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.needMoreTextView.also {
            it.text = spannableString
            // Without LinkMovementMethod the ClickableSpan would not receive taps.
            it.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    // endregion
}
