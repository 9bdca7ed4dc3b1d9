/*
 * Holds the state of a media browser: the media list, the selected index, a "current / total"
 * title, whether the menu is hidden, and a mute flag kept in preferences. When the user shares,
 * the selected item's local uri is emitted as is. Otherwise the item's url is fetched through the
 * Fresco pipeline, saved to MediaStore as a JPEG, and the new content Uri is emitted. showProgress
 * and the hidden-menu flag are turned on when a download starts and turned off again on success or
 * on any error. medias must be set before updateTitle or shareImage have anything to work on.
 */
package tv.gatsby.app.ui.main.feed.media

import android.app.Application
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.lifecycle.viewModelScope
import com.facebook.common.executors.CallerThreadExecutor
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.common.Priority
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch
import tv.gatsby.app.R
import tv.gatsby.app.model.MessageMedium
import tv.gatsby.app.model.MessageMediumType
import tv.gatsby.app.utils.BaseViewModel
import tv.gatsby.app.utils.SimplePreferences
import tv.gatsby.app.utils.liveData.SingleLiveEvent

class MediaBrowserViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Filled by appComponent.inject in init, so it is ready before isMuted or setMuted can be
     * called.
     */
    @Inject
    lateinit var simplePreferences: SimplePreferences

    var medias: List<MessageMedium> = emptyList()
    private var isMuted = false

    init {
        app.appComponent.inject(this)
    }

    val errorMessage: SingleLiveEvent<String> = SingleLiveEvent()
    private val isHiddenMenu: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val showProgress: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val title: SingleLiveEvent<String> = SingleLiveEvent()

    fun isHiddenMenu(): SingleLiveEvent<Boolean> {
        return isHiddenMenu
    }

    /**
     * Reads the same "post_is_muted" key that setMuted writes, so the choice is shared across
     * instances and sessions. It returns false until the key is first set.
     */
    fun isMuted() : Boolean {
        return simplePreferences.getValue("post_is_muted", false)
    }

    fun setMuted(value : Boolean) {
        this.isMuted = value
        simplePreferences.putValue("post_is_muted", value)
    }

    var selectedIndex = 0

    /**
     * An index past the end is ignored and leaves the old state. For example, index 2 of 5 media
     * gives the title "3 / 5", and the menu is hidden when that item is a VIDEO.
     */
    fun updateTitle(selectedIndex: Int) {
        if (selectedIndex >= medias.size) return
        this.selectedIndex = selectedIndex
        this.isHiddenMenu.value = medias[selectedIndex].type == MessageMediumType.VIDEO.value
        this.title.value = "${selectedIndex + 1} / ${medias.size}"
    }

    val shareImage: SingleLiveEvent<Uri> = SingleLiveEvent()

    /**
     * Does nothing if the selection is out of range or the item has no url, even when a local uri
     * exists. A local uri skips the download.
     */
    fun shareImage(context: Context) {
        val media = medias.getOrNull(selectedIndex) ?: return
        media.url ?: return
        if (media.uri != null) {
            shareImage.value = media.uri
        } else {
            downloadImage(media, context)
        }
    }

    private fun downloadImage(media: MessageMedium, context: Context) {
        val imagePipeline = Fresco.getImagePipeline()
        // FULL_FETCH as the lowest permitted level lets the request go to the network, not just
        // the caches.
        val imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(media.url))
            .setRequestPriority(Priority.MEDIUM)
            .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
            .build()
        val dataSource = imagePipeline.fetchDecodedImage(imageRequest, context)
        try {
            // These flags are set before subscribing. Each exit path below clears them again,
            // either through setErrorMessage or through the success block in saveImage.
            showProgress.value = true
            isHiddenMenu.value = true
            dataSource?.let { ds ->
                ds.subscribe(object : BaseBitmapDataSubscriber() {
                    override fun onNewResultImpl(bitmap: Bitmap?) {
                        if (bitmap != null) {
                            // saveImage runs inside the callback, before the data source is
                            // closed, so the bitmap is still held by the pipeline while it is
                            // compressed.
                            saveImage(media, bitmap, context)
                            ds.close()
                        } else {
                            setErrorMessage("Bitmap data source returned success, but bitmap null.")
                            ds.close()
                        }
                    }

                    override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                        setErrorMessage(dataSource.failureCause?.message)
                        dataSource.close()
                    }
                }, CallerThreadExecutor.getInstance())
            }
        } catch (e: Exception) {
            setErrorMessage(e.localizedMessage)
            dataSource?.close()
        }
    }

    private fun saveImage(media: MessageMedium, bitmap: Bitmap, context: Context) {
        val relativeLocation = Environment.DIRECTORY_PICTURES + File.separator + context.getString(R.string.app_name)
        val contentValues = ContentValues().apply {
            // Files without a name get the current time in milliseconds as their display name.
            put(MediaStore.MediaColumns.DISPLAY_NAME, media.name ?: System.currentTimeMillis().toString())
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            // On Q and later, the row goes under Pictures/<app name> and stays pending, so it is
            // hidden from other apps until the bytes are written.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.MediaColumns.RELATIVE_PATH, relativeLocation)
                put(MediaStore.MediaColumns.IS_PENDING, true)
            }
        }

        val resolver = context.contentResolver
        val uri: Uri? = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        try {
            if (uri != null) {
                val stream = resolver.openOutputStream(uri)
                if (stream != null) {
                    // JPEG quality 75; use closes the stream. If compress returns false, the empty
                    // MediaStore row is deleted so no broken entry is left behind.
                    if (!stream.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 75, it) }) {
                        resolver.delete(uri, null, null)
                        setErrorMessage("Failed to save bitmap.")
                    } else {
                        // Clear the pending flag so the image shows in the gallery
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                            resolver.update(uri, contentValues, null, null)
                        }
                        // Posted to viewModelScope, whose dispatcher is the main thread, because
                        // this can run on the pipeline's callback thread. The content Uri is
                        // emitted as the share target.
                        viewModelScope.launch {
                            shareImage.value = uri
                            showProgress.value = false
                            isHiddenMenu().value = false
                        }
                    }
                } else {
                    setErrorMessage("Failed to get output stream.")
                }
            } else {
                setErrorMessage("Failed to create new MediaStore record")
            }
        } catch (e: Exception) {
            // Removes the partly written row before reporting the error.
            if (uri != null) resolver.delete(uri, null, null)
            setErrorMessage(e.localizedMessage)
        } finally {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
            }
        }
    }

    /**
     * The single error path for both download and save. It emits the message, which may be null,
     * and turns off progress and the hidden menu on the main thread.
     */
    private fun setErrorMessage(error: String?) {
        viewModelScope.launch {
            errorMessage.value = error
            showProgress.value = false
            isHiddenMenu().value = false
        }
    }
}
