/*
 * Shows a user's avatar at full size, drives it from the view model and lets the user save it or,
 * on their own account, replace it. onCreate hands the navigation argument to the view model.
 * initView draws the avatar and wires the taps, and bindViewModel mirrors the view model's avatar,
 * saving and message streams on screen. Before Q a save first goes through the storage permission
 * and resumes in storagePermissionGranted. The picked and cropped image returns through
 * handleCroppedImageUri.
 */
package tv.gatsby.app.ui.main.profile.avatar

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import tv.gatsby.app.databinding.FragmentBrowseAvatarBinding
import tv.gatsby.app.ui.base.ui.BaseFragment
import tv.gatsby.app.utils.extensions.gone
import tv.gatsby.app.utils.extensions.visible

/**
 * A user's avatar at full size (the user comes in its navigation arguments): it can be saved to the
 * gallery, and on the own account tapped to pick a new one.
 */
class BrowseAvatarFragment : BaseFragment() {

    private val viewModel: BrowseAvatarViewModel by viewModels()
    private val args: BrowseAvatarFragmentArgs by navArgs()

    /**
     * Only valid between onCreateView and onDestroyView.
     */
    private var _binding: FragmentBrowseAvatarBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before any view exists, so initView and the observers always read the
        // user from the arguments.
        viewModel.user = args.user
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBrowseAvatarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        binding.avatarView.setUser(viewModel.user, isCircle = false)
        binding.saveTextView.setOnClickListener {
            // Before Q writing to the gallery needs the storage permission.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) askStoragePermission()
            else viewModel.savePhoto(requireContext())
        }
        // Only the own account gets a click listener on the avatar, so another user's avatar
        // cannot start an image change.
        if (viewModel.isMyAccount()) {
            binding.avatarView.setOnClickListener { showSelectImageResourceDialog(true) }
        }
    }

    override fun bindViewModel() {
        // A null uri is skipped, so the avatar keeps whatever setUser drew until a new uri
        // arrives.
        viewModel.avatarUri.observe(viewLifecycleOwner) { it?.let { uri -> binding.avatarView.setUserAvatar(uri) } }
        viewModel.isSaving.observe(viewLifecycleOwner) {
            if (it == true) binding.progressContainer.visible() else binding.progressContainer.gone()
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) { showErrorNotificationBar(it) }
        viewModel.successMessage.observe(viewLifecycleOwner) { showSuccessNotificationBar(it) }
    }

    override fun storagePermissionGranted() {
        viewModel.savePhoto(requireContext())
    }

    override fun handleCroppedImageUri(uri: Uri) {
        viewModel.updateUserAvatar(uri)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the old views, and any later access through binding throws
        // until onCreateView runs again.
        _binding = null
    }
}
