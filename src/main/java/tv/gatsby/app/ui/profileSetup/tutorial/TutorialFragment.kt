/*
 * Shows one step of the profile-setup tutorial, choosing the title, description and button text
 * from the profileStep navigation argument. A button press sends the current step to
 * TutorialViewModel.goToNext. Three LiveData values drive the screen: isProcessing toggles the
 * progress bar and the button, goToNext opens this same fragment again with a new step, and
 * goToHome starts MainActivity and closes the hosting activity. The binding exists only between
 * onCreateView and onDestroyView.
 */
package tv.gatsby.app.ui.profileSetup.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import tv.gatsby.app.R
import tv.gatsby.app.databinding.FragmentTutorialBinding
import tv.gatsby.app.model.UserProfileStep
import tv.gatsby.app.ui.base.ui.BaseFragment
import tv.gatsby.app.ui.main.MainActivity
import tv.gatsby.app.utils.extensions.gone
import tv.gatsby.app.utils.extensions.safeNavigate
import tv.gatsby.app.utils.extensions.visible

class TutorialFragment: BaseFragment() {
    // UI
    private var _binding: FragmentTutorialBinding? = null

    // Binding
    private val binding get() = _binding!!

    // ViewModel
    private val viewModel: TutorialViewModel by viewModels()

    // Args
    private val args: TutorialFragmentArgs by navArgs()

    // Overridden functions
    //------------------------------------------------------------------------
    // View creation related
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentTutorialBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        binding.apply {
            // Step
            val step = args.profileStep
            // A step value that matches none of the three branches leaves the layout's own texts
            // unchanged. Only the SHARE step labels the button as the way home.
            if (step == UserProfileStep.SEARCH.value) {
                titleTextView.setText(R.string.search)
                descTextView.setText(R.string.tutorial_search_desc)
                nextButton.setText(R.string.next)
            } else if (step == UserProfileStep.TRACK.value) {
                titleTextView.setText(R.string.track)
                descTextView.setText(R.string.tutorial_track_desc)
                nextButton.setText(R.string.next)
            } else if (step == UserProfileStep.SHARE.value) {
                titleTextView.setText(R.string.share)
                descTextView.setText(R.string.tutorial_share_desc)
                nextButton.setText(R.string.go_to_home)
            }

            // Button
            nextButton.setOnClickListener {
                // The step is read from the arguments on each click, so the view model always
                // receives the step this screen was opened with.
                viewModel.goToNext(currentStep = args.profileStep)
            }
        }
    }

    override fun bindViewModel() {
        // Processing
        viewModel.isProcessing.observe(viewLifecycleOwner) { isProcessing ->
            if (isProcessing == true) {
                // Show loading indicator
                binding.progressBar.visible()
                // The button is disabled while work is in progress, so repeated taps cannot start
                // goToNext again before the first one finishes.
                binding.nextButton.isEnabled = false
            } else {
                // Remove loading indicator
                binding.progressBar.gone()
                binding.nextButton.isEnabled = true
            }
        }

        // Go to next
        viewModel.goToNext.observe(viewLifecycleOwner) { profileStep ->
            if (profileStep != null) {
                // Each new step goes through the self action, which opens a new instance of this
                // fragment for that step. A null step is ignored.
                findNavController().safeNavigate(
                    TutorialFragmentDirections.actionTutorialFragmentSelf(
                        profileStep = profileStep
                    )
                )
            }
        }

        // Go to home
        viewModel.goToHome.observe(viewLifecycleOwner) {
            // Navigate to Home
            val intent = MainActivity.getIntentForMainActivity(requireContext())
            // The hosting activity is finished after MainActivity starts, so pressing Back from
            // home does not return to the tutorial.
            startActivity(intent)

            // Finish activity
            activity?.finish()
        }
    }

    /**
     * The screen view is tracked in onResume, so it fires every time the screen comes back to the
     * foreground, not only when it is first created.
     */
    override fun onResume() {
        super.onResume()

        // Track screen
        viewModel.trackScreenViewed(currentStep = args.profileStep)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is released here to avoid holding on
        // to the destroyed views.
        _binding = null
    }
}
