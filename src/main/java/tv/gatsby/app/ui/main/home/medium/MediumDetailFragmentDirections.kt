/*
 * Builds the navigation requests that leave the medium detail screen, one per destination action.
 * Each companion function wraps its arguments in a private data class that implements
 * NavDirections, pairing a fixed action ID with a Bundle that its arguments getter assembles on
 * demand. Callers hand the result to a NavController, and the receiving screen must read each
 * value under the same string key used here. Object arguments are stored as Parcelable or
 * Serializable, chosen by what their declared class implements.
 */
package tv.gatsby.app.ui.main.home.medium

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import tv.gatsby.app.R
import tv.gatsby.app.model.Episode
import tv.gatsby.app.model.Medium
import tv.gatsby.app.ui.base.ui.OnDialogFragmentDismissListener
import tv.gatsby.app.ui.main.profile.edit.countries.SelectCountryDialogFragment.OnSelectCountryDialogListener

/**
 * The constructor is private, so the class is never instantiated and the nested types are reached
 * only through the companion functions.
 */
class MediumDetailFragmentDirections private constructor() {
  /**
   * Carries the player URL and the YouTube flag; as a data class, two directions built from equal
   * arguments compare equal.
   */
  private data class ActionMediumDetailFragmentToVideoPlayerFragment(
    val videoUrl: String = "",
    val isYoutube: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_mediumDetailFragment_to_videoPlayerFragment

    /**
     * A new Bundle is built on every read, so edits a caller makes to one returned Bundle never
     * show up in later reads.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("videoUrl", this.videoUrl)
      result.putBoolean("isYoutube", this.isYoutube)
      return result
    }
  }

  private data class ActionMediumDetailFragmentToEpisodeDetailFragment(
    val title: String?,
    val medium: Medium?,
    val episode: Episode?
  ) : NavDirections {
    override val actionId: Int = R.id.action_mediumDetailFragment_to_episodeDetailFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("title", this.title)
      // The check is on the declared class Medium, not on the runtime object, so every call takes
      // the same branch; a null medium passes the cast and is stored as a null entry under its
      // key.
      if (Parcelable::class.java.isAssignableFrom(Medium::class.java)) {
        result.putParcelable("medium", this.medium as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Medium::class.java)) {
        result.putSerializable("medium", this.medium as java.io.Serializable?)
      } else {
        // This branch runs only if Medium implements neither interface, and the exception is
        // thrown when arguments is read, not when the directions object is created.
        throw UnsupportedOperationException(Medium::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The episode is handled the same way, after the medium, so a Medium failure is thrown
      // before Episode is ever checked.
      if (Parcelable::class.java.isAssignableFrom(Episode::class.java)) {
        result.putParcelable("episode", this.episode as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Episode::class.java)) {
        result.putSerializable("episode", this.episode as java.io.Serializable?)
      } else {
        throw UnsupportedOperationException(Episode::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class ActionMediumDetailFragmentToEpisodesDialogFragment(
    val medium: Medium?
  ) : NavDirections {
    override val actionId: Int = R.id.action_mediumDetailFragment_to_episodesDialogFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // Uses the same declared-type selection as the episode detail action, and the receiver reads
      // the value under the key medium.
      if (Parcelable::class.java.isAssignableFrom(Medium::class.java)) {
        result.putParcelable("medium", this.medium as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Medium::class.java)) {
        result.putSerializable("medium", this.medium as java.io.Serializable?)
      } else {
        throw UnsupportedOperationException(Medium::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class ActionMediumDetailFragmentToSearchFriendsDialogFragment(
    val doneButtonTitle: String = "Send",
    val hideTop10Users: Boolean = false,
    val dismissListener: OnDialogFragmentDismissListener? = null
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_mediumDetailFragment_to_searchFriendsDialogFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("doneButtonTitle", this.doneButtonTitle)
      result.putBoolean("hideTop10Users", this.hideTop10Users)
      // Unlike Medium and Episode, a listener type that is neither Parcelable nor Serializable
      // raises no error; the dismissListener key is then simply absent from the Bundle.
      if (Parcelable::class.java.isAssignableFrom(OnDialogFragmentDismissListener::class.java)) {
        result.putParcelable("dismissListener", this.dismissListener as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(OnDialogFragmentDismissListener::class.java)) {
        result.putSerializable("dismissListener", this.dismissListener as java.io.Serializable?)
      }
      return result
    }
  }

  /**
   * All three values are non-null Strings with no defaults, so the caller must supply each one.
   */
  private data class ActionMediumDetailFragmentToMediumReviewsFragment(
    val mediumId: String,
    val userId: String,
    val mediumTitle: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_mediumDetailFragment_to_mediumReviewsFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("mediumId", this.mediumId)
      result.putString("userId", this.userId)
      result.putString("mediumTitle", this.mediumTitle)
      return result
    }
  }

