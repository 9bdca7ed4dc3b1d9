/*
 * Backs an avatar screen that shows a user's photo, lets a new avatar be uploaded, and saves the
 * current photo to the device gallery. An upload runs in a coroutine that sends the file through
 * the storage repository and then writes a photo entry into the profile. Progress and outcomes are
 * reported through single-shot live events. Saving fetches a decoded bitmap with Fresco and writes
 * it as a JPEG into MediaStore. Set user first, since uploading and saving return early while it
 * is null.
 */
package tv.gatsby.app.ui.main.profile.avatar

import android.app.Application
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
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
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import tv.gatsby.app.R
import tv.gatsby.app.model.MessageMedium
import tv.gatsby.app.model.MessageMediumType
import tv.gatsby.app.model.User
import tv.gatsby.app.repository.CloudStorageRepository
import tv.gatsby.app.repository.UserRepository
import tv.gatsby.app.utils.BaseViewModel
import tv.gatsby.app.utils.extensions.imageSize
import tv.gatsby.app.utils.extensions.mapNotNull
import tv.gatsby.app.utils.liveData.SingleLiveEvent
import java.io.File
import javax.inject.Inject

class BrowseAvatarViewModel(application: Application) : BaseViewModel(application) {
    @Inject
    lateinit var storageRepository: CloudStorageRepository

    @Inject
    lateinit var userRepository: UserRepository

    /**
     * This user is displayed.
     */
    var user: User? = null

    /**
     * Starts false in init, turns true when an upload begins, and goes back to false once the
     * upload coroutine finishes, whatever the outcome.
     */
    var isSaving = SingleLiveEvent<Boolean>()

    var errorMessage = SingleLiveEvent<String>()

    var successMessage = SingleLiveEvent<String>()

    /**
     * Set when a new avatar is being uploaded, null until then.
     */
    val avatarUri = MutableLiveData<Uri>()

    /**
     * Injection must run first, because reading the lateinit repositories before it throws.
     */
    init {
        app.appComponent.inject(this)
        isSaving.value = false
    }

    /**
     * Returns true when both uids are null, for example when no user is set and nobody is signed
     * in.
     */
    fun isMyAccount(): Boolean {
        return user?.uid == userRepository.userRawValue?.uid
    }

    /**
     * Uses imageUrl only when photo is null or has no url.
     */
    fun getAvatarUrl(): String? {
        return user?.photo?.url ?: user?.imageUrl
    }

    /**
     * Uploads the avatar and updates the user's profile photo.
     */
    fun updateUserAvatar(uri: Uri) {
        // Checking uid here lets the coroutine below use !! on it, as long as user is not replaced
        // while the upload is in flight.
        if (user == null || user?.uid == null)
            return

        // Both values are set with .value, so this call has to come from the main thread.
        avatarUri.value = uri
        isSaving.value = true

        // The coroutine is not tied to viewModelScope, so it keeps running after the view model is
        // cleared, and it reports back with postValue.
        GlobalScope.launch {
            val uid = user?.uid!!
            val result = storageRepository.uploadUserAvatar(uid, uri)
            val downloadUrl = result.data

            if (downloadUrl != null) {
                // The size is read from avatarUri, not from the uri parameter, so it reflects
                // whatever value the field holds when the upload returns.
                val size = avatarUri.value?.imageSize()

                val photo = MessageMedium(
                    type = MessageMediumType.PHOTO.value,
                    url = downloadUrl,
                    name = "custom",
                    width = size?.width,
                    height = size?.height
                )
                // Only the photo key is sent, so the other profile fields are not part of this
                // update.
                val data = mapOf(
                    "photo" to photo.mapNotNull()
                )
                userRepository.updateUserInfo(data)
            }
            isSaving.postValue(false)
            // An error is posted only when the result carries a message, even if downloadUrl was
            // null.
            result.errorMessage?.let { errorMessage.postValue(it) }
        }
    }

    /**
     * Saves avatar to external storage.
     */
    fun savePhoto(context: Context) {
        if (getAvatarUrl() == null)
            return

        // FULL_FETCH allows the pipeline to go to the network when the image is not cached. A null
        // data source ends the call with no message.
        val dataSource = Fresco
            .getImagePipeline()
            .fetchDecodedImage(
                ImageRequestBuilder.newBuilderWithSource(Uri.parse(getAvatarUrl()))
                    .setRequestPriority(Priority.MEDIUM)
                    .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
                    .build(),
                context
            )
            ?: return

        try {
            // CallerThreadExecutor runs these callbacks on whichever thread delivers the result,
            // so saveImage can run off the main thread. That is why messages are routed through
            // viewModelScope.
            dataSource.subscribe(object : BaseBitmapDataSubscriber() {
                override fun onNewResultImpl(bitmap: Bitmap?) {
                    if (bitmap != null) {
                        saveImage(bitmap, context)
                        dataSource.close()
                    } else {
                        setErrorMessage("Bitmap data source returned success, but bitmap null.")
                        dataSource.close()
                    }
                }

                override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                    val throwable = dataSource.failureCause
                    setErrorMessage(throwable?.message)
                    dataSource.close()
                }
            }, CallerThreadExecutor.getInstance())
        } catch (e: Exception) {
            setErrorMessage(e.localizedMessage)
            dataSource.close()
        }
    }

    /**
     * Writes the bitmap as a JPEG into the MediaStore pictures collection.
     */
    private fun saveImage(bitmap: Bitmap, context: Context) {
        // This path is applied only on Q and later, where RELATIVE_PATH exists.
        val relativeLocation = Environment.DIRECTORY_PICTURES + File.separator + context.getString(R.string.app_name)

        val contentValues = ContentValues()
        // The display name falls back to the current time in milliseconds when there is no
        // username.
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, user?.username ?: System.currentTimeMillis().toString())
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, relativeLocation)
            // IS_PENDING keeps the entry hidden from other apps until the bytes are written and
            // the flag is cleared.
            contentValues.put(MediaStore.Images.Media.IS_PENDING, true)
        }

        val resolver = context.contentResolver
        val uri: Uri? = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

        try {
            if (uri != null) {
                val stream = resolver.openOutputStream(uri)
                if (stream != null) {
                    // Compresses at quality 75, and use closes the stream even if compress throws.
                    // A false result means nothing usable was written.
                    if (stream.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 75, it) }) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
                            resolver.update(uri, contentValues, null, null)
                        }
                        viewModelScope.launch { successMessage.value = context.getString(R.string.photo_saved) }
                    } else {
                        // Don't leave an orphan entry in the MediaStore
                        resolver.delete(uri, null, null)
                        setErrorMessage("Failed to save bitmap.")
                    }
                } else {
                    setErrorMessage("Failed to get output stream.")
                }
            } else {
                setErrorMessage("Failed to create new MediaStore record")
            }
        } catch (e: Exception) {
            if (uri != null) {
                // Don't leave an orphan entry in the MediaStore
                resolver.delete(uri, null, null)
            }
            setErrorMessage(e.localizedMessage)
        } finally {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
            }
        }
    }

    /**
     * A null error becomes an empty string. Launching on viewModelScope sets the value on the main
     * thread, whichever thread the caller is on.
     */
    private fun setErrorMessage(error: String?) {
        viewModelScope.launch {
            errorMessage.value = error ?: ""
        }
    }
}
