package tv.gatsby.app.ui.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import tv.gatsby.app.databinding.ViewProgressDialogBinding

/**
 * A blocking progress dialog (view_progress_dialog) that closes itself when its host's lifecycle
 * is destroyed, so it never leaks the window of a finished activity.
 */
class ProgressDialog(context: Context, private val lifecycle: Lifecycle) : Dialog(context),
    DefaultLifecycleObserver {

    init {
        lifecycle.addObserver(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super<Dialog>.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(ViewProgressDialogBinding.inflate(layoutInflater).root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        lifecycle.removeObserver(this)
        if (isShowing) {
            dismiss()
        }
    }
}
