package tv.gatsby.app.ui.main.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import tv.gatsby.app.R
import tv.gatsby.app.databinding.FragmentSearchBinding
import tv.gatsby.app.ui.base.ui.BaseFragment
import tv.gatsby.app.ui.main.search.media.SearchMediaFragment
import tv.gatsby.app.ui.main.search.user.SearchUserFragment

/**
 * The Search tab: page 0 searches media (SearchMediaFragment), page 1 users (SearchUserFragment).
 */
class SearchFragment : BaseFragment() {

    /**
     * Only valid between onCreateView and onDestroyView.
     */
    private var _binding: FragmentSearchBinding? = null
    private val binding get() = _binding!!

    private val viewModel: SearchViewModel by viewModels()

    /** Kept so a page asked for before the view exists is shown once it does. */
    private var pageIndex = 0

    private val pageTitles = listOf(R.string.search_media, R.string.search_users)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        binding.searchViewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = pageTitles.size

            override fun createFragment(position: Int): Fragment =
                if (position == 0) SearchMediaFragment() else SearchUserFragment()
        }
        TabLayoutMediator(binding.searchTabLayout, binding.searchViewPager) { tab, position ->
            tab.setText(pageTitles[position])
        }.attach()
        binding.searchViewPager.setCurrentItem(pageIndex, false)
    }

    fun setPageIndex(index: Int) {
        pageIndex = index
        _binding?.searchViewPager?.currentItem = index
    }

    override fun onResume() {
        super.onResume()
        showActionBar(false)
        viewModel.trackScreenViewed()
    }

    override fun onDestroyView() {
        // The adapter holds this fragment; dropping it lets the pages go with the view.
        binding.searchViewPager.adapter = null
        super.onDestroyView()
        _binding = null
    }
}
