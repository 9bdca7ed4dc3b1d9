/*
 * Builds the navigation directions for the three actions that leave the edit-profile media search
 * screen. Callers use the companion factory functions, and each one wraps its arguments in a
 * private data class that supplies the navigation-graph action id and an argument Bundle. Every
 * read of arguments builds a new Bundle from the stored fields, so the keys written there must
 * match what the destination reads. The factory defaults repeat the data class defaults, so
 * calling a factory with no arguments gives an empty title and no object.
 */
package tv.gatsby.app.ui.main.search.media

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import tv.gatsby.app.R
import tv.gatsby.app.model.Medium
import tv.gatsby.app.model.User

/**
 * The constructor is private, so the class is never instantiated and only its companion factories
 * are used.
 */
class EditProfileSearchMediaFragmentDirections private constructor() {
    private data class ActionEditProfileSearchMediaFragmentToNavMediumDetail(
        val title: String = "",
        val medium: Medium? = null
    ) : NavDirections {
        override val actionId = R.id.action_editProfileSearchMediaFragment_to_nav_medium_detail

        /**
         * A new Bundle is built on each access. The title is always written, even when it is
         * empty.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                // The check runs at runtime on Medium's class. It prefers Parcelable, then
                // Serializable, and if Medium is neither, the "medium" key is left out of the
                // Bundle.
                if (Parcelable::class.java.isAssignableFrom(Medium::class.java)) {
                    result.putParcelable("medium", this.medium as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Medium::class.java)) {
                    result.putSerializable("medium", this.medium as Serializable?)
                }
                return result
            }
    }

    private data class ActionEditProfileSearchMediaFragmentToNavOtherProfile(
        val title: String? = "",
        val user: User? = null
    ) : NavDirections {
        override val actionId = R.id.action_editProfileSearchMediaFragment_to_nav_other_profile

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                // The same runtime choice as for Medium. A null user is still written under the
                // "user" key when User matches either interface.
                if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
                    result.putParcelable("user", this.user as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
                    result.putSerializable("user", this.user as Serializable?)
                }
                return result
            }
    }

    /**
     * usersType defaults to 0 and is stored with putInt, so the destination always receives a
     * number.
     */
    private data class ActionEditProfileSearchMediaFragmentToUsersDialogFragment(
        val title: String? = "",
        val usersType: Int = 0,
        val objectId: String? = ""
    ) : NavDirections {
        override val actionId = R.id.action_editProfileSearchMediaFragment_to_usersDialogFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                result.putInt("usersType", this.usersType)
                result.putString("objectId", this.objectId)
                return result
            }
    }

    /**
     * Each factory returns the data class typed as NavDirections, so callers never see the private
     * types.
     */
    companion object {
        fun actionEditProfileSearchMediaFragmentToNavMediumDetail(
            title: String = "",
            medium: Medium? = null
        ): NavDirections = ActionEditProfileSearchMediaFragmentToNavMediumDetail(title, medium)

        fun actionEditProfileSearchMediaFragmentToUsersDialogFragment(
            title: String? = "",
            usersType: Int = 0,
            objectId: String? = ""
        ): NavDirections = ActionEditProfileSearchMediaFragmentToUsersDialogFragment(title,
                usersType, objectId)

        fun actionEditProfileSearchMediaFragmentToNavOtherProfile(
            title: String? = "",
            user: User? = null
        ): NavDirections = ActionEditProfileSearchMediaFragmentToNavOtherProfile(title, user)
    }
}
