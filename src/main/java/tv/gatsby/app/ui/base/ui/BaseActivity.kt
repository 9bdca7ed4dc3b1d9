/*
 * Gives subclass activities long Snackbar messages, anchored to the view from getRootView with
 * errors tinted, and one lazily created progress dialog that is reused. Messages show only if a
 * subclass overrides getRootView to return a view, and progress calls do nothing while the
 * activity is finishing.
 */
package tv.gatsby.app.ui.base.ui

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.snackbar.Snackbar
import tv.gatsby.app.R
import tv.gatsby.app.ui.base.ProgressDialog

abstract class BaseActivity : AppCompatActivity() {
    /**
     * Built by the first showProgress call and tied to this activity's lifecycle. It is kept after
     * dismiss, so later calls reuse it.
     */
    private var progressDialog: ProgressDialog? = null

    fun showSuccessMessage(message: String) {
        showSnackBar(message, true)
    }

    fun showErrorMessage(message: String) {
        showSnackBar(message, false)
    }

    private fun showSnackBar(
        message: String,
        isSuccess: Boolean
    ) {
        val rootView = getRootView()
        if (rootView != null) {
            try {
                val snackbar = Snackbar.make(rootView,message, Snackbar.LENGTH_LONG)
                // Success messages keep Snackbar's default look; only errors get the error
                // background and a custom text colour.
                if (!isSuccess) {
                    snackbar.setBackgroundTint(
                        ResourcesCompat.getColor(resources, R.color.error_notification_bar, theme)
                    )
                    snackbar.setTextColor(-1)
                }
                snackbar.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    open fun getRootView(): ViewGroup? {
        return null
    }

    fun showProgress() {
        if (!isFinishing) {
            if (this.progressDialog == null) {
                progressDialog = ProgressDialog(this@BaseActivity,this.lifecycle)
            }
            if (this.progressDialog != null && !progressDialog!!.isShowing) {
                progressDialog!!.show()
            }
        }
    }

    fun hideProgress() {
        if (!isFinishing && progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
        }
    }
}
