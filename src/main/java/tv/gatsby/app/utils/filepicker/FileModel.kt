package tv.gatsby.app.utils.filepicker

import android.net.Uri
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import java.io.File
import tv.gatsby.app.BR

/**
 * One listed file; uri is its content Uri (MediaStore row or document) for thumbnails.
 */
class FileModel(val file: File, val uri: Uri? = null) : BaseObservable() {

    val path: String
        get() = file.path

    @get:Bindable
    var selected: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.selected)
        }
}
