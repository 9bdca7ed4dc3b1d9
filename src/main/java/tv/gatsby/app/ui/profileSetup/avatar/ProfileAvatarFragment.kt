/*
 * Runs the avatar step of profile setup. A tap on the avatar opens an image-source dialog, and a
 * cropped image is handed to the view model. The view model's LiveData then drive the image, the
 * camera icon, the continue button, the progress bar, error messages and navigation to the
 * tutorial. The view binding exists only between onCreateView and onDestroyView, and every
 * observer is tied to viewLifecycleOwner, so none of them runs after the binding is cleared.
 */
package tv.gatsby.app.ui.profileSetup.avatar

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import tv.gatsby.app.databinding.FragmentProfileAvatarBinding
import tv.gatsby.app.ui.base.ui.BaseFragment
import tv.gatsby.app.utils.extensions.gone
import tv.gatsby.app.utils.extensions.safeNavigate
import tv.gatsby.app.utils.extensions.stringValue
import tv.gatsby.app.utils.extensions.visible

class ProfileAvatarFragment : BaseFragment() {

    private var _binding: FragmentProfileAvatarBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so touch it only while the view
     * exists.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the fragment through viewModels(), so it survives view recreation while the
     * binding does not.
     */
    private val viewModel: ProfileAvatarViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProfileAvatarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        super.initView()
        // UI event listener
        binding.avatarImageView.setOnClickListener { showSelectImageResourceDialog(true) }
        // Continue passes false and skip passes true to the same call; navigation happens only
        // when goToNext later emits.
        binding.continueButton.setOnClickListener { viewModel.goToNextStep(false) }
        binding.skipButton.setOnClickListener { viewModel.goToNextStep(true) }
    }

    override fun bindViewModel() {
        with(viewModel) {
            // A null URL is ignored, so whatever image is already shown stays in place.
            avatarRemoteUrl.observe(viewLifecycleOwner) { url ->
                url?.let {
                    // update avatar image view
                    binding.avatarImageView.setImageURI(it)
                }
            }

            avatarUri.observe(viewLifecycleOwner) {
                // update avatar image view
                binding.avatarImageView.setImageURI(it.toString())
            }

            // update enabled for continue button
            isContinueEnabled.observe(viewLifecycleOwner) { isEnabled ->
                binding.continueButton.isEnabled = isEnabled
            }

            // update visibility of camera icon
            isShowingCameraIcon.observe(viewLifecycleOwner) { isShow ->
                if (isShow) binding.cameraIconImageView.visible()
                else binding.cameraIconImageView.gone()
            }

            // error handle
            errorMessage.observe(viewLifecycleOwner) { message ->
                showErrorNotificationBar(message.stringValue(resources))
            }

            // navigation
            goToNext.observe(viewLifecycleOwner) {
                // Any value emitted by goToNext triggers navigation, whatever that value is.
                navigateNext()
            }

            // observe loading state
            isProcessing.observe(viewLifecycleOwner) { isProcessing ->
                if (isProcessing == true) {
                    binding.progressBar.visible()
                } else {
                    binding.progressBar.gone()
                }
            }
        }
    }

    private fun navigateNext() {
        findNavController().safeNavigate(ProfileAvatarFragmentDirections.actionProfileAvatarFragmentToTutorialFragment())
    }

    /**
     * Base-class hook for a cropped image: the URI goes to the view model, and the avatar is
     * redrawn only when avatarUri emits.
     */
    override fun handleCroppedImageUri(uri: Uri) {
        viewModel.updateAvatarUri(uri)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen records another screen view.
        viewModel.trackScreenViewed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held while the fragment stays
        // alive, for example on the back stack.
        _binding = null
    }
}
