/*
 * Runs the screen for composing a post: a title, a description, an optional medium chosen on
 * another screen, and a paged carousel of picked or captured media, which the done action sends to
 * the view model's createPost. Text edits and media picks flow into AddPostViewModel. The fragment
 * observes its LiveData to refresh the carousel and counter, show the progress overlay and errors,
 * and open the media browser or the source dialog. The chosen medium comes back through this back
 * stack entry's saved state under "selected_medium". When finished fires, the fragment sets
 * "refresh_post" on the previous entry and navigates up. While isProcessing is true, both back and
 * done are ignored.
 */
package tv.gatsby.app.ui.main.profile.post.add

import android.app.AlertDialog
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import tv.gatsby.app.R
import tv.gatsby.app.databinding.FragmentAddPostBinding
import tv.gatsby.app.model.Medium
import tv.gatsby.app.ui.base.ui.BaseFragment
import tv.gatsby.app.ui.main.MainViewModel
import tv.gatsby.app.utils.extensions.gone
import tv.gatsby.app.utils.extensions.invisible
import tv.gatsby.app.utils.extensions.safeNavigate
import tv.gatsby.app.utils.extensions.visible
import tv.gatsby.app.utils.filepicker.FileModel
import tv.gatsby.app.utils.filepicker.FilePicker
import tv.gatsby.app.utils.filepicker.FilePickerListener
import tv.gatsby.app.utils.filepicker.PickerMode
import tv.gatsby.app.utils.hideKeyboard

class AddPostFragment : BaseFragment() {

    /**
     * Scoped to this fragment; activityViewModel is shared with the activity and is used only to
     * hand the media list to the media browser.
     */
    internal val viewModel by viewModels<AddPostViewModel>()
    private val activityViewModel by activityViewModels<MainViewModel>()
    private var _binding: FragmentAddPostBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    /**
     * Kept on the fragment rather than the view, so it survives view recreation and initView
     * creates it only once.
     */
    private var addPostAdapter: AddPostAdapter? = null

    /**
     * Enabled from the start, so it intercepts every back press; while a post is being created the
     * press is swallowed instead of leaving the screen.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (viewModel.isProcessing.value == true) return
            findNavController().navigateUp()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added without a lifecycle owner, so it stays registered until onDestroy removes it
        // explicitly.
        requireActivity().onBackPressedDispatcher.addCallback(backPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAddPostBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackScreenViewed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, so detaching it drops its link to the destroyed
        // RecyclerView.
        _binding?.mediaRecyclerView?.adapter = null
        _binding = null
    }

    override fun onDestroy() {
        // Clears any medium result left under this key in the saved state of the current back
        // stack entry.
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<Medium>("selected_medium")
        super.onDestroy()
        backPressedCallback.remove()
    }

    override fun initMenu() {
        // Tied to viewLifecycleOwner at RESUMED, so the done item is shown only while the view is
        // resumed and is removed with the view.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_done, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.action_done -> {
                        // Returning false while processing makes repeated taps do nothing, so
                        // createPost is not started twice.
                        if (viewModel.isProcessing.value == true) return false
                        viewModel.createPost()
                        return true
                    }
                }
                return false
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun initView() {
        if (addPostAdapter == null) {
            addPostAdapter = AddPostAdapter(viewModel.onPostItemClickListener)
        }

        binding.mediaRecyclerView.run {
            adapter = addPostAdapter
            // The counter is recomputed only once scrolling settles, not on every scrolled frame.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        updateMediaCountText()
                    }
                }
            })
        }

        // Snapping pages one item at a time, so the first visible position is the item on screen,
        // which updateMediaCountText relies on.
        PagerSnapHelper().attachToRecyclerView(binding.mediaRecyclerView)

        binding.postTitleEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewModel.title.value = s?.toString()
            }
        })
        binding.postDescEditText.hashTagColor =
            ContextCompat.getColor(
                binding.postDescEditText.context,
                R.color.colorPrimary
            )
        binding.postDescEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewModel.description.value = s?.toString()
            }
        })

        binding.postMediumTextView.setOnClickListener {
            findNavController().safeNavigate(
                AddPostFragmentDirections.actionAddPostFragmentToPostTagSearchMediaFragment()
            )
        }
        binding.postMediumTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Non-empty text shows the clear button; empty text hides it and also forgets the
                // selected medium, so clearing the field is how a medium is deselected.
                if (s?.toString()?.isNotEmpty() == true) {
                    binding.mediumClearButton.visible()
                } else {
                    binding.mediumClearButton.invisible()
                    viewModel.selectedMedium = null
                }
            }
        })
        // Restores the title after view recreation; the watcher is attached first, so this
        // assignment also sets the clear button's visibility.
        binding.postMediumTextView.text = viewModel.selectedMedium?.title
        binding.mediumClearButton.setOnClickListener {
            // Goes through the watcher above, which hides the button and resets selectedMedium.
            binding.postMediumTextView.text = null
        }
    }

    override fun bindViewModel() {
        // The error may be a ready string or a string resource id; other types are ignored.
        viewModel.errorMessage.observe(viewLifecycleOwner) { input ->
            when (input) {
                is String -> showErrorNotificationBar(input)
                is Int -> showErrorNotificationBar(getString(input))
            }
        }

        viewModel.medias.observe(viewLifecycleOwner) { list ->
            if (list.isNullOrEmpty()) {
                binding.mediaCountTextView.invisible()
            } else {
                binding.mediaCountTextView.visible()
                addPostAdapter?.updateList(list)
                // Each new list jumps back to the first item, so with 4 items the counter then
                // reads "1 / 4".
                binding.mediaRecyclerView.scrollToPosition(0)
                updateMediaCountText()
            }
        }

        viewModel.goToMediaBrowser.observe(viewLifecycleOwner) { position ->
            if (position != null) {
                // Copies the current list into the activity-scoped model before navigating with
                // the tapped position; a null position does nothing.
                activityViewModel.medias.value = viewModel.medias.value
                findNavController().safeNavigate(
                    AddPostFragmentDirections.actionAddPostFragmentToMediaBrowserFragment(position)
                )
            }
        }

        viewModel.selectMedia.observe(viewLifecycleOwner) {
            onClickAddMedia()
        }

        viewModel.isProcessing.observe(viewLifecycleOwner) {
            if (it == true) {
                binding.progressContainer.visible()
            } else {
                binding.progressContainer.gone()
            }
        }

        // The flag on the previous entry's saved state tells the screen below that posts should be
        // refreshed.
        viewModel.finished.observe(viewLifecycleOwner) {
            findNavController().run {
                previousBackStackEntry?.savedStateHandle?.set("refresh_post", true)
                navigateUp()
            }
        }

        // The chosen medium arrives through this entry's saved state; it is stored in the view
        // model and its title is shown.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Medium>("selected_medium")
            ?.observe(
                viewLifecycleOwner
            ) {
                viewModel.selectedMedium = it
                binding.postMediumTextView.text = it.title
            }
    }

    /**
     * Single camera or gallery results are wrapped in a one-item list so every source uses the
     * same addMedia path.
     */
    override fun handleSelectedImageUri(uri: Uri) {
        viewModel.addMedia(listOf(uri))
    }

