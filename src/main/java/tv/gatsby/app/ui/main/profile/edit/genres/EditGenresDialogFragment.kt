/*
 * A bottom sheet where the user picks genres and hands the chosen ids back to the screen that
 * opened it. onCreate passes the navigation argument user to the view model before any view
 * exists. initView fills the adapter with placeholder genres, which bindViewModel later replaces
 * with the view model's genres list. The done button writes the selected ids into the previous
 * back stack entry's saved state and then dismisses.
 */
package tv.gatsby.app.ui.main.profile.edit.genres

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import java.util.Collections
import tv.gatsby.app.R
import tv.gatsby.app.databinding.DialogFragmentEditGenresBinding
import tv.gatsby.app.model.Genre
import tv.gatsby.app.ui.base.ui.BaseBottomSheetDialogFragment
import tv.gatsby.app.utils.extensions.stringValue
import tv.gatsby.app.utils.recyclerView.SpaceMarginItemDecoration

class EditGenresDialogFragment: BaseBottomSheetDialogFragment() {
    //region Properties
    private var _binding: DialogFragmentEditGenresBinding? = null
    /**
     * Throws if it is read outside the window between onCreateView and onDestroyView, because
     * _binding is null at those times.
     */
    private val binding get() = _binding!!

    private lateinit var genreAdapter: GenreAdapter

    private val viewModel: EditGenresViewModel by viewModels()

    private val args: EditGenresDialogFragmentArgs by navArgs()
    //endregion

    //region LifeCycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.user = args.user
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogFragmentEditGenresBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackScreenViewed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
    //endregion

    //region Business Logic
    override fun initView() {
        genreAdapter =
            GenreAdapter(viewModel.onGenreItemClickListener).apply {
                // The adapter shows GENRE_SKELETON_COUNT copies of one empty Genre until the real
                // list arrives.
                updateList(Collections.nCopies(GENRE_SKELETON_COUNT, Genre()))
            }

        binding.recyclerView.apply {
            adapter = genreAdapter
            // A row-direction flexbox lays the genre items out side by side.
            layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW)
            addItemDecoration(
                SpaceMarginItemDecoration(
                    resources.getDimensionPixelOffset(R.dimen.padding_4)
                )
            )
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        binding.apply {
            cancelButton.setOnClickListener {
                dismiss()
            }
            doneButton.setOnClickListener {
                // Ids are deduplicated, so a genre selected twice is returned once.
                val selectedGenres = viewModel.selectedGenres.mapNotNull { it.uid }.distinct()
                // With no previous entry, nothing is written, but the sheet is still dismissed.
                val backStackEntry = findNavController().previousBackStackEntry
                val preference = backStackEntry?.savedStateHandle
                // The opening destination reads the list of ids under the key "selected_genres".
                preference?.set("selected_genres", selectedGenres)
                dismiss()
            }
        }
    }

    override fun bindViewModel() {
        viewModel.apply {
            errorMessage.observe(viewLifecycleOwner) { message ->
                message.stringValue(resources)
                    ?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
            }

            genres.observe(viewLifecycleOwner) {
                // A null emission leaves the placeholders or the last list in place.
                it?.let { list -> genreAdapter.updateList(list) }
            }

            isEditable.observe(viewLifecycleOwner) {
                // A null value counts as not editable, so the done button stays disabled.
                binding.doneButton.isEnabled = it == true
            }
        }
    }
    //endregion

    companion object {
        /**
         * The number of placeholder items shown while genres are loading.
         */
        const val GENRE_SKELETON_COUNT = 30
    }
}
