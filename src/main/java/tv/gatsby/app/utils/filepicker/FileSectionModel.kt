package tv.gatsby.app.utils.filepicker

import android.graphics.drawable.Drawable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import tv.gatsby.app.BR

/**
 * A tab of the file picker (one per PickerMode it offers).
 */
class FileSectionModel(
    val mode: PickerMode,
    val icon: Drawable?,
    val text: String?
) : BaseObservable() {

    @get:Bindable
    var selected: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.selected)
        }
}
