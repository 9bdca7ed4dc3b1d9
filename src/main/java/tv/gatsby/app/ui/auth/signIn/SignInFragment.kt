package tv.gatsby.app.ui.auth.signIn

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import tv.gatsby.app.databinding.FragmentSignInBinding
import tv.gatsby.app.ui.base.ui.BaseFragment
import tv.gatsby.app.ui.main.MainActivity
import tv.gatsby.app.ui.profileSetup.ProfileSetupActivity
import tv.gatsby.app.utils.extensions.gone
import tv.gatsby.app.utils.extensions.safeNavigate
import tv.gatsby.app.utils.extensions.stringValue
import tv.gatsby.app.utils.extensions.visible

class SignInFragment : BaseFragment() {

    /**
     * Only valid between onCreateView and onDestroyView.
     */
    private var _binding: FragmentSignInBinding? = null
    private val binding get() = _binding!!

    private val viewModel: SignInViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSignInBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        with(binding) {
            emailEditText.doAfterTextChanged { viewModel.email.value = it?.toString() }
            passwordEditText.doAfterTextChanged { viewModel.password.value = it?.toString() }
            signInButton.setOnClickListener { viewModel.signIn() }
            forgetPasswordButton.setOnClickListener {
                findNavController().safeNavigate(
                    SignInFragmentDirections.actionSignInFragmentToForgetPasswordFragment()
                )
            }
        }
    }

    override fun bindViewModel() {
        // The errors are shown only once the field has text, so an untouched form stays clean.
        viewModel.emailInputError.observe(viewLifecycleOwner) {
            binding.emailTextInputLayout.error =
                if (binding.emailEditText.text.isNullOrEmpty()) null else getString(it).ifEmpty { null }
        }
        viewModel.passwordInputError.observe(viewLifecycleOwner) {
            binding.passwordTextInputLayout.error =
                if (binding.passwordEditText.text.isNullOrEmpty()) null else getString(it).ifEmpty { null }
        }
        viewModel.isSignInEnabled.observe(viewLifecycleOwner) {
            binding.signInButton.isEnabled = it == true
        }
        viewModel.isProcessing.observe(viewLifecycleOwner) {
            if (it == true) binding.progressBar.visible() else binding.progressBar.gone()
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            showErrorNotificationBar(it.stringValue(resources))
        }
        viewModel.goToMain.observe(viewLifecycleOwner) {
            startActivity(MainActivity.getIntentForMainActivity(requireContext()))
            activity?.finish()
        }
        viewModel.goToProfileSetup.observe(viewLifecycleOwner) {
            it?.run {
                startActivity(
                    ProfileSetupActivity.getIntentForProfileSetupActivity(requireContext(), value)
                )
                activity?.finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        showActionBar(true)
        viewModel.trackScreenViewed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
