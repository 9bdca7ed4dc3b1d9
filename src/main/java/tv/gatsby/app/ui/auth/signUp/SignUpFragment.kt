package tv.gatsby.app.ui.auth.signUp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import com.google.android.material.textfield.TextInputLayout
import tv.gatsby.app.databinding.FragmentSignUpBinding
import tv.gatsby.app.model.UserProfileStep
import tv.gatsby.app.ui.base.ui.BaseFragment
import tv.gatsby.app.ui.profileSetup.ProfileSetupActivity
import tv.gatsby.app.utils.extensions.gone
import tv.gatsby.app.utils.extensions.stringValue
import tv.gatsby.app.utils.extensions.visible

class SignUpFragment : BaseFragment() {

    /**
     * Only valid between onCreateView and onDestroyView.
     */
    private var _binding: FragmentSignUpBinding? = null
    private val binding get() = _binding!!

    private val viewModel: SignUpViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSignUpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        with(binding) {
            displayNameEditText.doAfterTextChanged { viewModel.displayName.value = it?.toString() }
            userNameEditText.doAfterTextChanged { viewModel.username.value = it?.toString() }
            emailEditText.doAfterTextChanged { viewModel.email.value = it?.toString() }
            passwordEditText.doAfterTextChanged { viewModel.password.value = it?.toString() }
            confirmPasswordEditText.doAfterTextChanged { viewModel.confirmPassword.value = it?.toString() }
            signUpButton.setOnClickListener { viewModel.signUp() }
        }
    }

    override fun bindViewModel() {
        with(binding) {
            showInputError(viewModel.displayNameError, displayNameTextInputLayout, displayNameEditText)
            showInputError(viewModel.usernameError, userNameTextInputLayout, userNameEditText)
            showInputError(viewModel.emailInputError, emailTextInputLayout, emailEditText)
            showInputError(viewModel.passwordInputError, passwordTextInputLayout, passwordEditText)
            showInputError(viewModel.confirmPasswordError, confirmPasswordTextInputLayout, confirmPasswordEditText)
        }
        viewModel.isSignUpEnabled.observe(viewLifecycleOwner) {
            binding.signUpButton.isEnabled = it == true
        }
        viewModel.isProcessing.observe(viewLifecycleOwner) {
            if (it == true) binding.progressBar.visible() else binding.progressBar.gone()
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            showErrorNotificationBar(it.stringValue(resources))
        }
        viewModel.signUpSuccess.observe(viewLifecycleOwner) {
            // A new account starts its profile at the avatar step.
            startActivity(
                ProfileSetupActivity.getIntentForProfileSetupActivity(
                    requireContext(),
                    UserProfileStep.AVATAR.value
                )
            )
            activity?.finish()
        }
    }

    /** The error is shown only once the field has text, so an untouched form stays clean. */
    private fun showInputError(error: LiveData<Int>, layout: TextInputLayout, editText: EditText) {
        error.observe(viewLifecycleOwner) {
            layout.error = if (editText.text.isNullOrEmpty()) null else getString(it).ifEmpty { null }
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
