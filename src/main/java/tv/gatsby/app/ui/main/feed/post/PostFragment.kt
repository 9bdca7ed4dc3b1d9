/*
 * Shows a vertically paged, snapping list of posts and turns the view model's events into list
 * edits, dialogs and overridable navigation hooks. initView creates the adapter and snap helper,
 * and bindViewModel wires the observers; both reach the list only through postRecyclerView, so it
 * must be assigned before they run. Phone tilt, read by a sensor listener that is active only
 * between onResume and onPause, and configuration changes both hide the activity's bottom
 * navigation in landscape and forward the orientation to onChangedDeviceOrientation. Video
 * playback is paused on pause, resumed on resume and all players are released on destroy.
 */
package tv.gatsby.app.ui.main.feed.post

import android.app.AlertDialog
import android.content.res.Configuration
import android.hardware.SensorManager
import android.view.OrientationEventListener
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import tv.gatsby.app.R
import tv.gatsby.app.model.Medium
import tv.gatsby.app.model.Post
import tv.gatsby.app.model.UpdatePostDataType
import tv.gatsby.app.model.User
import tv.gatsby.app.ui.base.ui.BaseFragment
import tv.gatsby.app.ui.main.MainActivity
import tv.gatsby.app.ui.main.MainViewModel
import tv.gatsby.app.utils.api.Status
import tv.gatsby.app.utils.binding.player.PlayerViewBindingAdapter
import tv.gatsby.app.utils.extensions.gone
import tv.gatsby.app.utils.extensions.visible
import tv.gatsby.app.utils.recyclerView.PaginationRecyclerViewScrollListener

/**
 * Open so a concrete screen can supply the view, override viewModel and fill in the empty hooks,
 * which do nothing here.
 */
open class PostFragment : BaseFragment() {

    open val viewModel by viewModels<PostViewModel>()
    /**
     * Scoped to the activity, so its goToUserProfile events can come from outside this fragment
     * and still reach goToUserProfile below.
     */
    val activityViewModel by activityViewModels<MainViewModel>()

    /**
     * Null until something assigns it; every use goes through a safe call, so an unassigned list
     * is silently left unwired.
     */
    var postRecyclerView: RecyclerView? = null
    /**
     * Lives on the fragment rather than the view, and initView builds it only when null, so paged
     * data and playing indices survive a view rebuild.
     */
    private var postAdapter: PostAdapter? = null

