/*
 * Uploads user avatars, chat message attachments and post media to Firebase Storage and returns
 * their download URLs. Each upload builds a reference under users/, messages/ or posts/, starts a
 * putFile or putStream task with a content type, awaits it, and then awaits the reference's
 * download URL. Images go through the inputStream extension, whose pair supplies both the stream
 * and the dimensions written into width and height. Other media are uploaded as files, and when a
 * thumbnail bitmap is available a PNG thumbnail is uploaded next to them, its size replacing the
 * media dimensions. Failures become errorMessage results, except in uploadFile, which lets
 * exceptions reach the caller, and in the thumbnail helpers, which report to Segment and return
 * null.
 */
package tv.gatsby.app.repository

import android.graphics.Bitmap
import android.net.Uri
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageMetadata
import kotlinx.coroutines.tasks.await
import tv.gatsby.app.model.MessageMedium
import tv.gatsby.app.utils.analytics.Segment
import tv.gatsby.app.utils.api.ApiResult
import tv.gatsby.app.utils.extensions.bitmapVideoThumb
import tv.gatsby.app.utils.extensions.contentType
import tv.gatsby.app.utils.extensions.inputStream
import tv.gatsby.app.utils.extensions.isImage
import javax.inject.Singleton

@Singleton
class CloudStorageRepository {

    companion object {
        /**
         * Only avatar uploads use this fixed type; attachments and posts take their type from
         * uri.contentType(), and both thumbnail helpers use CONTENT_TYPE_THUMBNAIL.
         */
        const val CONTENT_TYPE_IMAGE = "image/jpg"
        const val CONTENT_TYPE_VIDEO = "video/mp4"
        const val CONTENT_TYPE_THUMBNAIL = "image/png"

        const val STORAGE_USERS = "users"
        const val STORAGE_MESSAGES = "messages"
        const val STORAGE_POSTS = "posts"
    }

    /**
     * Root reference shared by every method; each upload path is a child of it.
     */
    private val storageRef = FirebaseStorage.getInstance().reference

    suspend fun uploadUserAvatar(
        userId: String,
        imageUri: Uri
    ): ApiResult<String> {
        val ref = storageRef.child("$STORAGE_USERS/$userId/avatar")
        val uploadTask = ref.putFile(
            imageUri,
            StorageMetadata.Builder().setContentType(CONTENT_TYPE_IMAGE).build()
        )
        return try {
            val result = uploadTask.await()
            // A task that finished unsuccessfully gives its exception's message; exceptions thrown
            // while awaiting are turned into an error result by the catch below.
            if (result.task.isSuccessful) {
                ApiResult(ref.downloadUrl.await().toString())
            } else {
                ApiResult(errorMessage = result.task.exception?.localizedMessage)
            }
        } catch (e: Exception) {
            ApiResult(errorMessage = e.localizedMessage)
        }
    }

    suspend fun uploadMessageAttachment(
        channelId: String,
        messageId: String,
        name: String,
        uri: Uri
    ): ApiResult<MessageMedium> {
        val ref = storageRef.child("$STORAGE_MESSAGES/$channelId/$messageId/$name")
        val media = MessageMedium(uri)
        // The task is nullable: for an image whose stream (first) is null, no upload starts, and
        // the result later falls through to "Invalid resource".
        val uploadTask = when (uri.isImage()) {
            true -> {
                val stream = uri.inputStream()
                // Dimensions come from the decoded image before the upload, so they are set even
                // if the upload then fails.
                media.width = stream.second.width.toFloat()
                media.height = stream.second.height.toFloat()
                stream.first?.let {
                    ref.putStream(
                        it,
                        StorageMetadata.Builder().setContentType(uri.contentType()).build()
                    )
                }
            }
            else -> ref.putFile(
                uri,
                StorageMetadata.Builder().setContentType(uri.contentType()).build()
            )
        }
        return try {
            val result = uploadTask?.await()?.task
            if (result?.isSuccessful == true) {
                media.url = ref.downloadUrl.await().toString()

                // Non-image attachments get a generated thumbnail; thumbName!! throws if it is
                // null, and the catch turns that into an error result.
                if (!uri.isImage()) {
                    uri.bitmapVideoThumb()?.let { bitmap ->
                        val thumbUrl = uploadMessageAttachmentVideoThumb(
                            channelId,
                            messageId,
                            media.thumbName!!,
                            bitmap
                        )
                        // Only a successful thumbnail upload sets thumbUrl and the bitmap's size;
                        // otherwise the attachment is still returned without them.
                        thumbUrl?.let {
                            media.thumbUrl = it
                            media.width = bitmap.width.toFloat()
                            media.height = bitmap.height.toFloat()
                        }
                        // The bitmap is recycled whether or not the thumbnail upload worked, so it
                        // must not be used after this point.
                        bitmap.recycle()
                    }
                }
                ApiResult(media)
            } else {
                // A null result means no task started or it returned nothing, so the fallback
                // message stands in for a missing exception.
                ApiResult(errorMessage = result?.exception?.localizedMessage ?: "Invalid resource")
            }
        } catch (e: Exception) {
            ApiResult(errorMessage = e.localizedMessage)
        }
    }

