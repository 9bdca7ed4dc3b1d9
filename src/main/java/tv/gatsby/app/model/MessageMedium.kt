/*
 * Describes one photo or video attached to a message. It can be read back from Firestore or built
 * from a local Uri, and the Uri constructor probes the file for type, name, duration and size.
 * Dimensions feed isHorizontal, which, together with screen orientation, picks scale types for
 * remote and local images. uri and videoId are client-only and stay out of equals and hashCode.
 * duplicate copies uri but not videoId.
 */
package tv.gatsby.app.model

import android.content.Context
import android.content.res.Configuration
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.widget.ImageView
import com.facebook.drawee.drawable.ScalingUtils
import com.google.firebase.firestore.Exclude
import kotlin.jvm.Transient
import tv.gatsby.app.utils.extensions.bitmapVideoThumb
import tv.gatsby.app.utils.extensions.imageSize
import tv.gatsby.app.utils.extensions.isImage
import tv.gatsby.app.utils.extensions.realPath

class MessageMedium(
        uid: String? = null,
        var type: String? = null,
        var url: String? = null,
        var name: String? = null,
        var thumbName: String? = null,
        var thumbUrl: String? = null,
        var width: Float? = null,
        var height: Float? = null,
        var videoDuration: Int? = null)
    : BaseModel(uid) {

    @Exclude
    var videoId: String? = null

    @Exclude
    @Transient
    var uri: Uri? = null

    constructor(uri: Uri) : this() {
        this.uri = uri
        this.type = if (uri.isImage()) MessageMediumType.PHOTO.value else MessageMediumType.VIDEO.value
        this.url = uri.toString()
        // Slashes in the real path become underscores, so "/storage/a/b.mp4" becomes
        // "_storage_a_b.mp4". The name is null when no real path resolves.
        this.name = uri.realPath()?.replace("/", "_")
        if (!uri.isImage()) {
            // Only videos get a thumbnail name, for example "thumb__storage_a_b.mp4".
            this.thumbName = this.name?.let { "thumb_$it" }
            try {
                val mediaMetadataRetriever = MediaMetadataRetriever()
                try {
                    mediaMetadataRetriever.setDataSource(uri.realPath())
                    val time = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                    // Duration metadata is in milliseconds and is stored as whole seconds: 65432
                    // ms becomes 65. Missing metadata gives 0.
                    videoDuration = (time?.toLong()
                            ?: 0).toInt() / 1000
                } finally {
                    // The retriever is released even when reading fails. Any exception is then
                    // only printed, so videoDuration can stay null.
                    mediaMetadataRetriever.release()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // A video's size is taken from its thumbnail bitmap. The bitmap is recycled at once
            // because only its dimensions are kept.
            uri.bitmapVideoThumb()?.let {
                width = it.width.toFloat()
                height = it.height.toFloat()
                it.recycle()
            }
        } else {
            uri.imageSize()?.let {
                this.width = it.width
                this.height = it.height
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageMedium) return false
        if (!super.equals(other)) return false
        if (type != other.type) return false
        if (url != other.url) return false
        if (name != other.name) return false
        if (thumbName != other.thumbName) return false
        if (thumbUrl != other.thumbUrl) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (videoDuration != other.videoDuration) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (thumbName?.hashCode() ?: 0)
        result = 31 * result + (thumbUrl?.hashCode() ?: 0)
        result = 31 * result + (width?.hashCode() ?: 0)
        result = 31 * result + (height?.hashCode() ?: 0)
        result = 31 * result + (videoDuration ?: 0)
        return result
    }

    @Exclude
    fun isHorizontal() = if (width != null && height != null) width!! > height!! else true

    @Exclude
    fun getDisplayUrl() = thumbUrl ?: url

    @Exclude
    fun isImage() = type == MessageMediumType.PHOTO.value

    /**
     * Each access decodes a new bitmap from the local uri; with no uri the result is null.
     */
    @get:Exclude
    val videoThumb get() = uri?.let { it.bitmapVideoThumb() }

    @Exclude
    fun getRemoteImageScaleType(context: Context): ScalingUtils.ScaleType =
            if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (isHorizontal()) ScalingUtils.ScaleType.CENTER_CROP
                else ScalingUtils.ScaleType.FIT_Y
            } else {
                if (isHorizontal()) ScalingUtils.ScaleType.FIT_X
                else ScalingUtils.ScaleType.CENTER_CROP
            }

    @Exclude
    fun getLocalImageScaleType(context: Context) =
            if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (isHorizontal()) ImageView.ScaleType.CENTER_CROP
                else ImageView.ScaleType.CENTER
            } else {
                if (isHorizontal()) ImageView.ScaleType.CENTER
                else ImageView.ScaleType.CENTER_CROP
            }

    @Exclude
    fun duplicate() = MessageMedium(uid = uid,
            type = type,
            url = url,
            name = name,
            thumbName = thumbName,
            thumbUrl = thumbUrl,
            width = width,
            height = height,
            videoDuration = videoDuration).also {
        // uri is not a constructor parameter, so it is set on the copy afterwards; videoId is left
        // null.
        it.uri = uri
    }
}
