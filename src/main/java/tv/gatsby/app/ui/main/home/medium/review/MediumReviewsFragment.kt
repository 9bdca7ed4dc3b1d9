/*
 * Shows a paginated list of reviews for one medium and lets the user post, like, dislike, report
 * or delete them. onCreate asks MediumReviewsViewModel to load data from the navigation arguments.
 * initView builds the adapter once and wires up the send button and back handling, and
 * bindViewModel connects the view model's LiveData to the list, the adapter and the notification
 * bars. Each new data source replaces both the scroll listener and the data observer, so only the
 * latest source feeds the adapter. Reporting passes its details through the activity-scoped
 * MainViewModel before navigating to the feedback screen.
 */
package tv.gatsby.app.ui.main.home.medium.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import tv.gatsby.app.R
import tv.gatsby.app.databinding.FragmentMediumReviewsBinding
import tv.gatsby.app.model.MediumReview
import tv.gatsby.app.model.MediumType
import tv.gatsby.app.pagelist.realTime.BaseRealtimePaginationDataSource
import tv.gatsby.app.ui.base.ui.BaseFragment
import tv.gatsby.app.ui.main.MainViewModel
import tv.gatsby.app.utils.hideKeyboardFrom
import tv.gatsby.app.utils.recyclerView.PaginationRecyclerViewScrollListener

class MediumReviewsFragment : BaseFragment() {

    private var _binding: FragmentMediumReviewsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Kept across view recreation because initView creates it only when null; onDestroyView
     * detaches it from the RecyclerView but keeps the instance.
     */
    private var reviewsAdapter: MediumReviewsAdapter? = null

    /**
     * Removes the observer on the current source's data, so the next source emitted by dataSource
     * can detach the previous one.
     */
    private var removeDataObserver: (() -> Unit)? = null

    private val viewModel: MediumReviewsViewModel by viewModels()

    private val mainViewModel: MainViewModel by activityViewModels()

