/*
 * Holds app-wide constants and stateless helpers: intent keys built on the package name,
 * soft-keyboard control, dp and sp conversion from system metrics, Base64 and bitmap conversion,
 * day arithmetic on epoch milliseconds, clipboard copying and choosing a supported country code.
 */
package tv.gatsby.app.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.res.ResourcesCompat
import java.io.ByteArrayOutputStream
import java.util.Calendar
import java.util.Date
import tv.gatsby.app.App
import tv.gatsby.app.model.Country
import tv.gatsby.app.model.User

const val PACKAGE_NAME = "tv.gatsby.app"

const val RECEIVER = "$PACKAGE_NAME.RECEIVER"
const val RESULT_DATA_KEY = "$PACKAGE_NAME.RESULT_DATA_KEY"
const val RESULT_DATA_LOCATION_KEY = "$PACKAGE_NAME.RESULT_DATA_LOCATION_KEY"
const val SUCCESS_RESULT = 0
const val FAILURE_RESULT = 1

const val LOCATION_DATA_EXTRA = "$PACKAGE_NAME.LOCATION_DATA_EXTRA"
const val ADDRESS_DATA_EXTRA = "$PACKAGE_NAME.ADDRESS_DATA_EXTRA"

const val CLIPBOARD_LABEL = "Gatsby_copy"

// error code when user cancels Google Sign In on Android
const val GOOGLE_SIGN_IN_CANCEL_ERROR_CODE = 12501
const val FILE_UPLOAD_MAX_SIZE = 10

const val WARNING_LIMIT_DAYS = 2L
/**
 * One second less than 24 hours (86,400,000 ms); see daysForRange.
 */
const val DAY_MILLISECONDS_FOR_END_DATE = 86399000

/**
 * A null activity is a no-op; with nothing focused, a new View is made only to supply a window
 * token.
 */
fun hideKeyboard(activity: Activity?) {
    activity?.let {
        val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?

        //Find the currently focused view, so we can grab the correct window token from it.
        var view = it.currentFocus
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = View(it)
        }

        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

/**
 * Unlike hideKeyboard, this cast is non-null, so a missing service throws.
 */
fun hideKeyboardFrom(context: Context, view: View) {
    val imm = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

fun showKeyboard(activity: Activity?, isNeedDelay: Boolean = false) {
    // Always posted to the main looper, even with zero delay, so the toggle runs after current
    // main-thread work; isNeedDelay waits 3 s.
    Handler(Looper.getMainLooper()).postDelayed(
        {
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        },
        if (isNeedDelay) 3000L else 0L
    )
}

/**
 * Truncates toward zero, e.g. 10 dp at density 2.625 gives 26.
 */
fun dpToPx(dp: Int): Int {
    val density: Float = Resources.getSystem().displayMetrics.density
    return (dp * density).toInt()
}

/**
 * Not rounded to an integer: 14 sp at scale 2.0 gives 28.5.
 */
fun spToPx(sp: Int): Float {
    val scale = Resources.getSystem().displayMetrics.scaledDensity
    return (sp * scale + 0.5f)
}

/**
 * Both ends are inclusive: (1, 3) gives "1", "2", "3"; start above end gives an empty list.
 */
fun getNumberStringArray(start: Int, end: Int): ArrayList<String> {
    val result = arrayListOf<String>()
    for (index in start..end) {
        result.add(index.toString())
    }
    return result
}

/**
 * PNG is lossless, so the quality value is ignored; DEFAULT Base64 output includes line breaks.
 */
fun getBase64StringFromBitmap(bitmap: Bitmap?): String? {
    if (bitmap != null) {
        val byteArrayOutputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
        val byteArray = byteArrayOutputStream.toByteArray()
        return Base64.encodeToString(byteArray, Base64.DEFAULT)
    }
    return null
}

fun getBitmapFromBase64String(base64String: String): Bitmap {
    val imageBytes = Base64.decode(base64String, Base64.DEFAULT);
    return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
}

/**
 * Draws the drawable at its intrinsic size onto an ARGB_8888 bitmap; null when no drawable is
 * found.
 */
fun getBitmapFromResource(resources: Resources, resourceId: Int): Bitmap? {
    val vectorDrawable = ResourcesCompat.getDrawable(resources, resourceId, null)
    var bm: Bitmap? = null
    val canvasBuilder = Canvas()
    if (vectorDrawable != null) {
        bm = Bitmap.createBitmap(vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        canvasBuilder.setBitmap(bm)
        vectorDrawable.setBounds(0, 0, vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight)
        vectorDrawable.draw(canvasBuilder)
    }

    return bm
}

fun getDate(milliSeconds: Long): Date {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = milliSeconds
    return calendar.time
}

/**
 * Counts inclusive days as whole 24 h blocks plus one: 1 ms up to 86,399,999 ms gives 1, exactly
 * 86,400,000 ms gives 2, and zero or negative gives 0.
 */
fun daysForRange(startTime: Long, endTime: Long): Long {
    val differ = endTime - startTime
    if (differ <= 0) return 0
    return differ / 24 / 3600 / 1000 + 1
}

/**
 * Null text is ignored; the context comes from App.instance, so callers pass none.
 */
fun copyTextToClipboard(text: String?) {
    text?.let {
        val app = App.instance.applicationContext
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        val clip = ClipData.newPlainText(CLIPBOARD_LABEL, text)
        clipboard?.setPrimaryClip(clip)
    }
}

/**
 * Uses the user's locale when set, else the device's primary country; returns it only on an exact
 * abbreviation match, otherwise "us", also when countries is null.
 */
fun getCurrentRegion(context: Context, user: User?, countries: List<Country>?): String {
    if (countries == null) return "us"
    val currentLocale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) context.resources.configuration.locales[0] else context.resources.configuration.locale
    val abbreviation = user?.locale ?: currentLocale.country
    return countries.find { it.abbreviation == abbreviation }?.abbreviation ?: "us"
}
