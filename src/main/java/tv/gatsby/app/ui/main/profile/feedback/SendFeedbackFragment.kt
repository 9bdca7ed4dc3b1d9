/*
 * Collects an email address and a feedback text and sends them with extra details. initView copies
 * each edit into the view model. The toolbar send action validates the form and calls sendFeedback
 * with feedbackInfo. bindViewModel shows field errors, progress and failures. On success it clears
 * the shared MainViewModel context, shows a success bar and goes back.
 */
package tv.gatsby.app.ui.main.profile.feedback

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import tv.gatsby.app.R
import tv.gatsby.app.databinding.FragmentSendFeedbackBinding
import tv.gatsby.app.ui.base.ui.BaseFragment
import tv.gatsby.app.ui.main.MainViewModel
import tv.gatsby.app.utils.extensions.gone
import tv.gatsby.app.utils.extensions.visible

/**
 * Sends feedback with the device details and, when a screen set one (a reported review), the
 * MainViewModel.feedbackInfo context.
 */
class SendFeedbackFragment : BaseFragment() {

    private val viewModel: SendFeedbackViewModel by viewModels()
    private val activityViewModel: MainViewModel by activityViewModels()

    /**
     * Only valid between onCreateView and onDestroyView.
     */
    private var _binding: FragmentSendFeedbackBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSendFeedbackBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initMenu() {
        // Because the provider is registered with viewLifecycleOwner and RESUMED, the send item is
        // shown only while this view is resumed and is removed along with the view.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_feedback, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Other items return false so the activity or other providers can still handle
                // them.
                if (menuItem.itemId != R.id.action_send) return false
                // Ignored while a send is running or the form is incomplete.
                if (viewModel.isSending.value != true && viewModel.checkValidation()) {
                    viewModel.sendFeedback(feedbackInfo())
                }
                // The send item is consumed even when the send is skipped.
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun initView() {
        binding.emailEditText.doAfterTextChanged { viewModel.email.value = it?.toString() }
        binding.feedbackEditText.doAfterTextChanged { viewModel.feedback.value = it?.toString() }
    }

    override fun bindViewModel() {
        viewModel.emailInputError.observe(viewLifecycleOwner) {
            binding.emailTextInputLayout.error =
                if (binding.emailEditText.text.isNullOrEmpty()) null else getString(it).ifEmpty { null }
        }
        viewModel.isSending.observe(viewLifecycleOwner) {
            // The progress bar shows only while a send is running; null counts as not sending.
            if (it == true) binding.progressBar.visible() else binding.progressBar.gone()
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) { showErrorNotificationBar(it) }
        viewModel.showSuccess.observe(viewLifecycleOwner) {
            // The context belongs to this one report only.
            activityViewModel.feedbackInfo = null
            showSuccessNotificationBar(getString(R.string.feedback_success))
            // This runs after the success bar is shown, so the message belongs to the screen the
            // user returns to.
            findNavController().navigateUp()
        }
    }

    /** The device details plus the context the previous screen left, if any. */
    private fun feedbackInfo(): Map<String, Any?> = mapOf(
        "device" to Build.MANUFACTURER + " " + Build.MODEL,
        "os" to "Android " + Build.VERSION.RELEASE,
        "sdk" to Build.VERSION.SDK_INT
    ) + (activityViewModel.feedbackInfo ?: emptyMap())

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so coming back to this screen is counted again.
        viewModel.trackScreenViewed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
