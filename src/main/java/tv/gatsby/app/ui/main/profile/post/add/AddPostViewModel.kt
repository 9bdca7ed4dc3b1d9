/*
 * Backs a screen where the user picks media, enters a title and description, and publishes a post.
 * Picked URIs become MessageMedium items in medias. A list click either opens the media browser at
 * that position or, for a null item, asks for media to be picked. createPost checks the input,
 * pulls tags from the description, then uploads in viewModelScope and reports through one-shot
 * events.
 */
package tv.gatsby.app.ui.main.profile.post.add

import android.app.Application
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import javax.inject.Inject
import tv.gatsby.app.R
import tv.gatsby.app.model.Medium
import tv.gatsby.app.model.MessageMedium
import tv.gatsby.app.repository.PostRepository
import tv.gatsby.app.repository.RemoteConfigRepository
import tv.gatsby.app.repository.UserRepository
import tv.gatsby.app.ui.base.adapter.OnItemClickListener
import tv.gatsby.app.utils.BaseViewModel
import tv.gatsby.app.utils.analytics.Segment
import tv.gatsby.app.utils.liveData.SingleLiveEvent

class AddPostViewModel(application: Application) : BaseViewModel(application) {

  @Inject
  lateinit var userRepository: UserRepository

  @Inject
  lateinit var postRepository: PostRepository

  @Inject
  lateinit var remoteConfigRepository: RemoteConfigRepository

  val errorMessage: SingleLiveEvent<Any> = SingleLiveEvent()

  val medias: SingleLiveEvent<List<MessageMedium>> = SingleLiveEvent()

  val goToMediaBrowser: SingleLiveEvent<Int> = SingleLiveEvent()

  val selectMedia: SingleLiveEvent<Void> = SingleLiveEvent()

  val isProcessing: SingleLiveEvent<Boolean> = SingleLiveEvent()

  val finished: SingleLiveEvent<Void> = SingleLiveEvent()

  val title = MutableLiveData<String>()

  val description = MutableLiveData<String>()

  var selectedMedium: Medium? = null

  init {
    // The repositories are field-injected here, so reading them before this runs would throw.
    app.appComponent.inject(this)
  }

  fun getMaxMediaCount(): Int {
    return remoteConfigRepository.getPostMediaMaxSelectCount()
  }

  fun addMedia(uris: List<Uri>) {
    // Replaces the whole earlier selection instead of appending to it.
    medias.value = uris.map { uri -> MessageMedium(uri) }
  }

  fun createPost() {
    if (medias.value.isNullOrEmpty()) {
      errorMessage.value = R.string.add_post_media_error
      return
    }
    // With no signed-in uid, this returns with no error message and no processing state.
    if (userRepository.userRawValue?.uid == null) return

    val hashtags = mutableListOf<String>()
    val usernames = mutableListOf<String>()

    // Collect "#tag" and "@user" words from the description, without their prefix
    description.value?.let { description ->
      description.split(Regex("\\s+")).toList().forEach { word ->
        if (word.startsWith("#")) {
          // For example, "Sunset #beach @amy" gives hashtags ["beach"] and usernames ["amy"]; a
          // lone "#" adds an empty string.
          hashtags.add(word.drop(1))
        } else if (word.startsWith("@")) {
          usernames.add(word.drop(1))
        }
      }
    }

    isProcessing.value = true
    viewModelScope.launch {
      val error = postRepository.createPostAfterUploadingMedia(
        userRepository.userRawValue?.uid!!, title.value, description.value,
        selectedMedium?.uid, hashtags, usernames, medias.value!!
      )

      error?.let {
        errorMessage.value = error
        Segment.trackError(error)
      } ?: run {
        Segment.trackEvent(
          Segment.EventName.CONTENT_POSTED,
          mutableMapOf<String, Any>().apply {
            selectedMedium?.title?.let { put("title", it) }
            // Records whether a medium was chosen, even when it has no title to add.
            put("title tagged", selectedMedium != null)
          })
      }

      // Runs after both success and error, so the screen stops processing and finishes either way.
      isProcessing.value = false
      finished.call()
    }
  }

  val onPostItemClickListener: OnItemClickListener<MessageMedium?> =
    object : OnItemClickListener<MessageMedium?> {
      override fun onItemClicked(item: MessageMedium?, position: Int) {
        // A null item stands for the add-media slot, so it asks for media to be picked instead of
        // browsing.
        if (item != null) {
          goToMediaBrowser.value = position
        } else {
          selectMedia.call()
        }
      }
    }

  fun trackScreenViewed() {
    Segment.trackScreen(Segment.ScreenName.SOCIAL_FEED_CONTROLS)
  }
}
