/*
 * Shows seasons and their episodes in a bottom sheet, seeded from the activity-scoped
 * MainViewModel's selected episodes and watched ids when the dialog is built. Both adapters hand
 * clicks to EpisodesViewModel through its listeners, and its LiveData then refreshes the two lists
 * and closes the sheet when goToEpisodeDetail emits. When the fragment is destroyed, the chosen
 * episode and watched ids are copied back to MainViewModel.
 */
package tv.gatsby.app.ui.main.home.episode

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.SimpleItemAnimator
import tv.gatsby.app.databinding.DialogFragmentEpisodesBinding
import tv.gatsby.app.ui.base.ui.BaseBottomSheetDialogFragment
import tv.gatsby.app.ui.main.MainViewModel

class EpisodesDialogFragment : BaseBottomSheetDialogFragment() {
    private var _binding: DialogFragmentEpisodesBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private val viewModel: EpisodesViewModel by viewModels()
    private val activityViewModel: MainViewModel by activityViewModels()
    private val args: EpisodesDialogFragmentArgs by navArgs()
    private lateinit var seasonAdapter: EpisodeSeasonAdapter
    private lateinit var episodeAdapter: EpisodeAdapter

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Runs before onCreateView, so the data is requested before any view or observer exists.
        viewModel.loadData(
            activityViewModel.selectedEpisodes.value,
            activityViewModel.watchedEpisodeIds.value
        )
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogFragmentEpisodesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Because this copy happens for every dismissal, closing via the close button passes null
        // back, while leaving through an episode passes whatever EpisodesViewModel recorded.
        activityViewModel.selectedEpisode.value = viewModel.selectedEpisode
        activityViewModel.watchedEpisodeIds.value = viewModel.watchedEpisodeIds
    }

    override fun initView() {
        with(binding) {
            titleTextView.text = args.medium?.title

            seasonAdapter = EpisodeSeasonAdapter(viewModel.onSeasonClickListener)
            seasonsRecyclerView.adapter = seasonAdapter

            episodeAdapter = EpisodeAdapter(viewModel.onEpisodeClickListener)
            episodesRecyclerView.adapter = episodeAdapter
            (episodesRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

            closeButton.setOnClickListener {
                // Cleared before dismiss so that onDestroy reports no selection to MainViewModel.
                viewModel.selectedEpisode = null
                dismiss()
            }
        }
    }

    override fun bindViewModel() {
        with(viewModel) {
            seasons.observe(viewLifecycleOwner) {
                it?.let {
                    seasonAdapter.updateList(it)
                }
            }

            selectedEpisodes.observe(viewLifecycleOwner) {
                it?.let {
                    episodeAdapter.updateList(it)
                }
            }

            goToEpisodeDetail.observe(viewLifecycleOwner) {
                // The emitted value is ignored; any emission closes the sheet.
                dismiss()
            }
        }
    }
}
