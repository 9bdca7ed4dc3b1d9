/*
 * Builds the Navigation-component directions for each destination reachable from the profile
 * screen. Callers go through the companion factory functions, which either wrap a bare action id
 * in ActionOnlyNavDirections or create a private data class holding that action's arguments. Each
 * data class reports its action id and packs its fields into a Bundle whenever arguments is read.
 * Object arguments are stored as Parcelable when their declared type implements Parcelable, or
 * else as Serializable when it implements Serializable. The Bundle keys are the literal strings in
 * the getters, so the receiving destination has to read the same names.
 */
package tv.gatsby.app.ui.main.profile

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import tv.gatsby.app.R
import tv.gatsby.app.model.Medium
import tv.gatsby.app.model.User
import tv.gatsby.app.ui.base.ui.OnDialogFragmentDismissListener

/**
 * The private constructor means no instance is ever made; all access is through the companion
 * object's functions.
 */
class ProfileFragmentDirections private constructor() {
    /**
     * Defaults here repeat the factory's defaults, so a listener-less call still sends "Done" and
     * true for hiding the top-ten list.
     */
    private data class ActionProfileFragmentToSearchFriendsDialogFragment(
        val doneButtonTitle: String = "Done",
        val hideTop10Users: Boolean = true,
        val dismissListener: OnDialogFragmentDismissListener? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_profileFragment_to_searchFriendsDialogFragment

        /**
         * The getter builds a new Bundle on every read, so changing one returned Bundle does not
         * affect the next read.
         */
        override val arguments: Bundle
            @SuppressLint("WrongConstant")
            get() {
                val result = Bundle()
                result.putString("doneButtonTitle", this.doneButtonTitle)
                result.putBoolean("hideTop10Users", this.hideTop10Users)
                // The check looks at the declared listener interface, not the runtime object, so
                // the same branch runs on every call. If the type implements neither interface, no
                // "dismissListener" key is written at all. A null listener cast to Parcelable?
                // stays null and is stored as a null value under the key.
                if (Parcelable::class.java.isAssignableFrom(OnDialogFragmentDismissListener::class.java)) {
                    result.putParcelable("dismissListener",
                            this.dismissListener as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(OnDialogFragmentDismissListener::class.java)) {
                    result.putSerializable("dismissListener", this.dismissListener as Serializable?)
                }

                return result
            }
    }

    /**
     * title is nullable but defaults to an empty string, so an omitted title arrives as "" while
     * an explicit null is stored as a null string.
     */
    private data class ActionProfileFragmentToNavOtherProfile(
        val title: String? = "",
        val user: User? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_profileFragment_to_nav_other_profile

        override val arguments: Bundle
            @SuppressLint("WrongConstant")
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                // The same declared-type test as for the listener decides how "user" is stored; a
                // null user still writes the key with a null value when a branch matches.
                if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
                    result.putParcelable("user", this.user as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
                    result.putSerializable("user", this.user as Serializable?)
                }

                return result
            }
    }

    private data class ActionProfileFragmentToBrowseAvatarFragment(
        val user: User? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_profileFragment_to_browseAvatarFragment

        override val arguments: Bundle
            @SuppressLint("WrongConstant")
            get() {
                val result = Bundle()
                // "user" is the only key in this Bundle; the browse-avatar destination gets no
                // title.
                if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
                    result.putParcelable("user", this.user as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
                    result.putSerializable("user", this.user as Serializable?)
                }

                return result
            }
    }

