/*
 * Collects a display name and username during profile setup: each text field copies every edit
 * into the view model's matching value, and either the next button or the keyboard's done action
 * on the username field starts the view model's update. Observers on the view model show per-field
 * errors, toggle the button and a progress bar, show a notification on failure and move to the
 * avatar screen on success. The view binding exists only between onCreateView and onDestroyView,
 * so every view access must fall inside that window.
 */
package tv.gatsby.app.ui.profileSetup.userName

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import tv.gatsby.app.databinding.FragmentNameDisplayNameBinding
import tv.gatsby.app.ui.base.ui.BaseFragment
import tv.gatsby.app.utils.extensions.gone
import tv.gatsby.app.utils.extensions.hideKeyboard
import tv.gatsby.app.utils.extensions.safeNavigate
import tv.gatsby.app.utils.extensions.stringValue
import tv.gatsby.app.utils.extensions.visible

class UserNameDisplayNameFragment : BaseFragment() {

    private val viewModel: UserNameDisplayNameViewModel by viewModels()

    /**
     * Set to null in onDestroyView so the fragment does not keep views past their lifecycle;
     * reading binding outside that window throws.
     */
    private var _binding: FragmentNameDisplayNameBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            FragmentNameDisplayNameBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun initView() {
        showActionBar(true)

        binding.nextButton.setOnClickListener {
            startUpdate()
        }

        binding.displayNameEditText.apply {
            // Copies the text after each edit into displayName; a null Editable is passed on as
            // null.
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    viewModel.displayName.value = s?.toString()
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {}

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {}
            })
        }

        binding.userNameEditText.apply {
            // Only IME_ACTION_DONE is consumed here; any other action returns false so the
            // editor's default handling still runs.
            setOnEditorActionListener { view, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    startUpdate()
                    view.hideKeyboard()
                    return@setOnEditorActionListener true
                } else false
            }

            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    viewModel.username.value = s?.toString()
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {}

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {}
            })
        }

        // Prefilling runs after both watchers are attached, so these setText calls also push the
        // stored display name and username into the view model; a null user or field leaves the
        // edit text empty.
        binding.displayNameEditText.setText(viewModel.userRepository.userRawValue?.displayName)
        binding.userNameEditText.setText(viewModel.userRepository.userRawValue?.username)
    }

    /**
     * The button is disabled before update starts so repeated taps do not start a second update;
     * it is re-enabled only when isUpdateEnabled emits.
     */
    private fun startUpdate() {
        binding.nextButton.isEnabled = false
        viewModel.update()
    }

    override fun bindViewModel() {
        viewModel.displayNameError.observe(viewLifecycleOwner) {
            binding.displayNameTextInputLayout.apply {
                // A resource whose string is empty both clears the error text and hides the error
                // area.
                val message = getString(it)
                error = message
                isErrorEnabled = message.isNotEmpty()
            }
        }

        viewModel.usernameError.observe(viewLifecycleOwner) {
            binding.userNameTextInputLayout.apply {
                val message = getString(it)
                error = message
                isErrorEnabled = message.isNotEmpty()
            }
        }

        viewModel.isUpdateEnabled.observe(viewLifecycleOwner) {
            binding.nextButton.isEnabled = it
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) {
            showErrorNotificationBar(it.stringValue(resources))
        }

        // Each success emission triggers one navigation to the avatar screen.
        viewModel.updateSuccess.observe(viewLifecycleOwner) {
            findNavController().safeNavigate(
                UserNameDisplayNameFragmentDirections
                    .actionUserNameDisplayNameFragmentToProfileAvatarFragment()
            )
        }

        viewModel.isProcessing.observe(viewLifecycleOwner) {
            // A null value is treated as not processing and hides the bar.
            binding.progressBar.run { if (it == true) visible() else gone() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
