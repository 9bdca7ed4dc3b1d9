/*
 * Runs a user search screen: text typed in the search view is debounced and passed to the view
 * model, and the fragment renders what the view model publishes. That includes result lists,
 * network status, "people you may know" sections, errors and navigation to a profile. The call
 * order is onCreate, then initView and bindViewModel, and it matters. onCreate sets the
 * repository's location-access flag and starts loading, initView wires the query flow, adapters
 * and pull-to-refresh, and bindViewModel observes LiveData tied to the view lifecycle. Location
 * flows from getUserLocation, which builds locationRequest and asks permission, to
 * updateUserLocation, which requests updates, to a callback that hands a single fix back to the
 * view model.
 */
package tv.gatsby.app.ui.main.search.user

import android.graphics.Typeface
import android.os.Bundle
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

import tv.gatsby.app.R
import tv.gatsby.app.databinding.FragmentSearchUserBinding
import tv.gatsby.app.ui.base.ui.BaseFragment
import tv.gatsby.app.ui.main.search.SearchFragmentDirections
import tv.gatsby.app.utils.api.Status
import tv.gatsby.app.utils.extensions.gone
import tv.gatsby.app.utils.extensions.invisible
import tv.gatsby.app.utils.extensions.getQueryTextChangeStateFlow
import tv.gatsby.app.utils.extensions.safeNavigate
import tv.gatsby.app.utils.extensions.visible

class SearchUserFragment : BaseFragment() {

    private val viewModel: SearchUserViewModel by viewModels()

    /**
     * Both adapters live on the fragment rather than the view, so they outlive view recreation and
     * are reattached by initView instead of rebuilt.
     */
    private var userAdapter: SearchUserAdapter? = null

    private lateinit var fusedLocationClient: FusedLocationProviderClient

    private var _binding: FragmentSearchUserBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private var peopleMayYouKnowAdapter: PeopleMayYouKnowAdapter? = null
    private lateinit var locationRequest: LocationRequest

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // The callback unregisters itself on the first result, so each request delivers one
            // location to the view model, not a stream.
            fusedLocationClient.removeLocationUpdates(this)
            viewModel.updateUserLocation(locationResult.lastLocation)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())

        viewModel.run {
            // The access flag is set before searchData so that the first load already knows
            // whether location may be used.
            userRepository.allowedAccess = hasLocationPermission()
            searchData()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSearchUserBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackScreenViewed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapters outlive the view, so they are detached here to let the old RecyclerViews
        // and their views be released.
        _binding?.peopleRecyclerView?.adapter = null
        _binding?.userRecyclerView?.adapter = null
        _binding = null
    }

    override fun initView() {

        viewLifecycleOwner.lifecycleScope.launch {
            // Emits only after 800 ms without typing; typing "a", "an", "ann" in quick succession
            // sends just "ann", and distinctUntilChanged drops a key equal to the one sent before.
            binding.searchView.getQueryTextChangeStateFlow()
                .debounce(800)
                .distinctUntilChanged()
                .flowOn(Dispatchers.Default)
                .collect { key ->
                    // Only react while the view still exists
                    _binding?.apply {
                        emptyDataTextView.gone()
                        userRecyclerView.visible()
                        viewModel.updateSearchKey(key)
                    }
                }
        }

        // Created only once per fragment instance; a recreated view gets the same adapter and its
        // list.
        if (peopleMayYouKnowAdapter == null) {
            peopleMayYouKnowAdapter = PeopleMayYouKnowAdapter(
                viewModel.onPeopleMayYouKnowClickListener,
                scrollStateHolder
            )
        }
        binding.peopleRecyclerView.adapter = peopleMayYouKnowAdapter

        if (userAdapter == null) userAdapter =
            SearchUserAdapter(viewModel.onUserClickListener)
        binding.userRecyclerView.adapter = userAdapter

        binding.run {
            // A refresh hides the empty message up front; the EMPTY status shows it again if the
            // refreshed data is still empty.
            swipeRefreshLayout.setOnRefreshListener {
                viewModel.refresh()
                emptyDataTextView.gone()
                userRecyclerView.visible()
            }
        }

        initEmptyTextView()
    }

    override fun bindViewModel() {
        viewModel.run {
            items.observe(viewLifecycleOwner) {
                userAdapter?.submitList(it)
            }

            networkState.observe(viewLifecycleOwner) {
                userAdapter?.setNetworkState(it)
                // Only these three statuses stop the refresh spinner; any other status leaves the
                // spinner and the visibility as they are.
                when (it.status) {
                    Status.FAILED -> {
                        binding.swipeRefreshLayout.isRefreshing = false
                        showErrorNotificationBar(it.msg)
                    }
                    Status.EMPTY -> {
                        binding.apply {
                            swipeRefreshLayout.isRefreshing = false
                            emptyDataTextView.visible()
                            userRecyclerView.invisible()
                        }
                    }

                    Status.INITIAL_LOADED -> {
                        binding.apply {
                            swipeRefreshLayout.isRefreshing = false
                            emptyDataTextView.gone()
                            userRecyclerView.visible()
                        }
                    }
                    else -> {

                    }
                }
            }

            errorMessage.observe(viewLifecycleOwner) { message ->
                showErrorNotificationBar(message)
            }

            sections.observe(viewLifecycleOwner) { sectionList ->
                sectionList?.let {
                    peopleMayYouKnowAdapter?.updateList(it)
                }
            }

            goToUserProfile.observe(viewLifecycleOwner) {
                it?.let {
                    // Passes both the username and the whole user object as navigation arguments
                    // to the other-profile destination.
                    val action =
                        SearchFragmentDirections.actionSearchFragmentToNavOtherProfile(it.username, it)
                    findNavController().safeNavigate(action)
                }
            }

            getUserLocation.observe(viewLifecycleOwner) {
                // Asks for high-accuracy fixes every 10 000 ms, accepting them as often as every 5
                // 000 ms. It must run before updateUserLocation, since locationRequest is
                // lateinit.
                locationRequest =
                    LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10000)
                        .setMinUpdateIntervalMillis(5000).build()
                askLocationPermission()
            }
        }
    }

    override fun updateUserLocation() {
        // Callbacks arrive on the main looper, so the view model is updated on the main thread.
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
    }

    private fun initEmptyTextView() {
        val emptyText = getString(R.string.empty_search_user_text)
        val boldText = getString(R.string.no_result)
        val spannableString = SpannableString(emptyText).apply {
            // Bolds the first boldText.length characters of emptyText, so the empty text is
            // expected to start with the no-result string. For example, if that string has 9
            // characters, indices 0 to 8 are bold, and a boldText longer than emptyText makes
            // setSpan throw.
            setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                boldText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        binding.emptyDataTextView.text = spannableString
    }
}
