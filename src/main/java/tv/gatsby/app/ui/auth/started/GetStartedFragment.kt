/*
 * Runs the entry screen where the user picks Google, Facebook, email sign-in or email
 * registration. initView styles the sign-up label and wires the four buttons; bindViewModel turns
 * the view model's LiveData into error bars, progress, activity launches and button resets. Each
 * button disables itself when tapped to block repeat taps. The social buttons come back when
 * isProcessing turns false, and the email buttons come back in onResume. Google results return
 * through an activity-result launcher, Facebook results through onActivityResult, and a successful
 * route starts another activity and finishes the host.
 */
package tv.gatsby.app.ui.auth.started

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import tv.gatsby.app.R
import tv.gatsby.app.databinding.FragmentGetStartedBinding
import tv.gatsby.app.ui.base.ui.BaseFragment
import tv.gatsby.app.ui.main.MainActivity
import tv.gatsby.app.ui.profileSetup.ProfileSetupActivity
import tv.gatsby.app.utils.extensions.gone
import tv.gatsby.app.utils.extensions.safeNavigate
import tv.gatsby.app.utils.extensions.visible

class GetStartedFragment : BaseFragment() {

    private var _binding: FragmentGetStartedBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    private val viewModel: GetStartedViewModel by viewModels()

    /**
     * Registered as a property initializer so it exists before the fragment is created, as the
     * result API requires; the result's intent data goes straight to the view model.
     */
    private val googleActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            viewModel.handleGoogleSignInResult(result.data)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGetStartedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        with(binding) {
            val signUpButtonTextBuilder = SpannableStringBuilder()
            val blueColor =
                ResourcesCompat.getColor(resources, R.color.colorPrimary, context?.theme)
            val blueSpan = ForegroundColorSpan(blueColor)
            signUpButtonTextBuilder.apply {
        	    // start is taken before the append so the span covers exactly the register text;
        	    // for an eight-character string it spans 0 to 8.
        	    val start = length
        	    append(getString(R.string.register))
        	    // The span is exclusive at its end, so the space and email text appended later
        	    // stay uncolored.
        	    setSpan(blueSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        		}
            signUpButtonTextBuilder.append(" ").append(getString(R.string.with_email))
            signUpButton.text = signUpButtonTextBuilder
            signInWithGoogleButton.setOnClickListener {
                // Stays disabled until isProcessing reports a non-true value.
                it.isEnabled = false
                viewModel.signInWithGoogle()
            }
            signInWithFacebookButton.setOnClickListener {
                it.isEnabled = false
                viewModel.signInWithFacebook(this@GetStartedFragment)
            }
            signInWithEmailButton.setOnClickListener {
                it.isEnabled = false
                findNavController().safeNavigate(
                    GetStartedFragmentDirections.actionGetStartedFragmentToSignInFragment()
                )
            }
            signUpButton.setOnClickListener {
                // Re-enabled only in onResume, so it is usable again when the user returns here.
                it.isEnabled = false
                findNavController().safeNavigate(
                	GetStartedFragmentDirections.actionGetStartedFragmentToSignUpFragment()
                )
            }
        }
    }

    override fun bindViewModel() {
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            showErrorNotificationBar(it)
        }

        viewModel.goToMain.observe(viewLifecycleOwner) {
            startActivity(MainActivity.getIntentForMainActivity(requireContext()))
            activity?.finish()
        }

        viewModel.goToProfileSetup.observe(viewLifecycleOwner) {
            // A null value launches nothing.
            it?.run {
            	startActivity(
            		ProfileSetupActivity.getIntentForProfileSetupActivity(
            			requireContext(),
            			this
            		)
            	)
            	activity?.finish()
            }
        }

        viewModel.isProcessing.observe(viewLifecycleOwner) {
            // Only true shows the progress bar; false or null hides it and re-enables both social
            // buttons.
            if (it == true) binding.progressBar.visible() else {
                binding.progressBar.gone()
                binding.signInWithGoogleButton.isEnabled = true
                binding.signInWithFacebookButton.isEnabled = true
            }
        }

        viewModel.launchGoogleLogin.observe(viewLifecycleOwner) {
            // If the client or its sign-in intent is null, this event launches nothing.
            viewModel.googleSignInClient?.run {
                signInIntent?.let { googleActivityLauncher.launch(it) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.signInWithEmailButton.isEnabled = true
        binding.signUpButton.isEnabled = true
        showActionBar(false)
        viewModel.trackScreenViewed()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result is passed on with its request code; the view model decides what to do with
        // it.
        viewModel.handleFacebookSignInResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references, since the fragment can outlive its view.
        _binding = null
    }
}
