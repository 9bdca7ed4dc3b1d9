/*
 * Drives editing of a user's recently watched list or watchlist, reusing the selection and search
 * behaviour of the profile setup view model. The isRecentlyWatch flag picks which list is written,
 * the item cap and the analytics names. Each accepted selection or deletion is sent to the user
 * repository at once and also recorded in one of two sets. When the view model is cleared, those
 * sets are reconciled into a single summary event.
 */
package tv.gatsby.app.ui.main.profile.edit.watches

import android.app.Application
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tv.gatsby.app.model.Medium
import tv.gatsby.app.model.SearchMediaParams
import tv.gatsby.app.ui.profileSetup.recentlyWatched.ProfileRecentlyWatchedViewModel
import tv.gatsby.app.utils.analytics.Segment

class EditWatchesViewModel(application: Application) :
  ProfileRecentlyWatchedViewModel(application) {

  /**
   * Defaults to true, so the watchlist mode applies only after a caller sets this to false before
   * selecting or deleting.
   */
  var isRecentlyWatch = true
  private val addedMediums: MutableSet<Medium> = linkedSetOf()
  private val removedMediums: MutableSet<Medium> = linkedSetOf()

  init {
    // Injection runs first because the search parameters below read userRepository.
    app.appComponent.inject(this)
    searchMediaParams = SearchMediaParams(
      query = searchKey,
      age = userRepository.userRawValue?.age,
      page = 0,
      perPage = countPerPage
    )
    initModel()
  }

  override val trackScreenName: String
    get() = "standard"

  override val trackEventName: Segment.EventName
    get() = if (isRecentlyWatch) Segment.EventName.ADDED_TO_RECENTLY_WATCHED else Segment.EventName.ADDED_TO_WATCHLIST

  override val maxLimit: Int
    get() = if (isRecentlyWatch) 16 else 26

  /** Set once initializeMedia has seeded medias. */
  var isMediaInitialized = false

  fun initializeMedia(media: List<Medium>?) {
    isMediaInitialized = true
    // Each medium is flagged editable in place. A null list leaves medias null.
    val newMedia = media?.map {
      it.also { it.isEditable = true }
    }
    medias.value = newMedia
  }

  override fun selectMedium(medium: Medium) {
    viewModelScope.launch {
      val user = userRepository.userRawValue
      // Nothing is selected or written when there is no user, the user has no uid, or the medium
      // has no uid.
      if (user == null || user.uid == null) return@launch

      if (medium.uid == null) return@launch
      if ((medias.value?.size ?: 0) >= maxLimit) return@launch

      super.selectMedium(medium)
      userRepository.updateWatched(medium, isRecentlyWatch)
      // Recorded only after the repository write, for the summary sent in onCleared.
      addedMediums.add(medium)
    }
  }

  override fun deleteSelectedMedium(medium: Medium) {
    viewModelScope.launch {
      val user = userRepository.userRawValue
      if (user == null || user.uid == null) return@launch

      if (medium.uid == null) return@launch

      super.deleteSelectedMedium(medium)
      userRepository.removeWatched(medium, isRecentlyWatch)
      removedMediums.add(medium)
    }
  }

  override fun trackScreenViewed() {
    // Only recently watched mode records a screen view here.
    if (isRecentlyWatch) Segment.trackScreen(Segment.ScreenName.EDIT_RECENTLY_WATCHED)
  }

  override fun onCleared() {
    super.onCleared()

    // A medium that was both added and removed cancels out. For example, adding A and B and then
    // removing B leaves added {A} and removed {}.
    val same = addedMediums.intersect(removedMediums)
    addedMediums.removeAll(same)
    removedMediums.removeAll(same)

    // Edits that net to nothing send no analytics.
    if (addedMediums.isEmpty() && removedMediums.isEmpty()) return

    userRepository.userRawValue?.let { Segment.identify(it) }

    // Only watchlist edits send the summary event. Media without a title are dropped from both
    // lists.
    if (!isRecentlyWatch) {
      Segment.trackEvent(
        Segment.EventName.EDITED_WATCHLIST,
        mapOf(
          "watchlist_add" to addedMediums.mapNotNull { it.title },
          "watchlist_remove" to removedMediums.mapNotNull { it.title }
        )
      )
    }
  }
}
