/*
 * Runs the profile edit screen: it mirrors the user's fields into EditProfileViewModel, shows the
 * section list through EditProfileAdapter and turns the view model's one-shot LiveData signals
 * into navigation, dialogs, sign-in launches or a hand-off to AuthActivity. Results from screens
 * opened here come back through this back stack entry's SavedStateHandle under the companion keys,
 * and the blocked-user list travels through the activity-scoped MainViewModel. Text edits flow
 * into view model LiveData through text watchers, while gender, birthday and the public flag are
 * written straight onto viewModel.user. A back-press callback, enabled only while a view exists,
 * routes unsaved changes through a save prompt.
 */
package tv.gatsby.app.ui.main.profile.edit

import android.app.DatePickerDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.view.MenuProvider
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Calendar
import tv.gatsby.app.R
import tv.gatsby.app.databinding.FragmentEditProfileBinding
import tv.gatsby.app.model.FavoriteProvider
import tv.gatsby.app.model.FirebaseProvider
import tv.gatsby.app.model.Gender
import tv.gatsby.app.model.LogInMethod
import tv.gatsby.app.model.Provider
import tv.gatsby.app.model.SearchMediaType
import tv.gatsby.app.model.SectionType
import tv.gatsby.app.ui.auth.AuthActivity
import tv.gatsby.app.ui.base.ui.BaseFragment
import tv.gatsby.app.ui.main.MainViewModel
import tv.gatsby.app.utils.analytics.Segment
import tv.gatsby.app.utils.extensions.formattedDateString
import tv.gatsby.app.utils.extensions.gone
import tv.gatsby.app.utils.extensions.safeNavigate
import tv.gatsby.app.utils.extensions.visible
import tv.gatsby.app.utils.hideKeyboard

class EditProfileFragment : BaseFragment() {
    companion object {
        /**
         * Keys for results that destinations write into this screen's SavedStateHandle; onDestroy
         * clears them along with the literal "email_link_result" key.
         */
        const val KEY_SELECTED_GENRES = "selected_genres"
        const val KEY_FAVORITE_PROVIDERS = "favorite_providers"
        const val KEY_INTERESTED_PROVIDERS = "interested_providers"
    }

    /**
     * Scoped to this fragment, so edits survive view recreation but not the fragment itself.
     */
    private val viewModel: EditProfileViewModel by viewModels()
    /**
     * Shared with the activity so the blocked-users screen can read and write the same list.
     */
    private val activityViewModel: MainViewModel by activityViewModels()

    /**
     * Held outside the view lifecycle so a recreated view reuses the same adapter and its data
     * instead of building a new one.
     */
    private var editProfileAdapter: EditProfileAdapter? = null

