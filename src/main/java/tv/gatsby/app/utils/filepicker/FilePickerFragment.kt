/*
 * The sheet takes its FilePicker from newInstance and, in initView, builds a horizontal tab list
 * of the picker's modes and a three-column grid fed by FilePickerAdapter. loadFiles queries
 * MediaStore for the selected mode on the IO dispatcher and stores the result in files; showFiles
 * then filters it by the search text and submits it. The selection lives in selectedFiles, keyed
 * by path, and survives tab switches and searches. toggle enforces maxSelection, and the done
 * button passes the selection to the listener and closes the sheet.
 */
package tv.gatsby.app.utils.filepicker

import android.content.ContentUris
import android.content.Context
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.gatsby.app.R
import tv.gatsby.app.databinding.FragmentFilePickerBinding
import tv.gatsby.app.databinding.LiFilepickerSectionBinding
import tv.gatsby.app.ui.base.ui.BaseBottomSheetDialogFragment

/**
 * The file picker sheet of a FilePicker: one tab per mode, a grid of the device's images or
 * videos (read from MediaStore), a search field on the file names, and the done button that
 * hands the selection to the FilePicker's listener.
 */
class FilePickerFragment : BaseBottomSheetDialogFragment() {

    /**
     * Set only by newInstance; each method that reads it returns early or does nothing while it is
     * null.
     */
    private var config: FilePicker? = null
    private var binding: FragmentFilePickerBinding? = null
    private var fileAdapter: FilePickerAdapter? = null

    /**
     * The full result of the last query; the grid shows it filtered by query.
     */
    private var files: List<FileModel> = listOf()
    private var query: String = ""
    /**
     * Insertion order is tap order, so the listener receives the files in the order they were
     * selected.
     */
    private val selectedFiles = LinkedHashMap<String, FileModel>()
    private var loadJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The FilePicker is not kept across recreation: a recreated sheet closes.
        if (config == null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentFilePickerBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun initView() {
        val config = config ?: return
        val binding = binding ?: return
        binding.lifecycleOwner = viewLifecycleOwner
        binding.config = config
        binding.presenter = this

        // One section per offered mode, marked selected when it matches the picker's current mode.
        val sections = config.modes.map { mode ->
            FileSectionModel(mode, sectionIcon(mode), getString(sectionText(mode))).apply {
                selected = mode == config.selectedMode
            }
        }
        binding.sectionList.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.sectionList.adapter = SectionAdapter(config, sections) { section ->
            sections.forEach { it.selected = it === section }
            // The flags are set for every section first, so only the tapped one stays marked; a
            // tap on the tab already shown triggers no reload.
            if (config.selectedMode != section.mode) {
                config.selectedMode = section.mode
                loadFiles()
            }
        }

        // The view lifecycle scope cancels pending thumbnail loads when the view is destroyed.
        val adapter = FilePickerAdapter(config, viewLifecycleOwner.lifecycleScope, ::toggle)
        fileAdapter = adapter
        binding.list.layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT)
        binding.list.adapter = adapter

        // Sets the badge from the current selection before the first load.
        updateCount()
        loadFiles()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        fileAdapter = null
    }

    /**
     * Filters the listed files by name as the search text changes.
     */
    fun search(text: CharSequence?, start: Int, before: Int, count: Int) {
        // A null text counts as empty, which shows every loaded file.
        query = text?.toString().orEmpty()
        showFiles()
    }

    /**
     * The binding's storage button, which it shows in PickerMode.File alone: no picker offers that
     * mode, so nothing opens.
     */
    fun openStorage(view: View) {
    }

    /**
     * The done button.
     */
    fun btn(view: View) {
        deliver(selectedFiles.values.toList())
    }

    private fun deliver(files: List<FileModel>) {
        // With no listener set, the sheet still closes but the selection goes nowhere.
        config?.listener?.selectedFiles(files)
        // Allows state loss, so closing does not throw when the state is already saved.
        dismissAllowingStateLoss()
    }

    /**
     * Beyond the maximum selection a tap on an unselected file does nothing.
     */
    private fun toggle(file: FileModel) {
        val maxSelection = config?.maxSelection ?: return
        // Example: with maxSelection 2 and two files selected, tapping a third does nothing, while
        // tapping a selected one frees a slot.
        if (file.selected) {
            file.selected = false
            // The map is keyed by path, the same key loadFiles uses to find files that are already
            // selected.
            selectedFiles.remove(file.path)
        } else if (selectedFiles.size < maxSelection) {
            file.selected = true
            selectedFiles[file.path] = file
        }
        updateCount()
    }

