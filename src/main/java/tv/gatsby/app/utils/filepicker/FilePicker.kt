/*
 * Collects the picker settings through chained setters that each return this. show then fills in a
 * selected mode and opens FilePickerFragment with this same instance. Afterwards the fragment and
 * its adapters read modes, selectedMode, maxSelection, colors and icons from it. The fragment
 * writes selectedMode back when the user switches tab, which notifies bound views.
 */
package tv.gatsby.app.utils.filepicker

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.fragment.app.FragmentManager
import tv.gatsby.app.BR
import tv.gatsby.app.R

/**
 * Builder and configuration of the file picker sheet (FilePickerFragment), which is bound to it as
 * its config: setMode(...).setMaxSelection(...).setListener(...).show().
 */
class FilePicker(private val context: Context, private val fragmentManager: FragmentManager) :
    BaseObservable() {

    /**
     * Defaults to images only; setMode can replace the list but never empties it.
     */
    var modes: List<PickerMode> = listOf(PickerMode.Image)
        private set

    /**
     * The mode whose files are listed.
     */
    @get:Bindable
    var selectedMode: PickerMode? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.selectedMode)
        }

    /**
     * Int.MAX_VALUE leaves the selection unlimited unless setMaxSelection is called.
     */
    private var maxCount: Int = Int.MAX_VALUE
    private var pickerListener: FilePickerListener? = null

    val maxSelection: Int
        get() = maxCount

    val listener: FilePickerListener?
        get() = pickerListener

    /**
     * Colors and icons are resolved once from context when the picker is built.
     */
    @ColorInt
    private var cardColor: Int = ContextCompat.getColor(context, R.color.filePickerBackgroundColor)
    private var done: Drawable? = ContextCompat.getDrawable(context, R.drawable.filepicker_ic_done)

    @get:ColorInt
    val cardBackgroundColor: Int
        get() = cardColor

    @get:ColorInt
    val activeColor: Int = ContextCompat.getColor(context, R.color.colorPrimary)

    @get:ColorInt
    val deActiveColor: Int = ContextCompat.getColor(context, R.color.grayColor)

    val searchIcon: Drawable? = ContextCompat.getDrawable(context, R.drawable.filepicker_ic_search)

    val doneIcon: Drawable?
        get() = done

    // The text of the binding's storage button, which shows in PickerMode.File alone (offered by no picker).
    val openStorageText: String? = null

    fun setMode(vararg modes: PickerMode): FilePicker {
        // An empty call keeps the current modes, so modes.first() in show always has an element.
        if (modes.isNotEmpty()) {
            this.modes = modes.toList()
        }
        return this
    }

    fun setDefaultMode(mode: PickerMode): FilePicker {
        selectedMode = mode
        return this
    }

    fun setMaxSelection(maxSelection: Int): FilePicker {
        maxCount = maxSelection
        return this
    }

    fun setCardBackgroundColor(@ColorRes color: Int): FilePicker {
        cardColor = ContextCompat.getColor(context, color)
        return this
    }

    /**
     * The default argument is the current icon, so setIcons() with no argument changes nothing.
     */
    fun setIcons(doneIcon: Drawable? = done): FilePicker {
        done = doneIcon
        return this
    }

    fun setListener(listener: FilePickerListener): FilePicker {
        pickerListener = listener
        return this
    }

    /**
     * Without a default mode (or with one not offered) the first mode is shown.
     */
    fun show() {
        // Example: with modes Image and Video and no default, selectedMode is null, which is not
        // in modes, so Image is shown; a default of Video stays Video.
        if (selectedMode !in modes) {
            selectedMode = modes.first()
        }
        FilePickerFragment.newInstance(this).show(fragmentManager, FilePickerFragment.TAG)
    }
}
