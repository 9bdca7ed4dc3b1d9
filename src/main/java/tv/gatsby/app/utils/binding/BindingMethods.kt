/*
 * Maps app:srcCompat on ImageView to setImageResource, so that an int resource id binds directly.
 */
package tv.gatsby.app.utils.binding

import android.widget.ImageView

import androidx.databinding.BindingMethod

@androidx.databinding.BindingMethods(
    BindingMethod(type = ImageView::class, attribute = "app:srcCompat", method = "setImageResource")
)
class BindingMethods
