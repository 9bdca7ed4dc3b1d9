package tv.gatsby.app.ui.main.profile.edit.services

import android.os.Bundle
import androidx.navigation.NavArgs
import tv.gatsby.app.model.User

/**
 * The argument of editServicePricesFragment in nav_profile: user (default null). navArgs() reads
 * it through fromBundle.
 */
data class EditServicePricesFragmentArgs(
  val user: User? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditServicePricesFragmentArgs {
      bundle.classLoader = EditServicePricesFragmentArgs::class.java.classLoader
      @Suppress("DEPRECATION")
      val user = if (bundle.containsKey("user")) bundle.get("user") as User? else null
      return EditServicePricesFragmentArgs(user)
    }
  }
}
