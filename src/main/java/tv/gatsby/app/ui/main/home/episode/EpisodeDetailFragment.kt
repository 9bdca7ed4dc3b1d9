/*
 * Shows one episode's details by copying the navigation arguments into the view model, whose
 * section list feeds an EpisodeDetailAdapter in the recycler view. Observers tied to the view
 * lifecycle open a chosen source and record an analytics event, navigate to feedback, and show
 * errors. The adapter outlives the view, while the binding is cleared when the view is destroyed.
 */
package tv.gatsby.app.ui.main.home.episode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import tv.gatsby.app.databinding.FragmentEpisodeDetailBinding
import tv.gatsby.app.ui.base.ui.BaseFragment
import tv.gatsby.app.utils.analytics.Segment
import tv.gatsby.app.utils.extensions.safeNavigate

class EpisodeDetailFragment : BaseFragment() {
    private var _binding: FragmentEpisodeDetailBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    private val viewModel: EpisodeDetailViewModel by viewModels()
    private val args: EpisodeDetailFragmentArgs by navArgs()
    private var detailAdapter: EpisodeDetailAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done in onCreate, which runs before onCreateView, so both values are set before any view
        // exists.
        viewModel.medium = args.medium
        viewModel.episode = args.episode
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = FragmentEpisodeDetailBinding.inflate(inflater, container, false).run {
        _binding = this
        root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter lets the retained adapter drop its link to the destroyed
        // RecyclerView.
        _binding?.detailRecyclerView?.adapter = null
        _binding = null
    }

    override fun initView() {
        // Created only once, so a recreated view reuses the same adapter and its current list.
        if (detailAdapter == null)
            detailAdapter = EpisodeDetailAdapter(viewModel.onSectionItemListener, scrollStateHolder)

        binding.detailRecyclerView.adapter = detailAdapter
    }


    override fun bindViewModel() {
        viewModel.sections.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            detailAdapter?.updateList(it)
        }

        viewModel.selectSource.observe(viewLifecycleOwner) {
            if (it == null)
                return@observe
            // The tracking map uses null-safe lookups, so the service, title or category may be
            // sent as null.
            openLink(it, viewModel.region)
            Segment.trackEvent(
                    Segment.EventName.SERVICES_CLICKED, mapOf(
                        "service" to it.provider?.clearName,
                        "title" to args.medium?.title,
                        "category" to args.medium?.type)
            )
        }

        viewModel.goToFeedback.observe(viewLifecycleOwner) {
            // The emitted value is ignored, so every emission triggers the navigation.
            findNavController().safeNavigate(EpisodeDetailFragmentDirections.actionEpisodeDetailFragmentToSendFeedbackFragment2())
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) { showErrorNotificationBar(it) }
    }
}