    /**
     * Registered in onCreate without a lifecycle owner, so it lives until onDestroy removes it;
     * isEnabled is toggled with the view so back presses pass through while no view exists.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Back presses are swallowed while a save is running, so the screen cannot be left
            // mid-save.
            if (viewModel.isSaving.value == true) {
                return
            }

            if (viewModel.isChangedData()) {
                showSaveAlert()

            } else {
                findNavController().navigateUp()
            }
        }
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment reaches STARTED; the launcher is fired from the googleSignIn observer.
     */
    private val googleActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel.handleGoogleSignInResult(it.data)
        }

    private var _binding: FragmentEditProfileBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only view-lifecycle code may
     * use it.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requireActivity().onBackPressedDispatcher.addCallback(backPressedCallback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        backPressedCallback.isEnabled = true

        _binding = FragmentEditProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        viewModel.trackScreenViewed()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Detaching the adapter stops the retained adapter from holding the destroyed
        // RecyclerView.
        _binding?.contentRecyclerView?.adapter = null
        _binding = null
        backPressedCallback.isEnabled = false
    }

    override fun onDestroy() {
        // SavedStateHandle.getLiveData redelivers a stored value to each new observer, so leftover
        // results would be applied again on the next visit unless removed here.
        findNavController().currentBackStackEntry?.savedStateHandle?.let {
            it.remove<List<*>>(KEY_SELECTED_GENRES)
            it.remove<Boolean>("email_link_result")
            it.remove<List<*>>(KEY_INTERESTED_PROVIDERS)
            it.remove<Map<*, *>>(KEY_FAVORITE_PROVIDERS)
        }

        super.onDestroy()

        backPressedCallback.remove()
    }

    /**
     * Tied to viewLifecycleOwner and RESUMED, so the save item appears only while resumed and the
     * provider is dropped with the view.
     */
    override fun initMenu() {
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_edit_profile, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.action_save -> {
                        // Returning false while saving leaves the tap unhandled rather than
                        // starting a second save.
                        if (viewModel.isSaving.value == true) {
                            return false
                        }
                        viewModel.saveUser()
                        return true
                    }

                    else -> return false
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every activity result reaches this handler; the view model gets the request and result
        // codes to decide whether it belongs to its sign-in flow.
        viewModel.handleFacebookSignInResult(requestCode, resultCode, data)
    }

    override fun initView() {
        viewModel.user.let { user ->
            binding.avatarView.setUser(user = user)
            // Listeners are attached before setText, so filling the field with the stored value
            // also seeds viewModel.displayName; a null user yields empty text and the value "".
            binding.displayNameEditText.doAfterTextChanged {
                viewModel.displayName.value = it?.toString()
            }
            binding.displayNameEditText.setText(user?.displayName)

            binding.usernameEditText.doAfterTextChanged {
                viewModel.username.value = it?.toString()
            }
            binding.usernameEditText.setText(user?.username)

            // The formatting watcher is added before the forwarding one, so the view model
            // receives the formatted number.
            binding.phoneEditText.addTextChangedListener(PhoneNumberFormattingTextWatcher())
            binding.phoneEditText.doAfterTextChanged {
                viewModel.phone.value = it?.toString()
            }
            binding.phoneEditText.setText(user?.phone)

            binding.genderButton.text = user?.gender
            binding.birthdayButton.text = user?.birthday?.formattedDateString("yyyy-MM-dd")

            binding.versionTextView.text = "${getString(R.string.version_)} 1.3.3(33)"

            // The checked state is set before the listener is attached, so restoring it does not
            // write back to the user; a null user shows the switch off.
            binding.publicSwitch.isChecked = user?.isPublic ?: false
            binding.publicSwitch.setOnCheckedChangeListener { _, isChecked ->
                viewModel.user?.isPublic = isChecked
            }
        }

        // Created only on the first view; on later views the kept adapter is simply reattached.
        if (editProfileAdapter == null) {
            editProfileAdapter = EditProfileAdapter(viewModel.onSectionItemClickListener, viewModel.getServicePrices(), scrollStateHolder)
        }
        binding.contentRecyclerView.adapter = editProfileAdapter

        binding.userImageContainer.setOnClickListener { showSelectImageResourceDialog(true) }
        binding.genderButton.setOnClickListener { onClickGender() }
        binding.birthdayButton.setOnClickListener { onClickBirthday() }
        binding.supportButton.setOnClickListener { onClickSupport() }
        binding.privacyButton.setOnClickListener { onClickPrivacy() }
        binding.logoutButton.setOnClickListener { onClickLogout() }
        binding.deleteAccountButton.setOnClickListener { onClickDeleteAccount() }
    }

    override fun bindViewModel() {
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            // The message may be a ready string or a string resource id; any other type is
            // ignored.
            when (it) {
                is String -> showErrorNotificationBar(message = it)
                is Int -> showErrorNotificationBar(message = getString(it))
            }
        }

        viewModel.goToAuth.observe(viewLifecycleOwner) {
            // Finishing the host activity after starting AuthActivity drops the signed-in screens
            // from the task.
            val activity = requireActivity()
            activity.startActivity(AuthActivity.getIntentForAuthActivity(activity))
            activity.finish()
        }
        viewModel.goToEditServices.observe(viewLifecycleOwner) {
            it?.let {
                val directions = EditProfileFragmentDirections.actionEditProfileFragmentToEditServicesDialogFragment(it)
                findNavController().safeNavigate(directions)
            }
        }

        viewModel.goToSearchMedia.observe(viewLifecycleOwner) {
            it?.let {
                // Only these three sections map to a special search mode; all others use NORMAL,
                // and the mode travels as its ordinal.
                val searchMediaType = when (it) {
                    SectionType.RECOMMENDS -> SearchMediaType.RECOMMENDS
                    SectionType.EDIT_PROFILE_RECENT_WATCH -> SearchMediaType.RECENT_WATCH
                    SectionType.WATCH_LISTS -> SearchMediaType.WATCH_LIST
                    else -> SearchMediaType.NORMAL
                }
                val directions = EditProfileFragmentDirections.actionEditProfileFragmentToNavSearchMedia(getString(it.title ?: 0), searchMediaType.ordinal)
                findNavController().safeNavigate(directions)
            }
        }

        viewModel.goToMediumDetail.observe(viewLifecycleOwner) {
            it?.let { medium ->
                val directions = EditProfileFragmentDirections.actionEditProfileFragmentToNavMediumDetail(medium.title ?: "", medium)
                findNavController().safeNavigate(directions)

                // Records the profile as the watch-list origin for analytics after navigating to
                // the detail screen.
                Segment.currentWatchListPlace = Segment.WatchListTrackPlace.USER_PROFILE
            }
        }

        viewModel.goToBlockedUsers.observe(viewLifecycleOwner) {
            it?.let {
                // While this fragment is active, setting this value also reaches the blockedUsers
                // observer below straight away.
                activityViewModel.blockedUsers.value = it
                findNavController().safeNavigate(EditProfileFragmentDirections.actionEditProfileFragmentToBlockedUsersFragment())
            }
        }

        viewModel.goToEditGenres.observe(viewLifecycleOwner) {
            it?.let {
                val directions = EditProfileFragmentDirections.actionEditProfileFragmentToEditGenresDialogFragment(it)
                findNavController().safeNavigate(directions)
            }
        }

        viewModel.goToEditServicePrices.observe(viewLifecycleOwner) {
            it?.let { user ->
                val directions = EditProfileFragmentDirections.actionEditProfileFragmentToEditServicePricesFragment(user)
                findNavController().safeNavigate(directions)
            }
        }

        viewModel.sections.observe(viewLifecycleOwner) { sections ->
            sections?.let { editProfileAdapter?.updateList(it) }
        }

        viewModel.googleSignIn.observe(viewLifecycleOwner) {
            it?.let { googleActivityLauncher.launch(it) }
        }

        viewModel.facebookSignIn.observe(viewLifecycleOwner) {
            viewModel.signInFacebook(this)
        }

        viewModel.emailSignIn.observe(viewLifecycleOwner){
            findNavController().safeNavigate(EditProfileFragmentDirections.actionEditProfileFragmentToProfileLinkEmailAuthFragment())
        }

        viewModel.avatarUri.observe(viewLifecycleOwner) {
            it?.let { binding.avatarView.setUserAvatar(it) }
        }

        // The progress overlay becomes clickable only while saving, so it absorbs touches on the
        // form underneath.
        viewModel.isSaving.observe(viewLifecycleOwner) {
            binding.progressContainer.apply {
                if (it == true) {
                    visible()
                } else {
                    gone()
                }
                isClickable = it == true
            }
        }

        viewModel.goToBack.observe(viewLifecycleOwner) {
            findNavController().navigateUp()
        }

        viewModel.showUnlinkLoginProviderWarningAlert.observe(viewLifecycleOwner) {
            it?.let { logInMethod ->
                showUnlinkWarningAlert(logInMethod)
            }
        }

        // Results handed back by the destinations opened from this screen
        findNavController().currentBackStackEntry?.savedStateHandle?.let { handle ->
            handle.getLiveData<List<String>>(KEY_SELECTED_GENRES).observe(viewLifecycleOwner) {
                viewModel.updateGenres(it)
            }

            // A result under this key is passed to the view model as the EMAIL provider's link
            // state.
            handle.getLiveData<Boolean>("email_link_result").observe(viewLifecycleOwner){
                viewModel.updateLogInMethod(FirebaseProvider.EMAIL, it, true)
            }

            handle.getLiveData<Map<String, List<FavoriteProvider>>>(KEY_FAVORITE_PROVIDERS).observe(viewLifecycleOwner) {
                it?.let { favoriteProviders ->
                    viewModel.updateFavoriteProviders(favoriteProviders)
                    // Favorite providers change the service prices, so the adapter gets a freshly
                    // computed set.
                    editProfileAdapter?.servicePrices = viewModel.getServicePrices()
                }
            }

            handle.getLiveData<List<Provider>>(KEY_INTERESTED_PROVIDERS).observe(viewLifecycleOwner) {
                it?.let {
                    viewModel.updateInterestProviders(it)
                }
            }
        }

        activityViewModel.blockedUsers.observe(viewLifecycleOwner) {
            it?.let {
                // The list is cleared only when updateBlockedUsers returns true, so an unconsumed
                // list stays for a later delivery while a consumed one is not applied twice.
                if (viewModel.updateBlockedUsers(it)) {
                    activityViewModel.blockedUsers.value = null
                }
            }
        }
    }

    override fun handleCroppedImageUri(uri: Uri) {
        viewModel.updateAvatarUri(uri)
    }

    private fun onClickGender() {
        hideKeyboard(activity)

        // The index the dialog reports indexes the same array, so the stored gender and the button
        // text always match the chosen label.
        val values = Gender.getAllStringValues()
        val builder = MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle(R.string.select_gender)
            setCancelable(true)
            // The positive button only dismisses; a choice is made by tapping a list item.
            setPositiveButton(R.string.cancel, null)
            setItems(values) { _, which ->
                hideKeyboard(activity)

                viewModel.user?.gender = values[which]
                binding.genderButton.text = values[which]
            }
        }
        builder.create().show()
    }

    private fun onClickBirthday() {
        hideKeyboard(activity)

        val calendar = Calendar.getInstance()
        // With a stored birthday the picker opens on it; otherwise it opens on today's month and
        // day eighteen years back.
        val year = if (viewModel.user != null && viewModel.user?.birthday != null) {
            // The fallback 0 is unreachable here because the null case goes to the else branch.
            calendar.timeInMillis = viewModel.user?.birthday ?: 0
            calendar.get(Calendar.YEAR)
        } else {
            calendar.get(Calendar.YEAR) - 18
        }
        val month = calendar.get(Calendar.MONTH)
        val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)

        // The picker's lambda parameters shadow the outer year, month and day, so the chosen
        // values are used inside.
        DatePickerDialog(requireContext(), { _, year, month, dayOfMonth ->
            calendar.set(year, month, dayOfMonth)
            viewModel.user?.birthday = calendar.timeInMillis
            // Calendar months run from 0, so the month is shifted for display; month index 2, day
            // 5 prints as "-03-05".
            binding.birthdayButton.text = String.format("%4d-%02d-%02d", year, month + 1, dayOfMonth)
        }, year, month, dayOfMonth).show()
    }

    private fun onClickSupport() {
        hideKeyboard(activity)

        findNavController().safeNavigate(EditProfileFragmentDirections.actionEditProfileFragmentToSendFeedbackFragment())
    }

    private fun onClickPrivacy() {
        hideKeyboard(activity)

        val intent = Intent(Intent.ACTION_VIEW)
        val uri = Uri.parse("https://app.example/privacy")
        // A browser activity is tried first; if none resolves, a Custom Tab is attempted, and its
        // failure is shown as an error bar.
        try {
            intent.data = uri
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            context?.let {
                try {
                    val customTabsIntent = CustomTabsIntent.Builder().build()
                    customTabsIntent.launchUrl(it, uri)
                } catch (ex: Exception) {
                    showErrorNotificationBar(message = ex.localizedMessage ?: ex.toString())
                }
            }
        } catch (e: Exception) {
            intent.data = uri
            startActivity(intent)
        }
    }

    private fun onClickDeleteAccount() {
        hideKeyboard(activity)

        // Confirming calls deleteAccount; cancelling just closes the dialog.
        MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle(R.string.delete_account)
            setMessage(R.string.delete_account_message)
            setPositiveButton(R.string.delete) { _, _ -> viewModel.deleteAccount() }
            setNegativeButton(R.string.cancel, null)
        }.create().show()
        // Tracked as soon as the dialog opens, whatever the user then chooses.
        viewModel.trackSignOutScreenViewed()
    }

    private fun onClickLogout() {
        hideKeyboard(activity)

        MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle(R.string.sign_out)
            setMessage(R.string.logout_question)
            // isDeleteAccount = false marks this as a plain sign-out rather than the
            // delete-account path.
            setPositiveButton(R.string.sign_out) { _, _ -> viewModel.logout(isDeleteAccount = false) }
            setNegativeButton(R.string.cancel, null)
        }.create().show()
        viewModel.trackSignOutScreenViewed()
    }

    /**
     * The dialog cannot be cancelled, so the user must either save or leave: Save only calls
     * saveUser and does not navigate, while Cancel discards edits and navigates up.
     */
    private fun showSaveAlert() {
        MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle(R.string.edit_profile)
            setMessage(R.string.edit_profile_question)
            setCancelable(false)
            setPositiveButton(R.string.save) { _, _ -> viewModel.saveUser() }
            setNegativeButton(R.string.cancel) { _, _ -> findNavController().navigateUp() }
        }.create().show()
    }


    /**
     * A missing provider puts an empty name in the title and message; only confirming calls
     * linkOrUnlinkAccount with this method.
     */
    private fun showUnlinkWarningAlert(logInMethod: LogInMethod) {
        MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle(getString(R.string.unlink_warning_title, logInMethod.provider?.name ?: ""))
            setMessage(getString(R.string.unlink_warning_message, logInMethod.provider?.name?.lowercase() ?: ""))
            setCancelable(true)
            setPositiveButton(R.string.unlink) { _, _ -> viewModel.linkOrUnlinkAccount(loginMethod = logInMethod) }
            setNegativeButton(R.string.cancel, null)
        }.create().show()
    }
}
