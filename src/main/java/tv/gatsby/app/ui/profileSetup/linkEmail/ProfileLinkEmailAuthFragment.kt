/*
 * Lets the user enter an email and password to sign in for linking an email account. Each edit is
 * pushed into the view model's email and password values. The sign-in button and the keyboard Done
 * action on the password field both call signInForLinkAccount. Observers then reflect the view
 * model's state back into the layout: field errors, whether sign-in is enabled, a progress bar and
 * error notices. The outcome is written into the previous back stack entry's saved state under
 * KEY_EMAIL_LINK_RESULT, and the screen navigates up on success.
 */
package tv.gatsby.app.ui.profileSetup.linkEmail

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import tv.gatsby.app.R
import tv.gatsby.app.databinding.FragmentProfileLinkEmailAuthBinding
import tv.gatsby.app.ui.base.ui.BaseFragment
import tv.gatsby.app.utils.extensions.hideKeyboard
import tv.gatsby.app.utils.extensions.invisible
import tv.gatsby.app.utils.extensions.stringValue
import tv.gatsby.app.utils.extensions.visible

class ProfileLinkEmailAuthFragment : BaseFragment() {

    private var _binding: FragmentProfileLinkEmailAuthBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private val viewModel by viewModels<ProfileLinkEmailAuthViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProfileLinkEmailAuthBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initMenu() {
        // Tied to viewLifecycleOwner at RESUMED, so the cancel item is shown only while the view
        // is resumed and is removed along with the view.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_profile_link_email_auth, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId == R.id.action_cancel) {
                    findNavController().navigateUp()
                    return true
                }
                // Returning false for any other item leaves it to other handlers.
                return false
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun initView() {
        with(binding) {
            emailEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // A null Editable sets the email to null rather than to an empty string.
                    viewModel.email.value = s?.toString()
                }
            })
            // Done submits exactly as the sign-in button does and also hides the keyboard; other
            // IME actions return false so the default handling still runs.
            passwordEditText.setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    viewModel.signInForLinkAccount()
                    v.hideKeyboard()
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
            passwordEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    viewModel.password.value = s?.toString()
                }
            })

            signInButton.setOnClickListener {
                viewModel.signInForLinkAccount()
            }
        }
    }

    override fun bindViewModel() {
        viewModel.emailInputError.observe(viewLifecycleOwner) {
            with(binding.emailTextInputLayout) {
                // The error is a string resource id, and an empty resolved message turns error
                // display off for the field.
                val message = getString(it)
                error = message
                isErrorEnabled = message.length > 0
            }
        }
        viewModel.passwordInputError.observe(viewLifecycleOwner) {
            with(binding.passwordTextInputLayout) {
                val message = getString(it)
                error = message
                isErrorEnabled = message.length > 0
            }
        }
        viewModel.isSignInEnabled.observe(viewLifecycleOwner) {
            binding.signInButton.isEnabled = it
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            showErrorNotificationBar(it.stringValue(resources))
        }
        // This observer and the isSuccess one use the fragment itself as owner, so they stay
        // registered until the fragment is destroyed rather than until its view is.
        viewModel.isProcessing.observe(this) {
            if (it == true) binding.progressBar.visible() else binding.progressBar.invisible()
        }
        // Every emitted value overwrites the stored result, so a failed attempt stores false; only
        // true leaves the screen.
        viewModel.isSuccess.observe(this) { succeed ->
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                KEY_EMAIL_LINK_RESULT, succeed == true
            )
            if (succeed == true) {
                findNavController().navigateUp()
            }
        }
        // Seeds the result with false, so the previous screen reads false if the user cancels or
        // goes back, unless a later success value overwrites it.
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            KEY_EMAIL_LINK_RESULT, false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so no view references outlive the destroyed view.
        _binding = null
    }

    companion object {
        /**
         * Key under which the previous back stack entry receives the link result.
         */
        const val KEY_EMAIL_LINK_RESULT = "email_link_result"
    }
}
