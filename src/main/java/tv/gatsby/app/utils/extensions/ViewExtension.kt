/*
 * Small View helpers: showing and hiding the soft keyboard, setting visibility, exposing
 * SearchView and EditText text as StateFlows, and snapshotting a laid-out view into a square icon
 * drawable. The flow helpers install listeners and return a StateFlow, so equal consecutive values
 * are not emitted again.
 */
package tv.gatsby.app.utils.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.appcompat.widget.SearchView

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import tv.gatsby.app.R

fun View.showKeyboard() {
    val inputMethodManager = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun View.hideKeyboard() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken, InputMethodManager.RESULT_UNCHANGED_SHOWN)
}

fun View.gone() {
    this.visibility = View.GONE
}

fun View.visible() {
    this.visibility = View.VISIBLE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

/**
 * Replaces any query listener already on the view; the flow starts at null until the first change
 * or submit, and a null submitted query becomes "".
 */
fun SearchView.getQueryTextChangeStateFlow(): StateFlow<String?> {
    val state = MutableStateFlow<String?>(null)

    this.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String?): Boolean {
            state.value = query ?: ""
            return true
        }

        override fun onQueryTextChange(newText: String): Boolean {
            state.value = newText
            return true
        }

    })

    return state
}

/**
 * Adds a watcher on each call rather than replacing one, and starts at "" whatever the field
 * already holds.
 */
fun EditText.getTextChangeStateFlow(): StateFlow<String> {
    val state = MutableStateFlow("")

    this.addTextChangedListener(
        object : TextWatcher {
            override fun beforeTextChanged(char: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(char: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(char: Editable?) {
                state.value = char?.toString() ?: ""
            }

        }
    )

    return state
}

fun View.drawableForIcon(): Drawable? {
    // Only a visible view with a positive width and height can be drawn; otherwise null is
    // returned.
    if (!(this.visibility != View.VISIBLE || this.width <= 0 || this.height <= 0)) {
        val iconSize = this.resources.getDimensionPixelSize(R.dimen.chat_avatar_size)
        val bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        this.draw(canvas)

        // Scaled to a square without filtering, so the aspect ratio is lost: a 200x100 view
        // becomes iconSize by iconSize.
        return BitmapDrawable(
            this.resources, Bitmap.createScaledBitmap(bitmap, iconSize, iconSize, false)
        )
    }

    return null
}
