/*
 * Binds each FileModel to a tile, giving the layout this adapter as presenter and the FilePicker
 * as config. Taps from the layout come back through onClick or checkBox and go to onToggle. Each
 * bind starts a coroutine in scope that reads the thumbnail on the IO dispatcher and sets it back
 * in scope's context. The holder keeps that job, so a rebind or a recycle cancels it.
 */
package tv.gatsby.app.utils.filepicker

import android.content.ContentResolver
import android.content.ContentUris
import android.graphics.Bitmap
import android.os.Build
import android.provider.MediaStore
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.gatsby.app.databinding.LiFilePickerBinding

/**
 * The grid of files of the picker (li_file_picker), and the presenter of its items: a tap on the
 * tile or on its check box toggles the file through onToggle. Thumbnails are read off the main
 * thread in scope.
 */
class FilePickerAdapter(
    private val config: FilePicker,
    private val scope: CoroutineScope,
    private val onToggle: (FileModel) -> Unit
) : RecyclerView.Adapter<FilePickerAdapter.ViewHolder>() {

    class ViewHolder(val binding: LiFilePickerBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The thumbnail load in flight for this tile, cancelled before the tile shows another
         * file.
         */
        var thumbnailJob: Job? = null
    }

    private var files: List<FileModel> = listOf()

    /**
     * Replaces the whole list and redraws every tile; there is no item diffing.
     */
    fun submitList(files: List<FileModel>) {
        this.files = files
        notifyDataSetChanged()
    }

    /**
     * A null item is ignored, and the view is not used.
     */
    fun onClick(view: View, item: FileModel?) {
        item?.let(onToggle)
    }

    fun checkBox(view: View, item: FileModel?) {
        item?.let(onToggle)
    }

    override fun getItemCount(): Int = files.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LiFilePickerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = files[position]
        holder.binding.item = item
        holder.binding.presenter = this
        holder.binding.config = config
        holder.binding.type = config.selectedMode
        holder.binding.activeColor = config.activeColor
        holder.binding.deActiveColor = config.deActiveColor
        holder.binding.containCamera = false
        // Applies the bound values now instead of on the next frame, so the tile is current when
        // it is shown.
        holder.binding.executePendingBindings()

        val imageView = holder.binding.image
        // Clears the previous bitmap so a reused tile does not show another file's thumbnail while
        // its own loads.
        imageView.setImageDrawable(null)
        // Without this cancel, a slower earlier load could finish after the new one and put the
        // wrong image on the tile.
        holder.thumbnailJob?.cancel()
        holder.thumbnailJob = scope.launch {
            val thumbnail = withContext(Dispatchers.IO) {
                loadThumbnail(imageView.context.contentResolver, item)
            }
            imageView.setImageBitmap(thumbnail)
        }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        holder.thumbnailJob?.cancel()
        super.onViewRecycled(holder)
    }

    private fun loadThumbnail(resolver: ContentResolver, item: FileModel): Bitmap? = try {
        val uri = item.uri
        when {
            uri == null -> null
            // From Android Q the resolver builds a 256-pixel thumbnail from the content Uri.
            // Before that, the legacy MediaStore thumbnails are read by the row id at the end of
            // the Uri, as a video or an image according to the selected mode.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ->
                resolver.loadThumbnail(uri, Size(THUMBNAIL_SIZE, THUMBNAIL_SIZE), null)
            config.selectedMode == PickerMode.Video ->
                @Suppress("DEPRECATION")
                MediaStore.Video.Thumbnails.getThumbnail(
                    resolver, ContentUris.parseId(uri), MediaStore.Video.Thumbnails.MINI_KIND, null
                )
            else ->
                @Suppress("DEPRECATION")
                MediaStore.Images.Thumbnails.getThumbnail(
                    resolver, ContentUris.parseId(uri), MediaStore.Images.Thumbnails.MINI_KIND, null
                )
        }
    } catch (e: Exception) {
        // No thumbnail for this file (not an image or video, or unreadable).
        null
    }

    companion object {
        private const val THUMBNAIL_SIZE = 256
    }
}
