/*
 * Helpers that turn a content or file Uri into the pieces an upload or preview needs: an
 * image-or-video guess, a MIME type, pixel bounds, an EXIF-rotated bitmap, a recompressed JPEG
 * stream, a video thumbnail and a readable file path. Methods that need a real file go through
 * realPath, which asks ContentUriUtils first and otherwise copies content into one shared cache
 * file. Because that cache file has a fixed name, a path from an earlier call can be overwritten
 * by a later one.
 */
package tv.gatsby.app.utils.extensions

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Size
import android.util.SizeF

import androidx.exifinterface.media.ExifInterface

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

import tv.gatsby.app.App
import tv.gatsby.app.utils.ContentUriUtils

fun Uri.isImage(): Boolean {
    // The resolver's MIME type wins when it names video or image; video is checked first, so a
    // type containing both words counts as video.
    val mimeType = App.instance.contentResolver.getType(this)

    mimeType?.let {
        if (it.contains("video", true)) {
            return false
        }
        if (it.contains("image", true)) {
            return true
        }
    }

    // Fall back to the file extension when the MIME type is unknown
    val path = this.path
    // Extension taken after the last dot, e.g. "/x/clip.mp4" gives "mp4"; no dot, or a dot at
    // index 0, gives an empty extension that matches neither list.
    val ext = when {
        path?.lastIndexOf(".") == -1 -> {
            ""
        }
        path?.lastIndexOf(".") == 0 -> {
            ""
        }
        else -> path?.substring(path.lastIndexOf(".") + 1)
    }

    if (ext != null) {
        val pictureExt = arrayOf("jpg", "gif", "bmp", "png", "jpeg")
        val videoExt = arrayOf("mp4", "avi", "webm", "mkv", "wmv", "mpg", "mov", "flv")
        val isImage = pictureExt.contains(ext)
        val isVideo = videoExt.contains(ext)
        if (isImage) {
            return true
        }
        if (isVideo) {
            return false
        }
    }
    // Anything still unrecognised, including an empty or unlisted extension, is treated as an
    // image.
    return true
}

fun Uri?.imageSize(): SizeF? {
    if (this == null) {
        return null
    }

    // With inJustDecodeBounds, decodeFile allocates no pixels and only fills outWidth and
    // outHeight, which stay -1 if the file can't be decoded.
    val imageOptions = BitmapFactory.Options().apply {
        inJustDecodeBounds = true
    }
    return this.realPath()?.let { realPath ->
        BitmapFactory.decodeFile(File(realPath).absolutePath, imageOptions)
        SizeF(imageOptions.outWidth.toFloat(), imageOptions.outHeight.toFloat())
    }
}

fun Uri.inputStream(): Pair<InputStream?, SizeF> {
    val bitmap = this.toBitmap()
    val stream = ByteArrayOutputStream()

    if (bitmap != null) {
        // The width and height must be read before recycle frees the pixels, and they describe the
        // resized bitmap, not the source.
        val resBitmap = bitmap.resize(1000, 1000)
        resBitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream)
        val size = SizeF(resBitmap.width.toFloat(), resBitmap.height.toFloat())
        resBitmap.recycle()
        return Pair(ByteArrayInputStream(stream.toByteArray()), size)
    }

    // A null stream with a zero size marks a Uri that couldn't be decoded.
    return Pair(null, SizeF(0f, 0f))
}

fun Uri.toBitmap(): Bitmap? {
    val parcelFileDescriptor = App.instance.contentResolver.openFileDescriptor(this, "r")
    return parcelFileDescriptor?.fileDescriptor?.let { fileDescriptor ->
        var file: Bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor) ?: run {
            parcelFileDescriptor?.close()
            return null
        }
        var rotate = 0
        try {
            // EXIF is read from a fresh stream and falls back to the already-used descriptor only
            // when no stream can be opened; any failure leaves the rotation at 0.
            val exif = App.instance.contentResolver.openInputStream(this)?.use { stream ->
                ExifInterface(stream)
            } ?: ExifInterface(fileDescriptor)
            when (exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )) {
                ExifInterface.ORIENTATION_ROTATE_90 -> rotate = 90
                ExifInterface.ORIENTATION_ROTATE_180 -> rotate = 180
                ExifInterface.ORIENTATION_ROTATE_270 -> rotate = 270
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        parcelFileDescriptor?.close()
        if (rotate > 0) {
            val matrix = Matrix().apply {
                preRotate(rotate.toFloat())
            }
            // Only 90, 180 and 270 rotate the bitmap; mirrored and other orientations are left
            // unchanged.
            file = Bitmap.createBitmap(file, 0, 0, file.width, file.height, matrix, true)
        }
        file
    }
}

fun Uri?.bitmapVideoThumb(): Bitmap? {
    if (this == null) return null
    return this.realPath()?.let { file ->
        return try {
            // From Android Q the File overload is used with a 480x480 target and no cancellation
            // signal; older versions use the path-based MINI_KIND thumbnail.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ThumbnailUtils.createVideoThumbnail(
                    File(file),
                    Size(480, 480),
                    null
                )
            } else {
                ThumbnailUtils.createVideoThumbnail(
                    file,
                    MediaStore.Video.Thumbnails.MINI_KIND
                )
            }
        } catch (error: Exception) {
            null
        }
    }
}

fun Uri.contentType(): String {
    // The guess applies only when the resolver knows no type, so an unknown Uri falls back to
    // "image/jpg" unless its extension is a listed video one.
    return App.instance.contentResolver.getType(this) ?: when {
        this.isImage() -> {
            "image/jpg"
        }
        else -> {
            "video/mp4"
        }
    }
}

fun Uri.realPath(): String? {
    // Throws if the application context is null.
    val context = App.instance.applicationContext!!
    val uri = this
    val path = ContentUriUtils.getFilePath(context, uri)

    if (path == null) {
        // Content without a file path is copied into a cache file
        return if (ContentResolver.SCHEME_CONTENT.equals(uri.scheme, true)) {
            // The fixed name means each call overwrites the previous copy. No path is returned
            // when the copy failed.
            val file = File(context.cacheDir, "tmp")
            // Deleting first lets the exists check below tell a fresh copy from a stale one.
            file.delete()
            saveFileFromUri(uri, file, context)
            if (file.exists()) file.absolutePath else null
        } else {
            null
        }
    }

    return path
}

/**
 * Copies in 1024-byte chunks until read returns 0 or -1; use closes the descriptor and the finally
 * block closes both streams even when a write fails.
 */
fun saveFileFromUri(uri: Uri, destinationFile: File?, context: Context) {
    try {
        val parcelFileDescriptor = context.contentResolver.openFileDescriptor(uri, "r")

        parcelFileDescriptor?.use { descriptor ->
            val fileDescriptor = descriptor.fileDescriptor
            val inputStream: InputStream = FileInputStream(fileDescriptor)
            val outputStream: OutputStream = FileOutputStream(destinationFile)

            try {
                val buf = ByteArray(1024)
                var len: Int
                while (inputStream.read(buf).also { len = it } > 0) {
                    outputStream.write(buf, 0, len)
                }
                outputStream.flush()
            } finally {
                inputStream.close()
                outputStream.close()
            }
        }
    } catch (e: IOException) {
        e.printStackTrace()
        // An IOException deletes the partial file, so callers see no file rather than a truncated
        // one.
        destinationFile?.delete()
    }
}
