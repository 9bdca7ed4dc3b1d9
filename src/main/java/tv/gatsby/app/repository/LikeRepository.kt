/*
 * Reads and writes per-user like records in the "likes" collection, each keyed by user, medium id
 * and medium type. The bulk reads split ids into groups of ten, start one query per group at once,
 * then merge the results. setUserLike calls checkUserLikes to find an existing record, then
 * updates, deletes or creates one. Every public method returns an ApiResult, turning any thrown
 * exception into a null value with its message.
 */
package tv.gatsby.app.repository

import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.asDeferred
import kotlinx.coroutines.tasks.await
import tv.gatsby.app.model.MediumLike
import tv.gatsby.app.model.MediumType
import tv.gatsby.app.model.Post
import tv.gatsby.app.utils.api.ApiResult
import java.util.Date
import javax.inject.Singleton

@Singleton
class LikeRepository : BaseRepository("likes") {
    suspend fun fetchPostsLike(posts: List<Post>, userId: String) = withContext(ioDispatcher) {
        try {
            val deferredArray = arrayListOf<Deferred<QuerySnapshot>>()
            // Groups of at most ten keep each whereIn list small; for example, 23 posts give
            // groups of 10, 10 and 3, so three queries run concurrently.
            posts.chunked(10).forEach {
                // Posts with a null uid are left out of the query and so never receive a like
                // value.
                val deferred = collectionRef.whereIn("mediumId", it.mapNotNull { post -> post.uid })
                    .whereEqualTo("userId", userId)
                    .whereEqualTo("type", MediumType.POST.value)
                    .get().asDeferred()
                deferredArray.add(deferred)
            }
            // Waits for every group's query; if any one fails, the exception goes to the catch,
            // and the whole call returns a null value.
            val result = deferredArray.awaitAll()
            val likes = arrayListOf<MediumLike>()
            result.forEach {
                it.documents.mapNotNull { snapshot ->
                    snapshot.toObject(MediumLike::class.java)?.also { like ->
                        like.uid = snapshot.id
                    }
                }.run {
                    likes.addAll(this)
                }
            }
            // The same Post objects are changed in place and returned. A post with no matching
            // record keeps whatever like value it already had.
            val mappedPosts = posts.map { post ->
                val like = likes.firstOrNull { like -> like.mediumId == post.uid }
                like?.let {
                    post.like = like.like
                }
                return@map post
            }
            ApiResult(mappedPosts)
        } catch (e: Exception) {
            ApiResult(null, e.localizedMessage)
        }
    }

    suspend fun fetchLikes(ids: List<String>, userId: String, type: MediumType) =
        withContext(ioDispatcher) {
            try {
                val deferredArray = arrayListOf<Deferred<QuerySnapshot>>()
                // Each group holds at most ten ids, the same split as fetchPostsLike.
                ids.chunked(10).forEach {
                    val deferred = collectionRef.whereIn("mediumId", it)
                        .whereEqualTo("userId", userId)
                        .whereEqualTo("type", type.value)
                        .get().asDeferred()
                    deferredArray.add(deferred)
                }
                val result = deferredArray.awaitAll()
                val likes = arrayListOf<MediumLike>()
                result.forEach {
                    it.documents.mapNotNull { snapshot ->
                        snapshot.toObject(MediumLike::class.java)?.also { like ->
                            like.uid = snapshot.id
                        }
                    }.run {
                        likes.addAll(this)
                    }
                }
                // Only records that exist come back, so an id with no record is simply missing
                // from the list.
                ApiResult(likes)
            } catch (e: Exception) {
                ApiResult(null, e.localizedMessage)
            }
        }

    suspend fun fetchPostLikedUsers(postId: String) = withContext(ioDispatcher) {
        try {
            // Matches every user's record for this post, not just one user's.
            val snapshot = collectionRef.whereEqualTo("mediumId", postId)
                .whereEqualTo("type", MediumType.POST.value)
                .get()
                .await()
            val likes = snapshot.documents.mapNotNull { doc -> doc.toObject(MediumLike::class.java) }
                .sortedByDescending { like -> like.createdAt }
            ApiResult(likes)
        } catch (e: Exception) {
            ApiResult(null, e.localizedMessage)
        }
    }

    suspend fun setUserLike(
        userId: String,
        mediumId: String,
        type: MediumType,
        isLike: Boolean?
    ) = withContext(ioDispatcher) {
        try {
            val userLike = checkUserLikes(userId, mediumId, type)
            // A record with no uid is treated as absent, because the update and delete need its
            // document id.
            if (userLike?.uid != null) {
                val ref = collectionRef.document(userLike.uid!!)
                when {
                    // A non-null isLike overwrites only the like field. A null isLike removes the
                    // record entirely.
                    isLike != null -> ref.update(mapOf("like" to isLike)).await()
                    else -> ref.delete().await()
                }
            } else if (isLike != null) {
                val data = mapOf(
                    "userId" to userId,
                    "mediumId" to mediumId,
                    "like" to isLike,
                    "type" to type.value,
                    "createdAt" to Date().time,
                )
                collectionRef.document().set(data).await()
            }
            ApiResult(true)
        } catch (e: Exception) {
            ApiResult(null, e.localizedMessage)
        }
    }

    private suspend fun checkUserLikes(
        userId: String,
        mediumId: String,
        type: MediumType
    ): MediumLike? {
        val snapshot = collectionRef.whereEqualTo("userId", userId)
            .whereEqualTo("mediumId", mediumId)
            .whereEqualTo("type", type.value)
            .get()
            .await()
        // If several records match, only the first one returned is used.
        val doc = snapshot.documents.firstOrNull() ?: return null
        return doc.toObject(MediumLike::class.java)?.also {
            it.uid = doc.id
        }
    }
}