    override fun handleCapturedVideoUri(uri: Uri) {
        viewModel.addMedia(listOf(uri))
    }

    override fun storagePermissionGranted() {
        // Limits selection to getMaxMediaCount, allows images and videos, and converts picked
        // files to file Uris; a null selection adds nothing.
        FilePicker(requireContext(), requireActivity().supportFragmentManager)
            .setMode(PickerMode.Image, PickerMode.Video)
            .setDefaultMode(PickerMode.Image)
            .setMaxSelection(viewModel.getMaxMediaCount())
            .setCardBackgroundColor(R.color.filePickerBackgroundColor)
            .setIcons(doneIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_done_24))
            .setListener(object : FilePickerListener {
                override fun selectedFiles(files: List<FileModel>?) {
                    if (files != null) {
                        viewModel.addMedia(files.map { Uri.fromFile(it.file) })
                    }
                }
            }).show()
    }

    private fun updateMediaCountText() {
        // Falls back to position 0 if the layout manager is not linear.
        val position = (binding.mediaRecyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
        val mediaCount = addPostAdapter?.list?.size ?: 0
        // Guards the case where position equals the count: with no layout manager and no items,
        // position 0 and count 0 give "0 / 0" rather than "1 / 0". Otherwise, first visible index
        // 2 of 5 gives "3 / 5".
        val mediaCountText = if (position == mediaCount) {
            "$mediaCount / $mediaCount"
        } else {
            "${position + 1} / $mediaCount"
        }
        binding.mediaCountTextView.text = mediaCountText
    }

    private fun onClickAddMedia() {
        val items = arrayOf<CharSequence>(
            getString(R.string.take_photo),
            getString(R.string.record_video),
            getString(R.string.choose_from_album)
        )
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(R.string.select_from)
        builder.setCancelable(true)
        // The positive button is labelled cancel and has no listener, so it only dismisses the
        // dialog.
        builder.setPositiveButton(R.string.cancel, null)
        builder.setItems(items) { _, which ->
            hideKeyboard(activity)
            // The indexes follow the items array: 0 is take photo, 1 is record video, 2 is choose
            // from album.
            when (which) {
                0 -> {
                    // The photo entry passes true and the video entry passes false to the same
                    // camera permission request.
                    askCameraPermission(true)
                }

                1 -> {
                    askCameraPermission(false)
                }

                // The album entry calls storagePermissionGranted directly, opening the picker
                // without a permission request.
                2 -> storagePermissionGranted()
            }
        }
        builder.create().show()
    }
}
