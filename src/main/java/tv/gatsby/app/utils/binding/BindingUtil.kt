/*
 * Static helpers called from binding expressions to classify media and to size chat items in
 * pixels from the screen width.
 */
package tv.gatsby.app.utils.binding

import android.content.Context
import android.net.Uri

import kotlin.jvm.JvmStatic

import tv.gatsby.app.utils.dpToPx
import tv.gatsby.app.utils.extensions.isImage

object BindingUtil {

    @JvmStatic
    fun isVideo(uri: Uri): Boolean {
        return !uri.isImage()
    }

    @JvmStatic
    fun getMessageAttachmentHeight(context: Context, columnCount: Int): Int {
        // Screen width minus dpToPx(160), split evenly with integer division; columnCount must not
        // be zero, or the division throws.
        return (context.resources.displayMetrics.widthPixels - dpToPx(160)) / columnCount
    }

    // Builds a "res" scheme URI pointing at a local resource id
    @JvmStatic
    fun getUri(resourceId: Int): Uri {
        return Uri.Builder().scheme("res")
            .path(resourceId.toString()).build()
    }

    @JvmStatic
    fun getChatMaximumWidth(context: Context, isMine: Boolean): Int {
        // Own messages reserve 24 * 3 = 72 dp and others 32 dp, and both also subtract 56 dp.
        return context.resources.displayMetrics.widthPixels -
                dpToPx(if (isMine) 24 * 3 else 32) - dpToPx(56)
    }

    @JvmStatic
    fun isNonZero(number: Int): Boolean {
        return number != 0
    }

    @JvmStatic
    fun isZero(number: Int): Boolean {
        return number == 0
    }
}
