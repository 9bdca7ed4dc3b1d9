/*
 * Shows a bottom sheet listing countries. The view model loads them once when the fragment is
 * created, and the list observer pushes each emitted list into SelectCountryAdapter. It then tells
 * the listener from the navigation args which country is selected. Row clicks go to the view
 * model's listener.
 */
package tv.gatsby.app.ui.main.profile.edit.countries

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.SimpleItemAnimator
import java.io.Serializable
import tv.gatsby.app.databinding.DialogFragmentSelectCountryBinding
import tv.gatsby.app.model.Country
import tv.gatsby.app.ui.base.ui.BaseBottomSheetDialogFragment

class SelectCountryDialogFragment : BaseBottomSheetDialogFragment() {

    private var _binding: DialogFragmentSelectCountryBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private val args: SelectCountryDialogFragmentArgs by navArgs()
    private val viewModel: SelectCountryViewModel by viewModels()

    private lateinit var countryAdapter: SelectCountryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, not when the view is built, so recreating only the view does not load
        // again.
        viewModel.loadCountries()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogFragmentSelectCountryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive while the fragment
        // lives on.
        _binding = null
    }

    override fun initView() {

        countryAdapter = SelectCountryAdapter(viewModel.onSelectCountryListener)
        // Turning off change animations redraws a rebound row in place, without a crossfade.
        binding.countriesRecyclerView.apply {
            adapter = countryAdapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

    }

    override fun bindViewModel() {
        viewModel.countries.observe(viewLifecycleOwner) {
            it ?: return@observe
            countryAdapter.updateList(it)
            // Runs on every non-null emission and passes the first selected country, or null when
            // none is selected.
            args.selectCountryListener?.onSelectCountry(it.firstOrNull { country -> country.isSelected })
        }
    }

    interface OnSelectCountryDialogListener : Serializable {
        fun onSelectCountry(country: Country?)
    }

}
