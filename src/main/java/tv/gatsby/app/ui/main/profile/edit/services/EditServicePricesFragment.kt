/*
 * Lets the user edit service prices. onCreate passes the argument user to the view model, initView
 * attaches a single adapter that survives view recreation, and bindViewModel refreshes the rows on
 * every providers change. On each change it also writes the user's favoriteProviders into the
 * previous back stack entry under KEY_FAVORITE_PROVIDERS. A row tap reaches the view model, whose
 * showEditDialog event opens the price dialog here. Save sends the parsed number back through
 * updatePrice.
 */
package tv.gatsby.app.ui.main.profile.edit.services

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import tv.gatsby.app.R
import tv.gatsby.app.databinding.FragmentEditServicePricesBinding
import tv.gatsby.app.model.Provider
import tv.gatsby.app.ui.base.ui.BaseFragment
import tv.gatsby.app.ui.main.profile.edit.EditProfileFragment

/**
 * What the user pays for each favourite service of the region, with the total. Changed prices go
 * back to the edit profile screen as favorite_providers, which saves them.
 */
class EditServicePricesFragment : BaseFragment() {

    private val args: EditServicePricesFragmentArgs by navArgs()
    private val viewModel: EditServicePricesViewModel by viewModels()

    /**
     * Only valid between onCreateView and onDestroyView.
     */
    private var _binding: FragmentEditServicePricesBinding? = null
    private val binding get() = _binding!!

    private var pricesAdapter: EditServicePricesAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.user = args.user
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEditServicePricesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        // The adapter is kept in a field so a view rebuilt from the back stack reuses it. The
        // binding is new each time, so the adapter is reattached below.
        if (pricesAdapter == null) {
            pricesAdapter = EditServicePricesAdapter(viewModel.onProviderItemClickListener)
        }
        binding.servicesRecyclerView.adapter = pricesAdapter
        // The list is filled at once from the current value, in case providers were already loaded
        // before this view existed.
        viewModel.providers.value?.let { pricesAdapter?.updateList(it) }
    }

    override fun bindViewModel() {
        viewModel.providers.observe(viewLifecycleOwner) {
            // A null list is ignored, so neither the rows nor the previous screen are touched.
            it ?: return@observe
            pricesAdapter?.updateList(it)
            // This is written on every change rather than on exit, so the previous screen finds
            // the latest prices whenever it resumes. Nothing is written when there is no previous
            // entry.
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                EditProfileFragment.KEY_FAVORITE_PROVIDERS,
                viewModel.user?.favoriteProviders
            )
        }
        viewModel.showEditDialog.observe(viewLifecycleOwner) { it?.let { provider -> showEditDialog(provider) } }
    }

    private fun showEditDialog(provider: Provider) {
        val editText = EditText(requireContext()).apply {
            // Digits with an optional decimal point; without the signed flag a minus sign cannot
            // be typed.
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            // The current price is prefilled, and an empty field is shown when there is none.
            setText(provider.price?.toString() ?: "")
        }
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.edit_price)
            .setView(editText)
            .setPositiveButton(R.string.save) { _, _ ->
                // An empty or unreadable entry clears the price.
                viewModel.updatePrice(provider, editText.text.toString().toFloatOrNull())
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The kept adapter is detached from the old RecyclerView before the binding is dropped.
        _binding?.servicesRecyclerView?.adapter = null
        _binding = null
    }
}
