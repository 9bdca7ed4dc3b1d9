/*
 * Reads and writes friend-request records in a Firestore collection, running each call on the
 * inherited IO dispatcher and wrapping the outcome in an ApiResult. Failures are caught and
 * returned as an error message rather than thrown. Sending creates a pending record linking sender
 * and receiver, updating changes a record's status by document id, and both queries filter by
 * sender.
 */
package tv.gatsby.app.repository

import com.google.firebase.firestore.Query
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import java.util.Date
import javax.inject.Singleton
import tv.gatsby.app.model.Friend
import tv.gatsby.app.model.FriendStatus
import tv.gatsby.app.utils.analytics.Segment
import tv.gatsby.app.utils.api.ApiResult

@Singleton
class FriendRepository : BaseRepository("friends") {

    suspend fun fetchFriendStatus(senderId: String, receiverId: String): ApiResult<Friend?> {
        return withContext(ioDispatcher) {
            try {
                val snapshot = collectionRef
                    .whereEqualTo("senderId", senderId)
                    .whereEqualTo("receiverId", receiverId)
                    .orderBy("createdAt", Query.Direction.DESCENDING)
                    .get()
                    .await()
                // Only the newest match by createdAt is used, and its document id is copied into
                // uid. No match yields a null result, not an error.
                val result = snapshot.firstOrNull()?.toObject(Friend::class.java)?.apply {
                    uid = snapshot.firstOrNull()?.id
                }
                ApiResult(result)
            } catch (e: Exception) {
                ApiResult(errorMessage = e.localizedMessage)
            }
        }
    }

    suspend fun sendFriendRequest(senderId: String, receiverId: String): ApiResult<Boolean> {
        return withContext(ioDispatcher) {
            val data = Friend(
                senderId = senderId,
                receiverId = receiverId,
                status = FriendStatus.PENDING.value,
                createdAt = Date().time
            )
            try {
                // document() with no id creates a new auto-id record, so repeated calls for the
                // same pair add separate records.
                this@FriendRepository.collectionRef.document().set(data, SetOptions.merge()).await()
                // The analytics event reports success here; the catch branch sends the same event
                // with false and also logs the error.
                Segment.trackEvent(
                    Segment.EventName.MESSAGE_SENT,
                    mapOf("send_message" to true)
                )
                ApiResult(true)
            } catch (ex: Exception) {
                Segment.trackEvent(
                    Segment.EventName.MESSAGE_SENT,
                    mapOf("send_message" to false)
                )
                Segment.trackError(ex)
                ApiResult(errorMessage = ex.localizedMessage)
            }
        }
    }

    suspend fun fetchUserFriends(userId: String): ApiResult<List<Friend>> {
        return withContext(ioDispatcher) {
            try {
                val result = collectionRef
                    .whereEqualTo("senderId", userId)
                    .whereEqualTo("status", FriendStatus.ACCEPTED.value)
                    .get()
                    .await()
                // Sorting is done on the client, newest first. Unlike fetchFriendStatus, uid is
                // not filled in on these objects.
                ApiResult(result.documents.mapNotNull { it.toObject(Friend::class.java) }
                    .sortedByDescending { it.createdAt })
            } catch (e: Exception) {
                ApiResult(errorMessage = e.localizedMessage)
            }
        }
    }

    suspend fun updateFriendStatus(friendId: String, status: FriendStatus): ApiResult<Boolean?> {
        return withContext(ioDispatcher) {
            try {
                // update fails if friendId has no document, and that failure comes back as an
                // error result.
                collectionRef.document(friendId).update("status", status.value).await()
                ApiResult(true)
            } catch (e: Exception) {
                ApiResult(errorMessage = e.localizedMessage)
            }
        }
    }
}
