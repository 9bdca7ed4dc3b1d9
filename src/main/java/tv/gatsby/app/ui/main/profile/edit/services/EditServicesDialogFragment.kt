/*
 * Bottom-sheet dialog for editing the user's services through EditServicesViewModel, seeded with
 * the user from the navigation arguments. The view model's providers, errorMessage and
 * isEnabledDone streams drive the list, toasts and Done button. On Done the services are saved,
 * the dialog closes, and the favorite and interested providers go back to the previous screen.
 */
package tv.gatsby.app.ui.main.profile.edit.services

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.SimpleItemAnimator
import tv.gatsby.app.R
import tv.gatsby.app.databinding.DialogFragmentEditServicesBinding
import tv.gatsby.app.ui.base.ui.BaseBottomSheetDialogFragment
import tv.gatsby.app.ui.profileSetup.services.ProfileProvidersAdapter
import tv.gatsby.app.utils.recyclerView.SpaceMarginItemDecoration

class EditServicesDialogFragment : BaseBottomSheetDialogFragment() {

    private val viewModel: EditServicesViewModel by viewModels()
    private val args: EditServicesDialogFragmentArgs by navArgs()
    private var _binding: DialogFragmentEditServicesBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, while _binding is null.
     */
    private val binding get() = _binding!!
    private lateinit var providersAdapter: ProfileProvidersAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate rather than with the view, so it happens once per fragment instance and
        // not on each view recreation.
        viewModel.user = args.user
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogFragmentEditServicesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackScreenViewed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }

    override fun initView() {
        providersAdapter = ProfileProvidersAdapter(viewModel.onProfileProviderSelectionListener)
        binding.servicesRecyclerView.apply {
            adapter = providersAdapter
            addItemDecoration(
                SpaceMarginItemDecoration(resources.getDimensionPixelOffset(R.dimen.padding_8))
            )

            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        binding.cancelButton.setOnClickListener {
            dismiss()
        }

        binding.doneButton.setOnClickListener {
            viewModel.updateProfileServices()
            dismiss()
            // Results go under the keys favorite_providers and interested_providers for the
            // previous entry to read; with no previous entry, nothing is passed back.
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "favorite_providers",
                viewModel.user?.favoriteProviders
            )
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "interested_providers",
                viewModel.user?.interestProviders
            )
        }
    }

    override fun bindViewModel() {
        viewModel.providers.observe(viewLifecycleOwner) {
            providersAdapter.updateList(it)
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            it?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
        }
        viewModel.isEnabledDone.observe(viewLifecycleOwner) {
            // A null value counts as false, so the button stays disabled until the view model
            // emits true.
            binding.doneButton.isEnabled = it == true
        }
    }
}
