package tv.gatsby.app.utils.filepicker

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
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
import tv.gatsby.app.utils.ContentUriUtils

/**
 * The file picker sheet of a FilePicker: one tab per mode, a grid of the device's images, videos
 * or files (read from MediaStore), a search field on the file names, and the done button that
 * hands the selection to the FilePicker's listener. In File mode the system document picker can
 * be opened instead ("open storage").
 */
class FilePickerFragment : BaseBottomSheetDialogFragment() {

    private var config: FilePicker? = null
    private var binding: FragmentFilePickerBinding? = null
    private var fileAdapter: FilePickerAdapter? = null

    private var files: List<FileModel> = listOf()
    private var query: String = ""
    private val selectedFiles = LinkedHashMap<String, FileModel>()
    private var loadJob: Job? = null

    private val openDocuments =
        registerForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { uris ->
            val context = context ?: return@registerForActivityResult
            if (uris.isEmpty()) return@registerForActivityResult
            lifecycleScope.launch {
                val picked = withContext(Dispatchers.IO) {
                    uris.mapNotNull { uri -> toFile(context, uri)?.let { FileModel(it, uri) } }
                }
                deliver(picked.take(config?.maxSelection ?: picked.size))
            }
        }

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

        val sections = config.modes.map { mode ->
            FileSectionModel(mode, sectionIcon(mode), getString(sectionText(mode))).apply {
                selected = mode == config.selectedMode
            }
        }
        binding.sectionList.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.sectionList.adapter = SectionAdapter(config, sections) { section ->
            sections.forEach { it.selected = it === section }
            if (config.selectedMode != section.mode) {
                config.selectedMode = section.mode
                loadFiles()
            }
        }

        val adapter = FilePickerAdapter(config, viewLifecycleOwner.lifecycleScope, ::toggle)
        fileAdapter = adapter
        binding.list.layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT)
        binding.list.adapter = adapter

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
        query = text?.toString().orEmpty()
        showFiles()
    }

    fun openStorage(view: View) {
        openDocuments.launch(arrayOf("*/*"))
    }

    /**
     * The done button.
     */
    fun btn(view: View) {
        deliver(selectedFiles.values.toList())
    }

    private fun deliver(files: List<FileModel>) {
        config?.listener?.selectedFiles(files)
        dismissAllowingStateLoss()
    }

    /**
     * Beyond the maximum selection a tap on an unselected file does nothing.
     */
    private fun toggle(file: FileModel) {
        val maxSelection = config?.maxSelection ?: return
        if (file.selected) {
            file.selected = false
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
        val context = requireContext().applicationContext
        binding?.type = mode.name
        binding?.loading = true
        loadJob?.cancel()
        loadJob = viewLifecycleOwner.lifecycleScope.launch {
            val loaded = withContext(Dispatchers.IO) { queryFiles(context, mode) }
            // A file selected under another tab stays selected here.
            files = loaded.map { selectedFiles[it.path] ?: it }
            binding?.loading = false
            binding?.listSize = files.size
            showFiles()
        }
    }

    private fun showFiles() {
        fileAdapter?.submitList(
            if (query.isBlank()) files
            else files.filter { it.file.name.contains(query.trim(), ignoreCase = true) }
        )
    }

    private fun sectionIcon(mode: PickerMode) = ContextCompat.getDrawable(
        requireContext(),
        when (mode) {
            PickerMode.File -> R.drawable.filepicker_ic_file
            PickerMode.Image -> R.drawable.filepicker_ic_image
            PickerMode.Video -> R.drawable.filepicker_ic_video
        }
    )

    private fun sectionText(mode: PickerMode) = when (mode) {
        PickerMode.File -> R.string.file_picker_file_manager
        PickerMode.Image -> R.string.file_picker_image
        PickerMode.Video -> R.string.file_picker_video
    }

    /**
     * The device's files of a mode from MediaStore, newest first; rows whose file is gone are
     * skipped.
     */
    @Suppress("DEPRECATION")
    private fun queryFiles(context: Context, mode: PickerMode): List<FileModel> {
        val collection = when (mode) {
            PickerMode.Image -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            PickerMode.Video -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            PickerMode.File -> MediaStore.Files.getContentUri("external")
        }
        val projection = arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA)
        val result = mutableListOf<FileModel>()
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

    /**
     * A picked document as a file: its own path when the provider has one, else a copy in the
     * cache.
     */
    private fun toFile(context: Context, uri: Uri): File? {
        ContentUriUtils.getFilePath(context, uri)?.let { path ->
            File(path).takeIf { it.canRead() }?.let { return it }
        }
        return try {
            val name = uri.lastPathSegment?.substringAfterLast('/')?.substringAfterLast(':')
                ?: "picked"
            val file = File(File(context.cacheDir, "file_picker").apply { mkdirs() }, name)
            context.contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { output -> input.copyTo(output) }
            } ?: return null
            file
        } catch (e: Exception) {
            null
        }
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