  private data class ActionMediumDetailFragmentToCastDetailFragment(
    val title: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_mediumDetailFragment_to_castDetailFragment

    /**
     * A null title is stored as a null value under the title key, not left out.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("title", this.title)
      return result
    }
  }

  private data class ActionMediumDetailFragmentToSelectCountryDialogFragment(
    val selectCountryListener: OnSelectCountryDialogListener? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_mediumDetailFragment_to_selectCountryDialogFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // If the listener type is neither Parcelable nor Serializable, no exception is thrown and
      // selectCountryListener is left out of the Bundle.
      if (Parcelable::class.java.isAssignableFrom(OnSelectCountryDialogListener::class.java)) {
        result.putParcelable("selectCountryListener", this.selectCountryListener as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(OnSelectCountryDialogListener::class.java)) {
        result.putSerializable("selectCountryListener",
            this.selectCountryListener as java.io.Serializable?)
      }
      return result
    }
  }

  companion object {
    /**
     * No arguments are attached; ActionOnlyNavDirections supplies only the action ID together with
     * an empty Bundle.
     */
    public fun actionMediumDetailFragmentToSendFeedbackFragment2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mediumDetailFragment_to_sendFeedbackFragment2)

    /**
     * These defaults repeat those of the nested class, so a call with no arguments produces
     * directions equal to constructing the class with its own defaults.
     */
    public fun actionMediumDetailFragmentToVideoPlayerFragment(videoUrl: String = "", isYoutube:
        Boolean = false): NavDirections = ActionMediumDetailFragmentToVideoPlayerFragment(videoUrl,
        isYoutube)

    public fun actionMediumDetailFragmentToEpisodeDetailFragment(title: String?, medium: Medium?,
        episode: Episode?): NavDirections =
        ActionMediumDetailFragmentToEpisodeDetailFragment(title, medium, episode)

    public fun actionMediumDetailFragmentToEpisodesDialogFragment(medium: Medium?): NavDirections =
        ActionMediumDetailFragmentToEpisodesDialogFragment(medium)

    /**
     * doneButtonTitle defaults to Send, hideTop10Users to false and the listener to null, the same
     * defaults the nested class declares.
     */
    public fun actionMediumDetailFragmentToSearchFriendsDialogFragment(
      doneButtonTitle: String = "Send",
      hideTop10Users: Boolean = false,
      dismissListener: OnDialogFragmentDismissListener? = null
    ): NavDirections = ActionMediumDetailFragmentToSearchFriendsDialogFragment(doneButtonTitle,
        hideTop10Users, dismissListener)

    /**
     * Argument order is mediumId, userId, then mediumTitle, and each is passed straight into the
     * Bundle under its own name.
     */
    public fun actionMediumDetailFragmentToMediumReviewsFragment(
      mediumId: String,
      userId: String,
      mediumTitle: String
    ): NavDirections = ActionMediumDetailFragmentToMediumReviewsFragment(mediumId, userId,
        mediumTitle)

    public fun actionMediumDetailFragmentToCastDetailFragment(title: String?): NavDirections =
        ActionMediumDetailFragmentToCastDetailFragment(title)

    /**
     * With no listener given the value is null, stored under selectCountryListener only when the
     * listener type is Parcelable or Serializable.
     */
    public fun actionMediumDetailFragmentToSelectCountryDialogFragment(selectCountryListener:
        OnSelectCountryDialogListener? = null): NavDirections =
        ActionMediumDetailFragmentToSelectCountryDialogFragment(selectCountryListener)
  }
}
