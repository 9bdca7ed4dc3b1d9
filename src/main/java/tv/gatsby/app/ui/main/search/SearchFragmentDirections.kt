/*
 * Builds navigation directions from the search screen to a medium detail screen or to another
 * user's profile. Each private action class pairs a fixed action id with a Bundle that is rebuilt
 * every time arguments is read. The companion functions are the only way to create these actions,
 * and they hand them out as NavDirections.
 */
package tv.gatsby.app.ui.main.search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import tv.gatsby.app.R
import tv.gatsby.app.model.Medium
import tv.gatsby.app.model.User

class SearchFragmentDirections private constructor() {
  private data class ActionSearchFragmentToNavMediumDetail(
    public val title: String = "",
    public val medium: Medium? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_searchFragment_to_nav_medium_detail

    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("title", this.title)
      // Medium is stored as a Parcelable when its class implements that interface, and otherwise
      // as a Serializable. When it is neither, no "medium" key is written.
      if (Parcelable::class.java.isAssignableFrom(Medium::class.java)) {
        result.putParcelable("medium", this.medium as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Medium::class.java)) {
        result.putSerializable("medium", this.medium as Serializable?)
      }
      return result
    }
  }

  private data class ActionSearchFragmentToNavOtherProfile(
    public val title: String? = "",
    public val user: User? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_searchFragment_to_nav_other_profile

    public override val arguments: Bundle get() {
      val result = Bundle()
      // Here title is nullable, unlike in the medium action, and it is put into the bundle even
      // when it is null.
      result.putString("title", this.title)
      if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
        result.putParcelable("user", this.user as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
        result.putSerializable("user", this.user as Serializable?)
      }
      return result
    }
  }

  public companion object {
    public fun actionSearchFragmentToNavMediumDetail(title: String = "", medium: Medium? = null):
        NavDirections = ActionSearchFragmentToNavMediumDetail(title, medium)

    public fun actionSearchFragmentToNavOtherProfile(title: String? = "", user: User? = null):
        NavDirections = ActionSearchFragmentToNavOtherProfile(title, user)
  }
}
