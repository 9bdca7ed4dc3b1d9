/*
 * Shared base for Firestore-backed repositories: each subclass names one collection, and the base
 * opens a reference to it and runs reads and deletes on an IO dispatcher. getDocument fetches one
 * document and converts it into a State, getDocumentTask hands back the raw read task, and
 * deleteDocument reports the outcome of a delete as State<Boolean>. The companion holds collection
 * names and shared error messages.
 */
package tv.gatsby.app.repository

import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import tv.gatsby.app.model.BaseModel
import tv.gatsby.app.utils.api.State

/**
 * ioDispatcher defaults to Dispatchers.IO, and whatever dispatcher is passed in is used by both
 * suspending methods; it and collectionRef must stay public because the public inline getDocument
 * may only reference public members.
 */
abstract class BaseRepository(dbName: String, val ioDispatcher: CoroutineDispatcher = Dispatchers.IO) {

    /**
     * The reference is resolved once, at construction, from the default Firestore instance, so
     * that instance must be usable when a subclass is created.
     */
    val collectionRef: CollectionReference = FirebaseFirestore.getInstance().collection(dbName)

    companion object {
        const val COLLECTION_FRIENDS = "friends"
        const val COLLECTION_GENRES = "genres"
        const val COLLECTION_CASTS = "casts"
        const val COLLECTION_EPISODES = "episodes"
        const val COLLECTION_MEDIA = "media"
        const val COLLECTION_CHANNELS = "channels"
        const val COLLECTION_POSTS = "posts"
        const val COLLECTION_USERS = "users"
        const val COLLECTION_COUNTRIES = "countries"
        const val COLLECTION_LIKES = "likes"
        const val COLLECTION_ALERTS = "alerts"
        const val COLLECTION_RECOMMENDS = "recommends"
        const val COLLECTION_USER_BLOCKED_USERS = "blockedUsers"
        const val COLLECTION_USER_RECENT_WATCHES = "watches"
        const val COLLECTION_USER_WATCHED_EPISODES = "watchedEpisodes"
        const val COLLECTION_REVIEWS = "reviews"
        const val COLLECTION_FEEDBACKS = "feedbacks"
        const val COLLECTION_USER_WATCHES = "watchlists"
        const val COLLECTION_USER_RELATIONSHIPS = "relationships"
        const val COLLECTION_USER_FRIEND_WATCHES = "friendWatches"
        const val COLLECTION_MESSAGES_ACTIONS = "actions"
        const val COLLECTION_CHANNELS_MESSAGES = "messages"
        const val COLLECTION_PROVIDERS = "providers"
        const val COLLECTION_CHANNELS_META_DATA = "metadata"
        const val COLLECTION_BANNERS = "banners"
        const val COLLECTION_SOURCES = "sources"
        const val UNEXPECTED_STATE = "Unexpected State"
        const val NO_LOGGED_IN_USER = "No logged in user"
    }

    /**
     * Reified T makes T::class.java available for toObject; read errors and conversion errors are
     * caught in separate try blocks, and both end as State.failed.
     */
    suspend inline fun <reified T : BaseModel> getDocument(
        documentId: String
    ): State<T> = withContext(ioDispatcher) {
        val documentRef = collectionRef.document(documentId)
        val snapshot = try {
            documentRef.get().await()
        } catch (exception: Exception) {
            return@withContext State.failed(exception)
        }
        try {
            if (snapshot.exists()) {
                val result = snapshot.toObject(T::class.java)
                // The snapshot's document id is copied into uid after conversion, so callers get
                // the id whether or not it is stored as a field.
                result?.uid = snapshot.id
                result?.let { State.success(it) } ?: State.failed<T>("Failed to parse") as State<T>
            } else {
                // A missing document gets its own failure message, distinct from one that exists
                // but converts to null.
                State.failed<T>("Could not find value") as State<T>
            }
        } catch (exception: Exception) {
            State.failed(exception)
        }
    }

    /**
     * Returns the Firestore task without awaiting it, leaving threading and error handling to the
     * caller.
     */
    fun getDocumentTask(documentId: String): Task<DocumentSnapshot> {
        return collectionRef.document(documentId).get()
    }

    suspend fun deleteDocument(documentId: String): State<Boolean> = withContext(ioDispatcher) {
        try {
            // Firestore reports deleting a nonexistent document as success, so an unknown id also
            // yields true.
            collectionRef.document(documentId).delete().await()
        } catch (exception: Exception) {
            return@withContext State.failed(exception)
        }
        try {
            State.success(true)
        } catch (exception: Exception) {
            State.failed(exception)
        }
    }
}
