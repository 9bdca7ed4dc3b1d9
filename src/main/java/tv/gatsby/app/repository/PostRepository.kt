/*
 * Builds Firestore queries over the collection named by REF_KEY and runs post create, fetch,
 * delete and hide operations against it. The query builders return unexecuted Query objects for
 * callers to run, while the suspend methods switch to ioDispatcher and report results through
 * ApiResult. Creating a post first uploads its media concurrently through CloudStorageRepository
 * and then writes the document. Fetching joins posts to author profiles from UserRepository. The
 * _likedUserIds array governs visibility: both query builders filter on it and hidePost removes a
 * user from it.
 */
package tv.gatsby.app.repository

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldPath
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.SetOptions
import javax.inject.Singleton
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.await
import tv.gatsby.app.model.MessageMedium
import tv.gatsby.app.model.Post
import tv.gatsby.app.utils.api.ApiResult
import tv.gatsby.app.utils.extensions.mapNotNull
import tv.gatsby.app.utils.extensions.realPath
import java.util.Date

@Singleton
class PostRepository(private val userRepository: UserRepository, val cloudStorageRepository: CloudStorageRepository) :
    BaseRepository(REF_KEY) {

    // Social Posts
    fun fetchUserPostsQuery(
        userId: String,
        myId: String,
        isPublicUser: Boolean,
        limit: Long,
        lastDocument: DocumentSnapshot? = null,
        toPost: Post? = null
    ): Query {
        var query = collectionRef
            .whereEqualTo("userId", userId)
        // For a private author seen by someone else, only posts whose _likedUserIds holds the
        // viewer's id match; the owner and public authors skip this filter.
        if (!isPublicUser && myId != userId) {
            query = query.whereArrayContains("_likedUserIds", myId)
        }
        // With toPost, every post from toPost.createdAt onward is returned newest first with no
        // limit, so a list can be reloaded down to a known post; otherwise only one page of limit
        // posts is returned.
        return if (toPost?.createdAt != null) {
            query.whereGreaterThanOrEqualTo(CREATED_AT, toPost.createdAt!!)
                .orderBy(CREATED_AT, Query.Direction.DESCENDING)
        } else {
            query.orderBy(CREATED_AT, Query.Direction.DESCENDING)
                .limit(limit)
        }.let {
            // startAfter resumes after the previous page's last snapshot and depends on the same
            // createdAt ordering.
            if (lastDocument != null) {
                it.startAfter(lastDocument)
            } else {
                it
            }
        }
    }

    fun fetchSocialPostsQuery(
        myId: String,
        limit: Long,
        lastDocument: DocumentSnapshot? = null
    ): Query {
        // The feed matches posts whose _likedUserIds contains either the viewer's id or the
        // literal "gatsby" entry.
        return collectionRef
            .whereArrayContainsAny("_likedUserIds", listOf(myId, "gatsby"))
            .orderBy(CREATED_AT, Query.Direction.DESCENDING)
            .limit(limit).let {
                if (lastDocument != null) {
                    it.startAfter(lastDocument)
                } else {
                    it
                }
            }
    }

    suspend fun createPostAfterUploadingMedia(
        userId: String,
        title: String?,
        description: String?,
        mediumId: String?,
        tags: List<String>?,
        mentions: List<String>?,
        medias: List<MessageMedium>
    ): String? =
        withContext(ioDispatcher) {
            val errorMessages = arrayListOf<String>()
            val uploadedList = arrayListOf<MessageMedium>()

            // The id is generated locally so media can be uploaded under postRef.id before the
            // post document exists.
            val postRef = collectionRef.document()

            // Only media with a usable name and a uri are uploaded
            val uploadables = medias.mapNotNull { medium ->
                val context = medium.name ?: medium.uri?.realPath()?.replace("/", "_")
                // A medium with no uri, or with neither a name nor a realPath, is skipped silently
                // and adds no error message.
                if (context != null && medium.uri != null) {
                    async { cloudStorageRepository.uploadPost(postRef.id, medium) }
                } else {
                    null
                }
            }
            // Uploads run in parallel, and each result may add an uploaded medium, an error
            // message, or both.
            uploadables.awaitAll().forEach { uploaded ->
                uploaded.data?.let { uploadedList.add(it) }
                uploaded.errorMessage?.let { errorMessages.add(it) }
            }
            val data = uploadedList.map {
                it.mapNotNull()
            }
            // createdAt is stored as epoch milliseconds taken when the post is built.
            val post: HashMap<String, Any?> = hashMapOf(
                "userId" to userId,
                "media" to data,
                CREATED_AT to Date().time
            )
            if (title != null) {
                post["title"] = title
            }
            if (description != null) {
                post["description"] = description
            }
            // Empty mediumId, tags or mentions are left out, while an empty title or description
            // is still written.
            if (!mediumId.isNullOrEmpty()) {
                post["mediumId"] = mediumId
            }
            if (!tags.isNullOrEmpty()) {
                post["tags"] = tags
            }
            if (!mentions.isNullOrEmpty()) {
                post["mentions"] = mentions
            }
            // The write is not awaited, so the return value reflects only upload errors.
            postRef.set(post, SetOptions.merge())
            // Returns null when no upload reported an error; otherwise the messages are joined
            // with ", ", so errors "a" and "b" give "a, b".
            errorMessages.joinToString().takeIf { errorMessages.isNotEmpty() }
        }

    suspend fun fetchPosts(postIds: List<String>): ApiResult<List<Post>> =
        withContext(ioDispatcher) {
            try {
                // whereIn on the document id is sent in chunks of 10 ids; for example, 23 ids give
                // three queries of 10, 10 and 3.
                val documents = postIds.chunked(10).flatMap { ids ->
                    collectionRef.whereIn(FieldPath.documentId(), ids).get().await().documents
                }
                val fetchedPosts = documents.mapNotNull {
                    it.toObject(Post::class.java)?.apply {
                        uid = it.id
                    }
                }
                if (fetchedPosts.isNotEmpty()) {
                    // Keep the order of the requested ids
                    val posts = postIds.mapNotNull { postId ->
                        fetchedPosts.firstOrNull { it.uid == postId }
                    }
                    // Each distinct author is requested once. If that fetch returns no data, the
                    // posts are still returned, with user left unset.
                    val res = userRepository.fetchUsers(fetchedPosts.mapNotNull { it.userId }
                        .toSet().toList())
                    res.data?.let { profiles ->
                        posts.forEach { post ->
                            post.user = profiles.firstOrNull { it.uid == post.userId }
                        }
                    }
                    ApiResult(data = posts)
                } else {
                    ApiResult(data = fetchedPosts)
                }
            } catch (e: Exception) {
                // An exception from any chunk fails the whole call.
                ApiResult(errorMessage = e.localizedMessage)
            }
        }

    suspend fun deletePost(postId: String): ApiResult<Boolean> = withContext(ioDispatcher) {
        try {
            // Only the document is deleted here; this method does not touch uploaded media.
            collectionRef.document(postId).delete().await()
            ApiResult(data = true)
        } catch (e: Exception) {
            ApiResult(errorMessage = e.localizedMessage)
        }
    }

    suspend fun hidePost(postId: String, userId: String): ApiResult<Boolean> =
        withContext(ioDispatcher) {
            try {
                // Removing the user from _likedUserIds takes the post out of that user's social
                // feed unless the "gatsby" entry still matches.
                val data = mapOf(
                    "_likedUserIds" to FieldValue.arrayRemove(userId),
                )
                collectionRef.document(postId).update(data).await()
                ApiResult(data = true)
            } catch (e: Exception) {
                ApiResult(errorMessage = e.localizedMessage)
            }
        }

    fun getUserPostQuery(userId: String): Query {
        // The updatedAt bound is fixed when the query is built, so only posts updated from that
        // moment on match, in no set order.
        return collectionRef
            .whereEqualTo("userId", userId)
            .whereGreaterThanOrEqualTo("updatedAt", Date().time)
    }

    companion object {
        const val REF_KEY = "posts"
        const val CREATED_AT = "createdAt"
    }
}
