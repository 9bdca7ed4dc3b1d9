package tv.gatsby.app.ui.main.profile.avatar

import android.os.Bundle
import androidx.navigation.NavArgs
import tv.gatsby.app.model.User

/**
 * The argument of browseAvatarFragment in nav_profile and nav_other_profile: user (default null).
 * navArgs() reads it through fromBundle.
 */
data class BrowseAvatarFragmentArgs(
  val user: User? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BrowseAvatarFragmentArgs {
      bundle.classLoader = BrowseAvatarFragmentArgs::class.java.classLoader
      @Suppress("DEPRECATION")
      val user = if (bundle.containsKey("user")) bundle.get("user") as User? else null
      return BrowseAvatarFragmentArgs(user)
    }
  }
}
