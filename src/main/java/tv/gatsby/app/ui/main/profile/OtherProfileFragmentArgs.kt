package tv.gatsby.app.ui.main.profile

import android.os.Bundle
import androidx.navigation.NavArgs
import tv.gatsby.app.model.User

/**
 * The arguments of otherProfileFragment in nav_other_profile: title (default "") and user
 * (default null). navArgs() reads them through fromBundle.
 */
data class OtherProfileFragmentArgs(
  val title: String? = "",
  val user: User? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OtherProfileFragmentArgs {
      bundle.classLoader = OtherProfileFragmentArgs::class.java.classLoader
      val title = if (bundle.containsKey("title")) bundle.getString("title") else ""
      @Suppress("DEPRECATION")
      val user = if (bundle.containsKey("user")) bundle.get("user") as User? else null
      return OtherProfileFragmentArgs(title, user)
    }
  }
}
