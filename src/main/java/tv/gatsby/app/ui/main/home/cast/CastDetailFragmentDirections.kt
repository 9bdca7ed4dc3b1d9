/*
 * Builds the navigation action from the cast detail screen to the medium detail screen, carrying a
 * medium and a title. Both constructors are private, so the companion factory is the only way to
 * get an action. A new Bundle is built on every read of arguments.
 */
package tv.gatsby.app.ui.main.home.cast

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import tv.gatsby.app.R
import tv.gatsby.app.model.Medium

class CastDetailFragmentDirections private constructor() {
    private data class ActionCastDetailFragmentToMediumDetailFragment(val medium: Medium?, val title: String = "") : NavDirections {
        override val actionId = R.id.action_castDetailFragment_to_mediumDetailFragment
        override val arguments get() = Bundle().apply {
            putString("title", this@ActionCastDetailFragmentToMediumDetailFragment.title)
            // The check is on Medium's class, not the value, so a null medium is still stored
            // under "medium", as Parcelable if Medium implements it, otherwise as Serializable.
            if (Parcelable::class.java.isAssignableFrom(Medium::class.java)) {
                putParcelable("medium", this@ActionCastDetailFragmentToMediumDetailFragment.medium as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Medium::class.java)) {
                putSerializable("medium", this@ActionCastDetailFragmentToMediumDetailFragment.medium as Serializable?)
            } else {
                throw UnsupportedOperationException(Medium::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    companion object {
        fun actionCastDetailFragmentToMediumDetailFragment(medium: Medium?, title: String = ""): NavDirections = ActionCastDetailFragmentToMediumDetailFragment(medium, title)
    }
}