    private fun updateCount() {
        val binding = binding ?: return
        binding.count.text = selectedFiles.size.toString()
        binding.countFrame.visibility = if (selectedFiles.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun loadFiles() {
        val mode = config?.selectedMode ?: return
        // Taken on the main thread before launching, so the IO block does not call requireContext,
        // which throws once the fragment is detached.
        val context = requireContext().applicationContext
        binding?.type = mode.name
        binding?.loading = true
        // Cancelling the earlier load keeps a slow query for the previous tab from overwriting the
        // list of the new one.
        loadJob?.cancel()
        loadJob = viewLifecycleOwner.lifecycleScope.launch {
            // Back on the lifecycle scope, a stored FileModel replaces its fresh copy, so its
            // selected flag holds and a later toggle changes the same object kept in
            // selectedFiles.
            val loaded = withContext(Dispatchers.IO) { queryFiles(context, mode) }
            // A file selected under another tab stays selected here.
            files = loaded.map { selectedFiles[it.path] ?: it }
            binding?.loading = false
            // listSize is the loaded count, not the count left after the search filter.
            binding?.listSize = files.size
            showFiles()
        }
    }

    private fun showFiles() {
        // Matches the trimmed search text anywhere in the file name, ignoring case; the directory
        // part is not searched.
        fileAdapter?.submitList(
            if (query.isBlank()) files
            else files.filter { it.file.name.contains(query.trim(), ignoreCase = true) }
        )
    }

    /**
     * Any mode other than Video gets the image icon and label.
     */
    private fun sectionIcon(mode: PickerMode) = ContextCompat.getDrawable(
        requireContext(),
        if (mode == PickerMode.Video) R.drawable.filepicker_ic_video else R.drawable.filepicker_ic_image
    )

    private fun sectionText(mode: PickerMode) =
        if (mode == PickerMode.Video) R.string.file_picker_video else R.string.file_picker_image

    /**
     * The device's files of a mode from MediaStore, newest first; rows whose file is gone are
     * skipped.
     */
    @Suppress("DEPRECATION")
    private fun queryFiles(context: Context, mode: PickerMode): List<FileModel> {
        // As with the sections, any mode other than Video lists images.
        val collection = if (mode == PickerMode.Video) MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA)
        val result = mutableListOf<FileModel>()
        // Only a SecurityException is caught; the result then holds just the rows read before it.
        try {
            context.contentResolver.query(
                collection, projection, null, null,
                "${MediaStore.MediaColumns.DATE_ADDED} DESC"
            )?.use { cursor ->
                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
                val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
                while (cursor.moveToNext()) {
                    val path = cursor.getString(dataColumn) ?: continue
                    val file = File(path)
                    if (file.isFile) {
                        // The content Uri of the row, which the adapter uses for thumbnails.
                        val uri = ContentUris.withAppendedId(collection, cursor.getLong(idColumn))
                        result.add(FileModel(file, uri))
                    }
                }
            }
        } catch (e: SecurityException) {
            // No media permission: nothing to list.
        }
        return result
    }

    private class SectionAdapter(
        private val config: FilePicker,
        private val sections: List<FileSectionModel>,
        private val onSelect: (FileSectionModel) -> Unit
    ) : RecyclerView.Adapter<SectionAdapter.ViewHolder>() {

        class ViewHolder(val binding: LiFilepickerSectionBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun getItemCount(): Int = sections.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(
                LiFilepickerSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val section = sections[position]
            holder.binding.item = section
            holder.binding.activeColor = config.activeColor
            holder.binding.deActiveColor = config.deActiveColor
            holder.binding.executePendingBindings()
            // The listener is set on every bind, so it always refers to the section now at this
            // position.
            holder.binding.root.setOnClickListener { onSelect(section) }
        }
    }

    companion object {
        const val TAG = "FilePickerFragment"
        private const val SPAN_COUNT = 3

        fun newInstance(config: FilePicker) = FilePickerFragment().apply {
            this.config = config
        }
    }
}