    /**
     * usersType and objectId are passed through unchecked, so the defaults give the destination 0
     * and "" when the caller omits them.
     */
    private data class ActionProfileFragmentToUsersDialogFragment(
        val title: String? = "",
        val usersType: Int = 0,
        val objectId: String? = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_profileFragment_to_usersDialogFragment

        override val arguments: Bundle
            @SuppressLint("WrongConstant")
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                result.putInt("usersType", this.usersType)
                result.putString("objectId", this.objectId)
                return result
            }
    }

    /**
     * Unlike the other actions, title here is non-null, so callers cannot send a null title to the
     * medium detail screen.
     */
    private data class ActionProfileFragmentToNavMediumDetail(
        val title: String = "",
        val medium: Medium? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_profileFragment_to_nav_medium_detail

        override val arguments: Bundle
            @SuppressLint("WrongConstant")
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                if (Parcelable::class.java.isAssignableFrom(Medium::class.java)) {
                    result.putParcelable("medium", this.medium as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Medium::class.java)) {
                    result.putSerializable("medium", this.medium as Serializable?)
                }

                return result
            }
    }

    /**
     * title has no default, so every caller must pass it, even if only null; isRecentlyWatch
     * defaults to false.
     */
    private data class ActionProfileFragmentToEditWatchesFragment(
        val title: String?,
        val isRecentlyWatch: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_profileFragment_to_editWatchesFragment

        override val arguments: Bundle
            @SuppressLint("WrongConstant")
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                result.putBoolean("isRecentlyWatch", this.isRecentlyWatch)
                return result
            }
    }

    /**
     * searchType defaults to 0 and goes into the Bundle as an Int under "searchType".
     */
    private data class ActionProfileFragmentToNavSearchMedia(
        val title: String? = "",
        val searchType: Int = 0
    ) : NavDirections {
        override val actionId: Int = R.id.action_profileFragment_to_nav_search_media

        override val arguments: Bundle
            @SuppressLint("WrongConstant")
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                result.putInt("searchType", this.searchType)
                return result
            }
    }

    companion object {
        /**
         * Each factory returns the NavDirections interface, so the private classes stay hidden.
         * Because they are data classes, two calls with equal arguments give directions that
         * compare equal.
         */
        fun actionProfileFragmentToSearchFriendsDialogFragment(
            doneButtonTitle: String = "Done",
            hideTop10Users: Boolean = true,
            dismissListener: OnDialogFragmentDismissListener? = null
        ): NavDirections = ProfileFragmentDirections.ActionProfileFragmentToSearchFriendsDialogFragment(doneButtonTitle,
                hideTop10Users, dismissListener)

        fun actionProfileFragmentToNavOtherProfile(title: String? = "", user: User? = null):
                NavDirections = ProfileFragmentDirections.ActionProfileFragmentToNavOtherProfile(title,
                user)

        fun actionProfileFragmentToBrowseAvatarFragment(user: User? = null): NavDirections =
                ProfileFragmentDirections.ActionProfileFragmentToBrowseAvatarFragment(user)

        fun actionProfileFragmentToUsersDialogFragment(
            title: String? = "",
            usersType: Int = 0,
            objectId: String? = ""
        ): NavDirections = ProfileFragmentDirections.ActionProfileFragmentToUsersDialogFragment(title,
                usersType, objectId)

        /**
         * ActionOnlyNavDirections carries only the action id, so the edit-profile destination gets
         * an empty argument Bundle.
         */
        fun actionProfileFragmentToEditProfileFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_profileFragment_to_editProfileFragment)

        fun actionProfileFragmentToNavMediumDetail(title: String = "", medium: Medium? = null): NavDirections =
                ProfileFragmentDirections.ActionProfileFragmentToNavMediumDetail(title, medium)

        /**
         * isRecentlyWatch is the only defaulted parameter here; title must be given positionally
         * or by name.
         */
        fun actionProfileFragmentToEditWatchesFragment(title: String?,
                                                       isRecentlyWatch: Boolean = false): NavDirections =
                ProfileFragmentDirections.ActionProfileFragmentToEditWatchesFragment(title,
                        isRecentlyWatch)

        /**
         * Like edit-profile, the add-post action sends no arguments.
         */
        fun actionProfileFragmentToAddPostFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_profileFragment_to_addPostFragment)

        fun actionProfileFragmentToNavSearchMedia(title: String? = "",
                                                  searchType: Int = 0): NavDirections =
                ProfileFragmentDirections.ActionProfileFragmentToNavSearchMedia(title, searchType)
    }
}
