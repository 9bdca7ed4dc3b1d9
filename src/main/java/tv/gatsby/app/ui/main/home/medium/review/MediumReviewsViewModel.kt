/*
 * Drives the medium reviews screen by feeding a real-time paged review list and letting the user
 * post, like and delete reviews. loadData must run first, because it fills the lateinit ids that
 * the factory and the actions read. Each write goes to a repository inside viewModelScope and is
 * mirrored into the current MediumReviewsDataSource. Results reach the UI through one-shot
 * SingleLiveEvent fields.
 */
package tv.gatsby.app.ui.main.home.medium.review

import android.app.Application

import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.launch

import tv.gatsby.app.R
import tv.gatsby.app.model.MediumReview
import tv.gatsby.app.model.MediumType
import tv.gatsby.app.pagelist.realTime.BaseRealtimePaginationDataSourceFactory
import tv.gatsby.app.pagelist.realTime.RealTimePaginationViewModel
import tv.gatsby.app.repository.LikeRepository
import tv.gatsby.app.repository.MediaRepository
import tv.gatsby.app.repository.UserRepository
import tv.gatsby.app.utils.analytics.Segment
import tv.gatsby.app.utils.liveData.SingleLiveEvent

class MediumReviewsViewModel(application: Application) :
    RealTimePaginationViewModel<MediumReview>(application) {

  @Inject lateinit var mediaRepository: MediaRepository
  @Inject lateinit var userRepository: UserRepository
  @Inject lateinit var likeRepository: LikeRepository

  lateinit var mediumId: String
  lateinit var userId: String
  private lateinit var mediumTitle: String
  val errorMessage = SingleLiveEvent<String>()
  val successMessage = SingleLiveEvent<String>()

  val finishedSendReview = SingleLiveEvent<Void?>()


  init {
    app.appComponent.inject(this)
  }


  /**
   * Reads mediumId and userId, so calling this before loadData throws
   * UninitializedPropertyAccessException.
   */
  override fun getPaginationDataSourceFactory(): BaseRealtimePaginationDataSourceFactory<MediumReview> =
      MediumReviewsDataSourceFactory(mediumId, userId)

  fun loadData(mediumId: String, userId: String, mediumTitle: String) {
    this.mediumId = mediumId
    this.userId = userId
    this.mediumTitle = mediumTitle
    initViewModel()
  }


  fun sendReview(rating: Int, reviewText: String?) {
    // A rating of zero or below means no score was chosen, so the error is posted and nothing is
    // saved.
    if (rating <= 0) {
      errorMessage.postValue(app.getString(R.string.need_to_select_review_score))
      return
    }
    // The id joins medium and user, so medium "m1" and user "u7" give "m1_u7", one review id per
    // user per medium. A rating of 4 is stored as 4.0f.
    val review = MediumReview(
        mediumId + "_" + userId,
        userId,
        rating.toFloat(),
        reviewText,
        null,
        null,
        System.currentTimeMillis()
    )
    review.user = userRepository.userRawValue
    viewModelScope.launch {
      mediaRepository.addUserMediumReview(mediumId, userId, review)
      // The list is updated only after the repository call returns. The cast yields null, and the
      // update is skipped, when the current source is of another type.
      val mediumReviewsDataSource = dataSource.value as? MediumReviewsDataSource
      mediumReviewsDataSource?.addReview(review)
      finishedSendReview.call()
      trackReview(review)
    }
  }


  fun likeDislikeReview(review: MediumReview) {
    val mediumReviewsDataSource = dataSource.value as? MediumReviewsDataSource
    // The changed review replaces the shown one before the like is stored, so the list updates
    // without waiting on the repository.
    mediumReviewsDataSource?.replaceReview(review)
    viewModelScope.launch {
      likeRepository.setUserLike(
          userId,
          review.uid ?: "",
          MediumType.REVIEW,
          review.like
      )
    }
  }

  fun deleteReview(review: MediumReview) {
    viewModelScope.launch {
      val result = mediaRepository.deleteMediumReview(mediumId, review.uid ?: "")
      result.errorMessage?.let { errorMessage.postValue(it) }
      result.data?.let {
        // The review leaves the list only when the repository reports true, and a null or false
        // result keeps it shown.
        if (it) {
          val mediumReviewsDataSource = dataSource.value as? MediumReviewsDataSource
          mediumReviewsDataSource?.deleteReview(review)
          successMessage.postValue(app.getString(R.string.delete))
        }
      }
    }
  }


  private fun trackReview(review: MediumReview) {
    if (mediumTitle.isEmpty()) {
      return
    }
    val user = userRepository.userRawValue ?: return

    run {
      // Sends the stored count plus this rating, so 4 stored ratings give 5. With no stats or no
      // ratings the value is 1.
      val userRatings = user.stats?.ratings?.plus(1) ?: 1
      val eventProperties = mapOf(
          "\$total ratings" to userRatings,
          "title" to mediumTitle,
          "rating" to review.rating
      )
      Segment.trackEvent(Segment.EventName.TITLE_RATED, eventProperties)
    }

    // Only a review with text sends this event, so a bare score yields just the rating event.
    if (!review.review.isNullOrEmpty()) {
      val userReviews = user.stats?.reviews?.plus(1) ?: 1
      val eventProperties = mapOf(
          "\$total reviews" to userReviews,
          "title" to mediumTitle
      )
      Segment.trackEvent(Segment.EventName.TITLE_REVIEWED, eventProperties)
    }
  }
}
