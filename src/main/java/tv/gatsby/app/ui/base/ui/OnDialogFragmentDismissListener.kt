/*
 * Dismissal callback, Serializable so it can be stored in a Bundle.
 */
package tv.gatsby.app.ui.base.ui

import java.io.Serializable

interface OnDialogFragmentDismissListener : Serializable {
    fun onDismissed()
}
