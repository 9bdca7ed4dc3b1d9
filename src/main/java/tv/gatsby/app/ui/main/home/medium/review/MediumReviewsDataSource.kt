/*
 * Loads one medium's reviews for one user from MediaRepository in pages of 20 ordered by
 * createdAt. It publishes the accumulated list through data and the progress through networkState.
 * The constructor injects the repository and starts the first page. loadMore then appends pages,
 * using the last document of the previous full page as a cursor. addReview, replaceReview and
 * deleteReview edit a copy of the current list and post it back. Loading runs in an IO coroutine
 * scope, so updates go through postValue.
 */
package tv.gatsby.app.ui.main.home.medium.review

import androidx.lifecycle.MutableLiveData
import com.google.firebase.firestore.DocumentSnapshot
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tv.gatsby.app.App
import tv.gatsby.app.model.MediumReview
import tv.gatsby.app.pagelist.realTime.BaseRealtimePaginationDataSource
import tv.gatsby.app.repository.MediaRepository
import tv.gatsby.app.utils.api.NetworkState

class MediumReviewsDataSource(
    val mediumId: String,
    val userId: String,
) : BaseRealtimePaginationDataSource<MediumReview>() {
    companion object {
        const val MEDIUM_REVIEWS_COUNT_PER_PAGE = 20
        const val MEDIUM_REVIEWS_ORDER_BY = "createdAt"
    }

    @Inject
    lateinit var mediaRepository: MediaRepository

    override val data = MutableLiveData<List<MediumReview>>()

    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    init {
        // Injection must come before loadInitial, because the launched coroutine uses the lateinit
        // mediaRepository.
        App.instance.appComponent.inject(this)
        // Starts the list empty, so observers see an empty list before the first page arrives.
        data.postValue(arrayListOf())
        loadInitial()
    }

    override fun loadInitial() {
        coroutineScope.launch {
            networkState.postValue(NetworkState.LOADING_INITIAL)
            val result = mediaRepository.getMediumReviews(
                mediumId,
                userId,
                null,
                MEDIUM_REVIEWS_COUNT_PER_PAGE,
                MEDIUM_REVIEWS_ORDER_BY
            )
            if (result.data != null) {
                val mediumReviews = result.data
                // Only a full page suggests that more may follow. With 20 results the last
                // review's document becomes the cursor. With 13 results the cursor becomes null,
                // and loadMore then returns at once.
                lastObject = if (mediumReviews.size == MEDIUM_REVIEWS_COUNT_PER_PAGE) {
                    mediumReviews.lastOrNull()?.document
                } else {
                    null
                }
                if (mediumReviews.isNotEmpty()) {
                    networkState.postValue(NetworkState.INITIAL_LOADED)
                } else {
                    networkState.postValue(NetworkState.EMPTY)
                }
                data.postValue(mediumReviews)
            } else if (result.errorMessage != null) {
                val state = NetworkState.error(result.errorMessage)
                // A failure stores a retry that reruns the initial load. A result with neither
                // data nor an error message posts nothing further.
                retry = {
                    loadInitial()
                }
                networkState.postValue(state)
            }
        }
    }

    override fun loadBefore() {

    }

    override fun loadMore() {
        if (lastObject == null) {
            return
        }
        coroutineScope.launch {
            networkState.postValue(NetworkState.LOADING_MORE)
            val result = mediaRepository.getMediumReviews(
                mediumId,
                userId,
                lastObject as DocumentSnapshot,
                MEDIUM_REVIEWS_COUNT_PER_PAGE,
                MEDIUM_REVIEWS_ORDER_BY
            )
            if (result.data != null) {
                val mediumReviews = result.data
                lastObject = if (mediumReviews.size == MEDIUM_REVIEWS_COUNT_PER_PAGE) {
                    mediumReviews.lastOrNull()?.document
                } else {
                    null
                }
                // Appends the new page to a copy of the current list instead of replacing it.
                data.postValue(data.value!!.toMutableList().apply {
                    addAll(mediumReviews)
                })
                networkState.postValue(NetworkState.MORE_LOADED)
            } else if (result.errorMessage != null) {
                retry = {
                    loadMore()
                }
                networkState.postValue(NetworkState.error(result.errorMessage))
            }
        }
    }

    override fun startListeningChanges() {
    }

    fun addReview(review: MediumReview) {
        data.value?.run {
            val mReviews = this.toMutableList()
            val existIndex = mReviews.indexOfFirst { it.uid == review.uid }
            if (existIndex == -1) {
                // A review with a new uid goes to the front of the list.
                mReviews.add(0, review)
            } else {
                // An existing entry is replaced by a clone of the old one, taking only the rating,
                // text and createdAt from the argument.
                mReviews[existIndex] = mReviews[existIndex].clone().apply {
                    this.rating = review.rating
                    this.review = review.review
                    this.createdAt = review.createdAt
                }
            }
            data.postValue(mReviews)
        }
    }

    fun replaceReview(review: MediumReview) {
        data.value?.run {
            val mReviews = this.toMutableList()
            val existIndex = mReviews.indexOfFirst { it.uid == review.uid }
            // An unknown uid leaves the list unchanged and posts nothing.
            if (existIndex == -1) {
                return
            }
            mReviews[existIndex] = review
            data.postValue(mReviews)
        }
    }

    fun deleteReview(review: MediumReview) {
        data.value?.run {
            val mReviews = this.toMutableList()
            // Removal matches by equals, not by uid, and drops only the first match. If nothing
            // matches, the unchanged copy is still posted.
            mReviews.remove(review)
            data.postValue(mReviews)
        }
    }
}
