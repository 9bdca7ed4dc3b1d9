package tv.gatsby.app.ui.auth.forgetPassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import tv.gatsby.app.R
import tv.gatsby.app.databinding.FragmentForgetPasswordBinding
import tv.gatsby.app.ui.base.ui.BaseFragment
import tv.gatsby.app.utils.extensions.gone
import tv.gatsby.app.utils.extensions.stringValue
import tv.gatsby.app.utils.extensions.visible

class ForgetPasswordFragment : BaseFragment() {

    /**
     * Only valid between onCreateView and onDestroyView.
     */
    private var _binding: FragmentForgetPasswordBinding? = null
    private val binding get() = _binding!!

    private val viewModel: ForgetPasswordViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentForgetPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        binding.emailEditText.doAfterTextChanged { viewModel.email.value = it?.toString() }
        binding.sendEmailButton.setOnClickListener { viewModel.sendForgetPasswordEmail() }
    }

    override fun bindViewModel() {
        viewModel.emailInputError.observe(viewLifecycleOwner) {
            binding.emailTextInputLayout.error =
                if (binding.emailEditText.text.isNullOrEmpty()) null else getString(it).ifEmpty { null }
        }
        viewModel.isSendEmailEnabled.observe(viewLifecycleOwner) {
            binding.sendEmailButton.isEnabled = it == true
        }
        viewModel.isProcessing.observe(viewLifecycleOwner) {
            if (it == true) binding.progressBar.visible() else binding.progressBar.gone()
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            showErrorNotificationBar(it.stringValue(resources))
        }
        viewModel.isSuccess.observe(viewLifecycleOwner) {
            // Back to sign in, where the user signs in with the new password.
            showSuccessNotificationBar(getString(R.string.sent_email_successfully))
            findNavController().navigateUp()
        }
    }

    override fun onResume() {
        super.onResume()
        showActionBar(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
