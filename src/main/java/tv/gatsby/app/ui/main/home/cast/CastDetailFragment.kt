/*
 * Shows a cast member's detail as a list of sections, and turns the view model's events into
 * navigation, opening social accounts and error bars. The selected cast is copied from the
 * activity-scoped MainViewModel into this fragment's own view model in onCreate, so it is set
 * before any view is built. Section lists flow from the view model's sections into the adapter.
 * The adapter outlives view recreation, while the binding does not.
 */
package tv.gatsby.app.ui.main.home.cast

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import tv.gatsby.app.databinding.FragmentCastDetailBinding
import tv.gatsby.app.model.SocialAccountType
import tv.gatsby.app.ui.base.ui.BaseFragment
import tv.gatsby.app.ui.main.MainViewModel
import tv.gatsby.app.utils.extensions.safeNavigate

class CastDetailFragment : BaseFragment() {
    private val activityViewModel: MainViewModel by activityViewModels()
    private val viewModel: CastDetailViewModel by viewModels()
    private var _binding: FragmentCastDetailBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    private val binding get() = _binding!!

    private var detailAdapter: CastDetailAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.cast = activityViewModel.currentSelectedCast
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCastDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The RecyclerView being torn down drops its hold on the adapter, which the fragment keeps
        // for the next view.
        binding.castRecyclerView.adapter = null
        _binding = null
    }

    override fun initView() {
        // Built once per fragment instance and reused by each later view, with the base fragment's
        // scrollStateHolder passed in.
        if (detailAdapter == null)
            detailAdapter = CastDetailAdapter(
                viewModel.onSectionDataItemClickListener,
                scrollStateHolder
            )

        binding.castRecyclerView.adapter = detailAdapter
    }

    override fun bindViewModel() {
        // A null list is ignored, and the adapter keeps its current contents.
        viewModel.sections.observe(viewLifecycleOwner, { list ->
            list?.let { detailAdapter?.updateList(it) }
        })

        viewModel.goToMediumDetail.observe(viewLifecycleOwner, { item ->
            val direction = CastDetailFragmentDirections.actionCastDetailFragmentToMediumDetailFragment(item, item?.title ?: "")
            findNavController().safeNavigate(direction)
        })

        // Each social event ignores a null id and calls the same helper, differing only in the
        // account type.
        viewModel.openInstagramAccount.observe(viewLifecycleOwner, { instagramId ->
            instagramId?.let { openSocialAccount(it, SocialAccountType.Instagram) }
        })

        viewModel.openTwitterAccount.observe(viewLifecycleOwner, { twitterId ->
            twitterId?.let { openSocialAccount(it, SocialAccountType.Twitter) }
        })

        viewModel.openFacebookAccount.observe(viewLifecycleOwner, { facebookId ->
            facebookId?.let { openSocialAccount(it, SocialAccountType.Facebook) }
        })

        viewModel.openImdbAccount.observe(viewLifecycleOwner, { imdbId ->
            imdbId?.let { openSocialAccount(it, SocialAccountType.Imdb) }
        })

        viewModel.errorMessage.observe(viewLifecycleOwner, { message ->
            showErrorNotificationBar(message)
        })
    }
}
