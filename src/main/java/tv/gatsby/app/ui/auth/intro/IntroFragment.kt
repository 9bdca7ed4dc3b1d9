/*
 * First screen of the auth flow: it inflates its view binding, sends register to the
 * profile-services destination and login to get-started, and logs a screen view on each resume.
 */
package tv.gatsby.app.ui.auth.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import tv.gatsby.app.databinding.FragmentIntroBinding
import tv.gatsby.app.ui.base.ui.BaseFragment
import tv.gatsby.app.utils.extensions.safeNavigate

class IntroFragment : BaseFragment() {
    private var _binding: FragmentIntroBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private val viewModel by viewModels<IntroViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                                       savedInstanceState: Bundle?): View? {
        _binding = FragmentIntroBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun bindViewModel() {
    }

    override fun initView() {
        binding.registerButton.setOnClickListener{
            findNavController().safeNavigate(IntroFragmentDirections.actionIntroFragmentToProfileServicesFragment())
        }
        binding.loginButton.setOnClickListener{
            findNavController().safeNavigate(IntroFragmentDirections.actionIntroFragmentToGetStartedFragment())
        }
    }

    override fun onResume() {
        super.onResume()
        // Called in onResume, so returning here from a later screen is tracked again.
        viewModel.trackScreenViewed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the fragment, which can outlive its view, stops holding the old
        // view tree.
        _binding = null
    }

}
