/*
 * Reads and writes Firestore documents in the collection reference this class inherits, and in
 * each medium's subcollections: episodes, sources, casts, metadata and reviews. Most methods
 * follow one shape: switch to ioDispatcher, await the Firestore task, map each snapshot to a model
 * and copy the document id into uid, then wrap the outcome in ApiResult. Any exception becomes an
 * ApiResult carrying its localized message. getMediumReviews pages through reviews, then fills in
 * like state from LikeRepository and user records from a user repository taken from the App
 * component. A user's own review is stored under the id mediumId_userId, which the get and add
 * methods share.
 */
package tv.gatsby.app.repository

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldPath
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.SetOptions
import java.util.Date
import javax.inject.Singleton
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.asDeferred
import kotlinx.coroutines.tasks.await
import tv.gatsby.app.App
import tv.gatsby.app.model.Cast
import tv.gatsby.app.model.Episode
import tv.gatsby.app.model.Medium
import tv.gatsby.app.model.MediumReview
import tv.gatsby.app.model.MediumType
import tv.gatsby.app.model.Source
import tv.gatsby.app.utils.api.ApiResult
import tv.gatsby.app.utils.extensions.mapNotNull

@Singleton
class MediaRepository(
    private val likeRepository: LikeRepository
) : BaseRepository("media") {

    suspend fun fetchMedia(mediumIds: List<String>): ApiResult<List<Medium>> {
        return try {
            withContext(ioDispatcher) {
                // Splits the ids into groups of at most ten, so each whereIn query stays at ten
                // values; every group's query is started before any is awaited, so they run
                // concurrently. For example, 23 ids give three queries of 10, 10 and 3 ids.
                val res = mediumIds.chunked(10).map {
                    collectionRef.whereIn(FieldPath.documentId(), it).get().asDeferred()
                }.awaitAll().flatMap {
                    // mapNotNull drops any snapshot that toObject cannot turn into a Medium.
                    it.documents.mapNotNull { doc ->
                        doc.toObject(Medium::class.java)?.apply {
                            uid = doc.id
                        }
                    }
                }
                // Keep the results in the order of the requested ids
                val mediumIdOrders = mediumIds.withIndex().associate { it.value to it.index }
                // Ids with no matching document simply drop out of the list. Example: requested
                // [b, a, c] with only a and b found gives [b, a]. If an id repeats in the input,
                // associate keeps its last index.
                ApiResult(data = res.filter { it.uid in mediumIds }.sortedBy { mediumIdOrders[it.uid] })
            }
        } catch (e: Exception) {
            // A failure in any single group's query fails the whole call; partial results are not
            // returned.
            ApiResult(errorMessage = e.localizedMessage)
        }
    }

    suspend fun fetchEpisodes(showId: String): ApiResult<List<Episode>> = withContext(ioDispatcher) {
        try {
            val ref = collectionRef.document(showId)
                .collection("episodes").orderBy("sequenceNumber")
            val res = ref.get().await().documents.mapNotNull {
                it.toObject(Episode::class.java)?.apply {
                    uid = it.id
                }
            }
            ApiResult(data = res)
        } catch (e: Exception) {
            ApiResult(errorMessage = e.localizedMessage)
        }
    }

    suspend fun getMovieSource(movieId: String, sourceId: String): ApiResult<Source> = withContext(ioDispatcher) {
        try {
            val ref = collectionRef.document(movieId).collection("sources").document(sourceId)
            val doc = ref.get().await()
            val res = doc.toObject(Source::class.java)?.apply {
                uid = doc.id
            }
            // A missing source document makes toObject return null, so the result carries null
            // data rather than an error message.
            ApiResult(data = res)
        } catch (e: Exception) {
            ApiResult(errorMessage = e.localizedMessage)
        }
    }

    suspend fun fetchEpisodeSource(showId: String, episodeId: String, sourceId: String): ApiResult<Source> = withContext(ioDispatcher) {
        try {
            val ref = collectionRef.document(showId).collection("episodes").document(episodeId).collection("sources").document(sourceId)
            val doc = ref.get().await()
            val res = doc.toObject(Source::class.java)?.apply {
                uid = doc.id
            }
            ApiResult(data = res)
        } catch (e: Exception) {
            ApiResult(errorMessage = e.localizedMessage)
        }
    }

    suspend fun getMedium(type: String, slug: String): ApiResult<Medium> = withContext(ioDispatcher) {
        try {
            // If several media share this type and slug, only the first match is used; with no
            // match, data is null.
            val res = collectionRef.whereEqualTo("type", type).whereEqualTo("slug", slug).limit(1).get().await().documents.firstOrNull()?.let {
                it.toObject(Medium::class.java)?.apply {
                    uid = it.id
                }
            }
            ApiResult(data = res)
        } catch (e: Exception) {
            ApiResult(errorMessage = e.localizedMessage)
        }
    }

    suspend fun getMediumCasts(mediumId: String): ApiResult<List<Cast>> = withContext(ioDispatcher) {
        try {
            val ref = collectionRef.document(mediumId).collection("casts").orderBy("order")
            val res = ref.get().await().documents.mapNotNull {
                it.toObject(Cast::class.java)?.apply {
                    uid = it.id
                }
            }
            ApiResult(data = res)
        } catch (e: Exception) {
            ApiResult(errorMessage = e.localizedMessage)
        }
    }

    /**
     * Builds the query without running it. updatedAt is compared with the epoch milliseconds taken
     * when this method is called, so only metadata documents stamped at or after that instant
     * match.
     */
    fun getMediumCastsQuery(mediumId: String): Query {
        return collectionRef.document(mediumId)
            .collection("metadata").whereGreaterThanOrEqualTo(
                "updatedAt",
                Date().time
            )
    }

    suspend fun getMediumReviews(mediumId: String, userId: String, lastReview: DocumentSnapshot? = null, limit: Int = 10, orderBy: String = "rating"): ApiResult<List<MediumReview>> {
        // The user repository is obtained from the App component, unlike likeRepository, which is
        // passed in through the constructor.
        val userRepository = App.instance.appComponent.provideUserRepository()
        return withContext(ioDispatcher) {
            try {
                var ref = collectionRef.document(mediumId)
                    .collection("reviews")
                    .whereEqualTo("hasReview", true)
                    .orderBy(orderBy, Query.Direction.DESCENDING)
                    .limit(limit.toLong())
                // Pagination: passing the previous page's last snapshot makes this page start just
                // after it, in the same orderBy field order.
                if (lastReview != null) {
                    ref = ref.startAfter(lastReview)
                }
                val res = ref.get().await().let {
                    val res = it.documents.mapNotNull { doc ->
                        doc.toObject(MediumReview::class.java)?.apply {
                            uid = doc.id
                        }
                    }
                    // Attaches the raw snapshot of the page's last document to the last review, so
                    // a caller can pass it back as lastReview to fetch the next page.
                    res.lastOrNull()?.apply {
                        document = it.documents.lastOrNull()
                    }
                    res
                }
                // Both lookups run after the page is loaded. If either returns no data, the
                // reviews are still returned, just without likes or users filled in.
                val likes = likeRepository.fetchLikes(res.mapNotNull { it.uid }, userId, MediumType.REVIEW)
                val users = userRepository.fetchUsers(res.mapNotNull { it.userId })
                likes.data?.let {
                    for (r in res) {
                        // A like applies to a review when its mediumId equals the review's uid.
                        // Each review scans the whole like list.
                        it.firstOrNull { like -> like.mediumId == r.uid }?.let { like -> r.like = like.like }
                    }
                }
                users.data?.let {
                    for (r in res) {
                        it.firstOrNull { u -> u.uid == r.userId }?.let { u -> r.user = u }
                    }
                }
                ApiResult(data = res)
            } catch (e: Exception) {
                ApiResult(errorMessage = e.localizedMessage)
            }
        }
    }

    suspend fun getUserMediumReview(mediumId: String, userId: String): ApiResult<MediumReview> {
        return withContext(ioDispatcher) {
            try {
                val ref = collectionRef.document(mediumId).collection("reviews")
                    .document("${mediumId}_$userId")
                val res = ref.get().await().let { snapshot ->
                    snapshot.toObject(MediumReview::class.java)?.apply {
                        uid = snapshot.id
                    }
                }
                ApiResult(data = res)
            } catch (e: Exception) {
                ApiResult(errorMessage = e.localizedMessage)
            }
        }
    }

    suspend fun addUserMediumReview(mediumId: String, userId: String, review: MediumReview): ApiResult<Boolean> {
        return withContext(ioDispatcher) {
            try {
                collectionRef.document(mediumId)
                    .collection("reviews").document("${mediumId}_$userId")
                    .set(review.mapNotNull(), SetOptions.merge())
                    .await()
                ApiResult(data = true)
            } catch (e: Exception) {
                ApiResult(errorMessage = e.localizedMessage)
            }
        }
    }

    /**
     * Unlike the add and get methods, this takes the review document id directly instead of
     * building it from mediumId and userId.
     */
    suspend fun deleteMediumReview(mediumId: String, reviewId: String): ApiResult<Boolean> {
        return withContext(ioDispatcher) {
            try {
                collectionRef.document(mediumId)
                    .collection("reviews").document(reviewId)
                    .delete()
                    .await()
                // Firestore deletes succeed even when the document is absent, so true does not
                // confirm that a review existed.
                ApiResult(data = true)
            } catch (e: Exception) {
                ApiResult(errorMessage = e.localizedMessage)
            }
        }
    }
}
