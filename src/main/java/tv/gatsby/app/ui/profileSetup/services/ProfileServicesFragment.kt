/*
 * Runs the profile-setup step where providers are chosen, linking a view model's LiveData to a
 * RecyclerView and a continue button. onCreateView inflates the binding. initView builds the
 * adapter around the view model's listener, and bindViewModel observes the provider list, button
 * state, errors and navigation events. bindViewModel needs initView to have run first, because
 * servicesAdapter is lateinit.
 */
package tv.gatsby.app.ui.profileSetup.services

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.SimpleItemAnimator
import tv.gatsby.app.R
import tv.gatsby.app.databinding.FragmentProfileServicesBinding
import tv.gatsby.app.ui.base.ui.BaseFragment
import tv.gatsby.app.utils.extensions.safeNavigate
import tv.gatsby.app.utils.extensions.stringValue
import tv.gatsby.app.utils.recyclerView.SpaceMarginItemDecoration

class ProfileServicesFragment : BaseFragment() {

    private var _binding: FragmentProfileServicesBinding? = null
    /**
     * This throws if read before onCreateView or after onDestroyView, since _binding is null
     * outside the view's lifetime.
     */
    private val binding: FragmentProfileServicesBinding get() = _binding!!
    private val viewModel: ProfileServicesViewModel by viewModels()
    private lateinit var servicesAdapter: ProfileProvidersAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentProfileServicesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackScreenViewed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference stops the fragment from holding on to the destroyed view tree.
        _binding = null
    }

    override fun initView() {
        servicesAdapter = ProfileProvidersAdapter(viewModel.onProfileProviderSelectionListener)
        binding.servicesRecyclerView.run {
            adapter = servicesAdapter

            addItemDecoration(
                SpaceMarginItemDecoration(
                    space = resources.getDimensionPixelOffset(R.dimen.padding_8)
                )
            )

            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        binding.continueButton.setOnClickListener {
            viewModel.goToNextStep()
        }
    }

    override fun bindViewModel() {
        // Each emitted list replaces the adapter's contents. Because observation is tied to
        // viewLifecycleOwner, updates stop once the view is destroyed.
        viewModel.providers.observe(viewLifecycleOwner) {
            servicesAdapter.updateList(it)
        }
        viewModel.isContinueEnabled.observe(viewLifecycleOwner) {
            binding.continueButton.isEnabled = it
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            showErrorNotificationBar(it.stringValue(resources))
        }
        // Each emission of goToNext moves to the recently-watched step through safeNavigate.
        viewModel.goToNext.observe(viewLifecycleOwner) {
            val action =
                ProfileServicesFragmentDirections.actionProfileServicesFragmentToProfileRecentlyWatchedFragment()
            findNavController().safeNavigate(action)
        }
    }
}
