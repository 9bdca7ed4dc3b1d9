/*
 * Converts bitmaps to Base64 text or to an in-memory stream, and scales them to fit a bounding
 * box. The encoders compress at quality 100: encodeImage uses JPEG, while base64String and
 * inputStream use PNG. Each then passes on the whole byte array.
 */
package tv.gatsby.app.utils.extensions

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream

fun Bitmap.encodeImage() : String {
    val outputStream = ByteArrayOutputStream()
    this.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
    return Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT)
}

fun Bitmap.resize(maxWidth: Int, maxHeight: Int): Bitmap {
    var image = this
    // A non-positive limit skips scaling and returns the receiver itself.
    if (maxHeight > 0 && maxWidth > 0) {
        val width = image.width
        val height = image.height
        val ratioBitmap = width.toFloat() / height.toFloat()
        val ratioMax = maxWidth.toFloat() / maxHeight.toFloat()

        var finalWidth = maxWidth
        var finalHeight = maxHeight
        // Keeps the aspect ratio by capping the side that would overflow and deriving the other. A
        // 400x200 bitmap in a 100x100 box has ratioBitmap 2 and ratioMax 1, so the height becomes
        // 100/2 = 50, giving 100x50.
        if (ratioMax > ratioBitmap) {
            finalWidth = (maxHeight.toFloat() * ratioBitmap).toInt()
        } else {
            finalHeight = (maxWidth.toFloat() / ratioBitmap).toInt()
        }
        image = Bitmap.createScaledBitmap(image, finalWidth, finalHeight, true)
        return image
    }
    return this
}

fun Bitmap?.base64String() : String? {
    if (this == null)
        return null
    val outputStream = ByteArrayOutputStream()
    this.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
    return Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT)
}

fun Bitmap.inputStream(): InputStream {
    val stream = ByteArrayOutputStream()
    this.compress(Bitmap.CompressFormat.PNG, 100, stream)
    return ByteArrayInputStream(stream.toByteArray())
}