    /** Uploads uri to messages/channelId/ under its last path segment and gives its download URL. */
    suspend fun uploadFile(channelId: String, uri: Uri): String {
        val ref = storageRef.child("$STORAGE_MESSAGES/$channelId/${uri.lastPathSegment}")
        ref.putFile(uri, StorageMetadata.Builder().setContentType(uri.contentType()).build()).await()
        return ref.downloadUrl.await().toString()
    }

    private suspend fun uploadMessageAttachmentVideoThumb(
        channelId: String,
        messageId: String,
        name: String,
        bitmap: Bitmap
    ): String? {
        // The thumbnail is stored in the same messageId folder as the attachment it belongs to.
        val ref = storageRef.child("$STORAGE_MESSAGES/$channelId/$messageId/$name")
        val uploadTask = ref.putStream(
            bitmap.inputStream(),
            StorageMetadata.Builder().setContentType(CONTENT_TYPE_THUMBNAIL).build()
        )
        return try {
            val result = uploadTask.await()
            when (result.task.isSuccessful) {
                true -> ref.downloadUrl.await().toString()
                else -> null
            }
        } catch (e: Exception) {
            // The error is tracked and swallowed so that a thumbnail failure never fails the
            // attachment upload.
            Segment.trackError(e)
            null
        }
    }

    suspend fun uploadPost(
        postId: String,
        messageMedium: MessageMedium
    ): ApiResult<MessageMedium> {
        // The passed medium is filled in (url, size, thumbUrl) and returned as the result, so
        // callers see the same object mutated.
        val ref = storageRef.child("$STORAGE_POSTS/$postId/${messageMedium.name}")
        val uploadTask = when (messageMedium.isImage()) {
            true -> {
                // A null uri throws here, before the try, so it reaches the caller instead of
                // becoming an error result.
                val stream = messageMedium.uri!!.inputStream()
                messageMedium.width = stream.second.width.toFloat()
                messageMedium.height = stream.second.height.toFloat()
                stream.first?.let {
                    ref.putStream(
                        it,
                        StorageMetadata.Builder().setContentType(messageMedium.uri!!.contentType()).build()
                    )
                }
            }
            else -> ref.putFile(
                messageMedium.uri!!,
                StorageMetadata.Builder().setContentType(messageMedium.uri!!.contentType()).build()
            )
        }
        return try {
            val result = uploadTask?.await()?.task
            if (result?.isSuccessful == true) {
                messageMedium.url = ref.downloadUrl.await().toString()

                if (!messageMedium.isImage()) {
                    // Unlike attachments, the thumbnail is the medium's own videoThumb, which is
                    // recycled below and cannot be reused afterwards.
                    messageMedium.videoThumb?.let { bitmap ->
                        val thumbUrl = uploadPostVideoThumb(
                            postId,
                            messageMedium,
                            bitmap
                        )
                        thumbUrl?.let {
                            messageMedium.thumbUrl = it
                            messageMedium.width = bitmap.width.toFloat()
                            messageMedium.height = bitmap.height.toFloat()
                        }
                        bitmap.recycle()
                    }
                }
                ApiResult(messageMedium)
            } else {
                ApiResult(errorMessage = result?.exception?.localizedMessage ?: "Invalid resource")
            }
        } catch (e: Exception) {
            ApiResult(errorMessage = e.localizedMessage)
        }
    }

    private suspend fun uploadPostVideoThumb(
        postId: String,
        messageMedium: MessageMedium,
        bitmap: Bitmap
    ): String? {
        // The path uses thumbName from the medium, next to the main file under the same postId.
        val ref = storageRef.child("$STORAGE_POSTS/$postId/${messageMedium.thumbName}")
        val uploadTask = ref.putStream(
            bitmap.inputStream(),
            StorageMetadata.Builder().setContentType(CONTENT_TYPE_THUMBNAIL).build()
        )
        return try {
            val result = uploadTask.await()
            when (result.task.isSuccessful) {
                true -> ref.downloadUrl.await().toString()
                else -> null
            }
        } catch (e: Exception) {
            Segment.trackError(e)
            null
        }
    }
}
