/*
 * A base bottom sheet fragment that opens its sheet fully expanded and runs subclass setup hooks
 * in a fixed order. When the dialog is shown, the Material sheet container is looked up and its
 * behavior is set to expanded. onViewCreated then calls initView before bindViewModel, and both
 * are empty by default. Null messages are ignored, and others are shown as short toasts.
 */
package tv.gatsby.app.ui.base.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val bottomSheetDialog = dialog as? BottomSheetDialog

        // Runs each time the dialog is shown. If the dialog is not a BottomSheetDialog, no
        // listener is attached and the sheet keeps its default state.
        bottomSheetDialog?.setOnShowListener { di ->
            val d = di as? BottomSheetDialog
            val bottomSheet =
                d?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)

            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)

                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        bindViewModel()
    }

    open fun initView() {}

    open fun bindViewModel() {}

    fun showErrorMessage(error: String?) {
        if (error == null) {
            return
        } else {
            Toast.makeText(context, error, Toast.LENGTH_SHORT).show()
        }
    }

    fun showSuccessMessage(message: String?) {
        if (message == null) {
            return
        } else {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }
}