    private val args by navArgs<MediumReviewsFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called from onCreate rather than from a view callback, so loading starts once per
        // fragment instance and not again each time the view is rebuilt from the back stack.
        viewModel.loadData(args.mediumId, args.userId, args.mediumTitle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMediumReviewsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        if (reviewsAdapter == null) {
            reviewsAdapter = MediumReviewsAdapter(mediumReviewAdapterListener).apply {
                retryCallback = { viewModel.retry() }
            }
        }

        binding.reviewsRecyclerView.run {
            adapter = reviewsAdapter
            itemAnimator = DefaultItemAnimator().apply {
                supportsChangeAnimations = false
            }
        }

        binding.sendButton.setOnClickListener {
            // Null or empty text is sent as null, while whitespace-only text such as " " is passed
            // on unchanged.
            val review = binding.reviewEditText.text?.toString().let {
                if (it.isNullOrEmpty()) null
                else it
            }
            viewModel.sendReview(binding.ratingBar.rating, review)
            // The keyboard is hidden only for a rating above 0, so with a rating of 0 it stays
            // open whatever sendReview does.
            if (binding.ratingBar.rating > 0) {
                hideKeyboardFrom(requireContext(), it)
            }
        }

        // The callback is tied to this fragment's view lifecycle; on back it navigates up and then
        // signals the main view model to reload the last review.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().navigateUp()
            mainViewModel.reloadLastReview.call()
        }
    }

    override fun bindViewModel() {
        viewModel.dataSource.observe(viewLifecycleOwner) { source ->
            binding.reviewsRecyclerView.run {
                // Drops the listener bound to the previous source so scrolling no longer calls
                // loadMore on a stale source; this also removes any other scroll listeners on this
                // RecyclerView.
                clearOnScrollListeners()
                addOnScrollListener(
                    object : PaginationRecyclerViewScrollListener(layoutManager as LinearLayoutManager) {
                        override fun loadMoreItems() {
                            source.loadMore()
                        }

                        override fun loadBeforeItems() {
                            source.loadBefore()
                        }

                        override fun canLoadMore(): Boolean {
                            return source.canLoadMore()
                        }

                        override fun canLoadBefore(): Boolean {
                            return source.canLoadBefore()
                        }
                    }
                )
            }

            // Detaches the old source's data observer before observing the new one; otherwise both
            // sources could push lists into the same adapter.
            removeDataObserver?.invoke()
            // Captured once so the removal lambda targets exactly the owner used for observing.
            val owner = viewLifecycleOwner
            source.data.observe(owner) { data ->
                reviewsAdapter?.submitData(data)
            }
            removeDataObserver = { source.data.removeObservers(owner) }
        }

        viewModel.networkState.observe(viewLifecycleOwner) { networkState ->
            reviewsAdapter?.setNetworkState(networkState)
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) { errorMessage ->
            showErrorNotificationBar(errorMessage)
        }

        viewModel.successMessage.observe(viewLifecycleOwner) { successMessage ->
            showSuccessNotificationBar(successMessage)
        }

        // After a send the list jumps to the top and the inputs are reset, with the text cleared
        // and the rating set to 0.
        viewModel.finishedSendReview.observe(viewLifecycleOwner) {
            binding.reviewsRecyclerView.scrollToPosition(0)
            binding.reviewEditText.setText(null)
            binding.ratingBar.rating = 0
        }
    }

    private val mediumReviewAdapterListener = object : MediumReviewsAdapter.OnMediumReviewAdapterListener {
        override fun onClickLikeReview(review: MediumReview) {
            // doClickLikeAction runs on the object returned by clone() rather than on the review
            // the adapter passed in, and that object is what goes to the view model.
            val likedReview = review.clone().apply {
                doClickLikeAction()
            }
            viewModel.likeDislikeReview(likedReview)
        }

        override fun onClickDislikeReview(review: MediumReview) {
            val dislikedReview = review.clone().apply {
                doClickDislikeAction()
            }
            viewModel.likeDislikeReview(dislikedReview)
        }

        override fun onClickMoreReview(view: View, review: MediumReview) {
            showMoreOptionPopupMenu(view, review)
        }
    }

    private fun showMoreOptionPopupMenu(view: View, mediumReview: MediumReview) {
        val popupMenu = PopupMenu(requireContext(), view)
        popupMenu.menuInflater.inflate(R.menu.menu_review_option, popupMenu.menu)
        // For the user's own review the menu shows only delete; for anyone else's it shows only
        // report.
        val isCurrentUserReview = viewModel.userId == mediumReview.userId
        popupMenu.menu.findItem(R.id.action_report_review).isVisible = !isCurrentUserReview
        popupMenu.menu.findItem(R.id.action_delete_review).isVisible = isCurrentUserReview
        popupMenu.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.action_report_review -> {
                    showReportReviewAlertDialog(mediumReview)
                }

                R.id.action_delete_review -> {
                    showDeleteReviewAlertDialog(mediumReview)
                }
            }
            // Returning true marks every click as handled, including ids that match neither
            // branch.
            true
        }
        popupMenu.show()
    }

    private fun showReportReviewAlertDialog(mediumReview: MediumReview) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.report_review)
            .setMessage(R.string.report_review_alert_description)
            .setPositiveButton(R.string.report) { _, _ ->
                mainViewModel.feedbackInfo = mapOf(
                    "type" to MediumType.REVIEW.value,
                    "mediumId" to args.mediumId,
                    "reviewId" to mediumReview.uid,
                )
                // feedbackInfo is set before navigating and lives on the activity-scoped
                // MainViewModel, so it outlasts this fragment and stays available after the
                // navigation.
                showSendFeedbackFragment()
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun showSendFeedbackFragment() {
        findNavController().navigate(MediumReviewsFragmentDirections.actionMediumReviewsFragmentToSendFeedbackFragment2())
    }

    private fun showDeleteReviewAlertDialog(mediumReview: MediumReview) {
        // Deletion runs only from the positive button; the cancel button has a null listener and
        // just dismisses the dialog.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.delete_review)
            .setMessage(R.string.delete_review_alert_description)
            .setPositiveButton(R.string.delete) { _, _ ->
                viewModel.deleteReview(mediumReview)
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter before dropping the binding stops the retained adapter from
        // keeping the destroyed view's RecyclerView attached as an observer.
        _binding?.reviewsRecyclerView?.adapter = null
        _binding = null
    }
}
