/*
 * Lets a Boolean bind to an Int attribute such as visibility: true becomes VISIBLE, false GONE.
 */
package tv.gatsby.app.utils.binding

import android.view.View

import androidx.databinding.BindingConversion

import kotlin.jvm.JvmStatic

object BindingConverters {

    @BindingConversion
    @JvmStatic
    fun booleanToVisibility(isVisible: Boolean): Int {
        return if (isVisible) View.VISIBLE else View.GONE
    }
}
