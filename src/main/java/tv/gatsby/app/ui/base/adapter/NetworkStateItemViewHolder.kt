/*
 * Draws the loading or error row: the progress indicator shows while loading, the retry button
 * only on a failed status, and the message only when the state carries one. bindTo does all the
 * work, and calling bind on this holder does nothing. A null state hides all three views.
 */
package tv.gatsby.app.ui.base.adapter

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.google.android.material.progressindicator.CircularProgressIndicator
import tv.gatsby.app.R
import tv.gatsby.app.utils.api.NetworkState
import tv.gatsby.app.utils.api.Status

class NetworkStateItemViewHolder(
    viewDataBinding: ViewDataBinding,
    private val retryCallback: (() -> Unit)? = null
) : BaseViewHolder(viewDataBinding) {
    val view: View = viewDataBinding.root
    private val progressBar: CircularProgressIndicator = view.findViewById(R.id.progress_bar)
    private val retry: Button = view.findViewById(R.id.retry_button)
    private val errorMsg: TextView = view.findViewById(R.id.error_msg)

    init {
        // Set once at creation; with a null callback the button does nothing.
        retry.setOnClickListener { retryCallback?.invoke() }
    }

    override fun bind(obj: Any?) {}

    fun bindTo(networkState: NetworkState?) {
        progressBar.visibility = toVisibility(networkState?.isLoading ?: false)
        retry.visibility = toVisibility(networkState?.status == Status.FAILED)
        errorMsg.visibility = toVisibility(networkState?.msg != null)
        errorMsg.text = networkState?.msg
    }

    companion object {
        fun toVisibility(constraint: Boolean): Int {
            return if (constraint) View.VISIBLE else View.GONE
        }
    }
}
