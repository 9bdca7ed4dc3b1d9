/*
 * Decodes Base64 images, validates phone, email, name and user-name strings, and measures text
 * bounds for a font resource.
 */
package tv.gatsby.app.utils.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextUtils
import android.util.Base64
import android.util.Patterns
import androidx.core.content.res.ResourcesCompat

fun String.decodeImage() : Bitmap? {
    // Base64.decode throws IllegalArgumentException on malformed input. Bytes that are no image
    // give null.
    val imageAsBytes = Base64.decode(this, Base64.DEFAULT)
    return BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.size)
}

fun String?.validPhoneNumber(): Boolean {
    if (this == null) {
        return false
    }
    return Patterns.PHONE.matcher(this).matches()
}

fun String?.validEmailAddress(): Boolean {
    if (TextUtils.isEmpty(this) || !Patterns.EMAIL_ADDRESS.matcher(this!!).matches()) {
        return false
    }
    return true
}

fun String?.validName(): Boolean {
    if (this == null) {
        return false
    }
    // Accepts 2 to 50 ASCII letters, spaces or hyphens, so accented letters fail.
    return this.matches("^[A-Za-z -]{2,50}\$".toRegex())
}

fun String?.validUserName(): Boolean {
    if (this == null) {
        return false
    }
    // The string must start with a lowercase letter, contain only lowercase letters and digits, be
    // at least 4 characters long, and have every digit within the last 22 characters: "ab12"
    // passes, "1abc" fails.
    return this.matches("^[a-z]+(?:[a-z0-9]){3,22}\$".toRegex())
}

fun String.size(context: Context, font: Int, textSize: Int): Rect {
    val bound = Rect()
    val paint = Paint()
    paint.typeface = ResourcesCompat.getFont(context, font)
    // textSize is a dimension resource id, converted to whole pixels.
    paint.textSize = context.resources.getDimensionPixelOffset(textSize).toFloat()
    paint.getTextBounds(this, 0, this.length, bound)
    return bound
}