    /**
     * Lazy, so context is read on the first onResume, when the fragment is attached.
     */
    private val orientationEventListener by lazy {
        object : OrientationEventListener(context, SensorManager.SENSOR_DELAY_NORMAL) {
            override fun onOrientationChanged(orientation: Int) {

                // Reported when the device lies flat and no tilt can be measured.
                if (orientation == ORIENTATION_UNKNOWN) {
                    // Can't get information
                    return
                }

                when {
                    // Angles in neither window, such as 40 or 200, match no branch, so the last
                    // applied layout stays until the phone clearly turns.
                    isLandscape(orientation) -> {
                        val activity = activity as? MainActivity
                        activity?.bottomNavigation?.gone()
                        onChangedDeviceOrientation(Configuration.ORIENTATION_LANDSCAPE)
                    }
                    isPortrait(orientation) -> {
                        val activity = activity as? MainActivity
                        activity?.bottomNavigation?.visible()
                        onChangedDeviceOrientation(Configuration.ORIENTATION_PORTRAIT)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Enabled only while resumed so sensor callbacks stop once the screen is hidden.
        orientationEventListener.enable()

        PlayerViewBindingAdapter.playAndPauseCurrentPlayingVideo()
    }

    override fun onPause() {
        super.onPause()
        orientationEventListener.disable()
        PlayerViewBindingAdapter.pauseCurrentPlayingVideo()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tied to onDestroy rather than the view's lifetime, so players outlive a view rebuild and
        // are released only when the fragment goes.
        PlayerViewBindingAdapter.releaseAllPlayers()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Any value other than landscape, including undefined, shows the bottom navigation.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                val activity = activity as? MainActivity
                activity?.bottomNavigation?.gone()
            }
            else -> {
                val activity = activity as? MainActivity
                activity?.bottomNavigation?.visible()
            }
        }

        // Runs alongside the sensor path, so a subclass may receive the same orientation twice for
        // one turn.
        onChangedDeviceOrientation(newConfig.orientation)
    }

    /**
     * Receives a Configuration.ORIENTATION_* constant from either the sensor listener or
     * onConfigurationChanged.
     */
    open fun onChangedDeviceOrientation(deviceOrientation: Int) {

    }

    override fun initView() {
        if (postAdapter == null) {
            postAdapter = PostAdapter(viewModel.onPostItemClickListener).apply {
                retryCallback = {
                    viewModel.retry()
                }
            }
        }

        // Change animations are turned off so an in-place updateItemAt redraws the item without a
        // crossfade.
        postRecyclerView?.apply {
            adapter = postAdapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        // A list accepts only one fling listener, so attaching a second helper to the same view
        // throws; initView must run once per view.
        PagerSnapHelper().attachToRecyclerView(postRecyclerView)
    }

    override fun bindViewModel() {
        viewModel.apply {
            // Observe paging data source
            dataSource.observe(viewLifecycleOwner) {

                // Config recycler view to asynchronously fetch more items
                postRecyclerView?.apply {

                    // Make sure old listeners are removed
                    clearOnScrollListeners()

                    // Requires a LinearLayoutManager; any other layout manager makes this cast
                    // throw.
                    val layoutManager = layoutManager as LinearLayoutManager

                    // Observe data and lazy loading
                    addOnScrollListener(object : PaginationRecyclerViewScrollListener(layoutManager) {
                        // Calls go to the data source emitted by this observer; a new source
                        // clears and replaces the listener.
                        override fun loadMoreItems() = it.loadMore()
                        override fun loadBeforeItems() = it.loadBefore()
                        override fun canLoadMore() = it.canLoadMore()
                        override fun canLoadBefore() = it.canLoadBefore()
                    })

                }

                // Observe paging livedata
                it.data.observe(viewLifecycleOwner) { data ->
                    if (data != null) {
                        // The adapter gets the list first, then the hook sees the same posts.
                        postAdapter?.submitData(data)
                        onNotifyDataChanged(data)
                    }
                }
            }

            // Observe network state to notify for adapter
            networkState.observe(viewLifecycleOwner) {

                postAdapter?.setNetworkState(it)

                // Make sure to stop refreshing or loading refreshing indicator
                when (it.status) {
                    // FAILED, EMPTY and INITIAL_LOADED end the refresh indicator; other statuses
                    // leave it running, and only FAILED shows its message.
                    Status.FAILED -> {
                        onRefreshFinished()
                        showErrorNotificationBar(it.msg)
                    }
                    Status.EMPTY, Status.INITIAL_LOADED -> {
                        onRefreshFinished()
                    }
                    else -> {
                    }
                }

                when (it.status) {
                    // Runs after onRefreshFinished for the same INITIAL_LOADED status.
                    Status.INITIAL_LOADED -> onNotifyInitialDataLoaded()
                    else -> {
                    }
                }
            }

            // Observe error message
            errorMessage.observe(viewLifecycleOwner) {
                showErrorNotificationBar(it)
            }

            goToUserProfile.observe(viewLifecycleOwner) { user ->
                if (user == null) return@observe
                goToUserProfile(user)
            }

            goToNextPost.observe(viewLifecycleOwner) { post ->
                if (post == null) return@observe
                postAdapter?.let {
                    it.data?.let { pagedList ->
                        val index = pagedList.indexOf(post)
                        // Scrolls one item down unless the post is last: with five posts and the
                        // post at index 3 it scrolls to 4, while at index 4 nothing happens.
                        if (index < pagedList.size().dec()) {
                            postRecyclerView?.smoothScrollToPosition(index.inc())
                        }
                    }
                }
            }

            showMorePostAlert.observe(viewLifecycleOwner) { post ->
                if (post == null) return@observe
                val items = arrayOf(
                    getString(R.string.hide_post),
                    getString(R.string.report_and_hide),
                    getString(R.string.block_user)
                )
                val builder = AlertDialog.Builder(activity)
                builder.setCancelable(true)
                builder.setPositiveButton(R.string.cancel, null)
                // The position picked follows the items array: 0 hides, 1 reports and hides, any
                // other position blocks the author.
                builder.setItems(items) { _, which ->
                    when (which) {
                        0 -> showHidePostAlert(post)
                        1 -> showReportAndHidePostAlert(post)
                        else -> showBlockUserAlert(post)
                    }
                }
                builder.create().show()
            }

            showDeletePostAlert.observe(viewLifecycleOwner) { post ->
                if (post == null) return@observe
                val builder = AlertDialog.Builder(activity)
                builder.setTitle(R.string.delete_post)
                builder.setMessage(R.string.delete_post_question)
                // Deletion runs only on confirm; cancel just closes the dialog.
                builder.setPositiveButton(R.string.delete) { _, _ ->
                    viewModel.deletePost(post)
                }
                builder.setNegativeButton(R.string.cancel, null)
                builder.create().show()
            }

            updatePostData.observe(viewLifecycleOwner) { triple ->
                if (triple == null) return@observe
                // The triple carries the change type, the post as currently listed and the
                // replacement, which may be null.
                updatePostData(triple.first, triple.second, triple.third)
            }

            goToFeedback.observe(viewLifecycleOwner) {
                goToFeedback()
            }

            goToUsersDialog.observe(viewLifecycleOwner) { postId ->
                if (postId == null) return@observe
                goToUsersDialog(postId)
            }

            goToMediumDetail.observe(viewLifecycleOwner) { medium ->
                if (medium == null) return@observe
                goToMediumDetail(medium)
            }
        }


        // AddPostFragment and a deletion further on set this on the feed's entry.
        findNavController().currentBackStackEntry?.savedStateHandle?.let { state ->
            state.getLiveData<Boolean>("refresh_post").observe(viewLifecycleOwner) {
                // The flag is reset before refreshing so a redelivered true does not trigger a
                // second refresh.
                if (it == true) { state["refresh_post"] = false; onRefresh() }
            }
        }

        activityViewModel.apply {
            goToUserProfile.observe(viewLifecycleOwner) { user ->
                if (user == null) return@observe
                goToUserProfile(user)
            }
        }
    }

    open fun onNotifyDataChanged(posts: List<Post>) {

    }

    open fun onNotifyInitialDataLoaded() {

    }

    open fun onRefreshFinished() {

    }

    fun onRefresh() {
        viewModel.refresh()
    }

    open fun goToUserProfile(user: User) {

    }

    open fun goToMediumDetail(medium: Medium) {}

    /**
     * Finds the post by equality in the adapter's current list and edits that list in place
     * instead of reloading.
     */
    private fun updatePostData(type: UpdatePostDataType, oldPost: Post, newPost: Post?) {
        postAdapter?.let {
            it.data?.let { pagedList ->
                val index = pagedList.indexOf(oldPost)
                // indexOf gives -1 for a post no longer listed, so such updates are dropped.
                if (index >= 0 && index < pagedList.size()) {
                    when (type) {
                        UpdatePostDataType.DELETE -> {
                            postAdapter?.let {
                                // Removing index 2 from five posts leaves four, and the same index
                                // is dropped from the playing set.
                                it.data.removeItemAt(index)
                                it.playingItemIndices.remove(index)

                                val navController = findNavController()
                                val navBackStackEntry = navController.previousBackStackEntry
                                val savedStateHandle = navBackStackEntry?.savedStateHandle
                                // Flags the screen below this one, so it refreshes when the user
                                // navigates back.
                                savedStateHandle?.set("refresh_post", true)
                            }
                        }
                        UpdatePostDataType.UPDATE -> {
                            postAdapter?.let {
                                // An UPDATE without a replacement post changes nothing.
                                if (newPost != null) {
                                    it.data.updateItemAt(index, newPost)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun showHidePostAlert(post: Post) {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(R.string.hide_post)
        builder.setMessage(R.string.hide_post_question)
        // Hiding happens only on confirm; the negative button just dismisses.
        builder.setPositiveButton(R.string.hide) { _, _ ->
            viewModel.hidePost(post)
        }
        builder.setNegativeButton(R.string.cancel, null)
        builder.create().show()
    }

    private fun showReportAndHidePostAlert(post: Post) {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(R.string.report_and_hide_post)
        builder.setMessage(R.string.report_and_hide_post_question)
        // Report and hide are sent as one view-model call on confirm.
        builder.setPositiveButton(R.string.report_and_hide) { _, _ ->
            viewModel.reportAndHidePost(post)
        }
        builder.setNegativeButton(R.string.cancel, null)
        builder.create().show()
    }

    private fun showBlockUserAlert(post: Post) {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(R.string.block_user)
        builder.setMessage(R.string.block_user_question)
        // Blocking acts on the post's author through the post passed to the view model.
        builder.setPositiveButton(R.string.block) { _, _ ->
            viewModel.blockUser(post)
        }
        builder.setNegativeButton(R.string.cancel, null)
        builder.create().show()
    }

    open fun goToFeedback() {

    }

    open fun goToUsersDialog(postId: String) {

    }

    internal fun isLandscape(orientation: Int): Boolean {
        // Within 15 degrees of 90 or 270; 80 counts as landscape, 110 does not.
        return (orientation in 75..105) || (orientation in 255..285)
    }

    internal fun isPortrait(orientation: Int): Boolean {
        // Within 15 degrees of straight up, on either side of the 0/360 wrap.
        return (orientation in 345..360) || (orientation in 0..15)
    }

    companion object {

        const val THRESHOLD = 15
    }

}
