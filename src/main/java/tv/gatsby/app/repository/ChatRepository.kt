/*
 * Reads and writes chat channels in Firestore, along with each channel's per-member metadata, its
 * messages and each message's actions. Query builders serve live listeners and paging. The suspend
 * functions run on ioDispatcher, and most of them return an ApiResult instead of throwing.
 * getChannelWithId loads a channel and then passes it to getChannelDetail, which fills in its
 * users, metadata and last message. Deleting a channel or a message "for me" removes the user from
 * activeMemberIds instead of removing the document, and updatedAt is bumped alongside these
 * writes. The acting user is read from userRepository.userRawValue at call time, so nothing
 * per-user is held in this object.
 */
package tv.gatsby.app.repository

import android.net.Uri
import android.util.Log
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.Query
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import tv.gatsby.app.model.Channel
import tv.gatsby.app.model.ChannelMetaDatum
import tv.gatsby.app.model.Message
import tv.gatsby.app.model.MessageAction
import tv.gatsby.app.model.MessageActionType
import tv.gatsby.app.utils.analytics.Segment
import tv.gatsby.app.utils.api.ApiResult
import java.util.Calendar
import javax.inject.Singleton

/**
 * Keeps no mutable state of its own; every call works only from its arguments, the two
 * repositories and the signed-in user looked up when the call is made.
 */
@Singleton
class ChatRepository(
        val userRepository: UserRepository,
        val cloudStorageRepository: CloudStorageRepository
) : BaseRepository("channels") {

    /**
     * Both page sizes are the default limits of the paging queries, and GATSBY_USER_ID is left out
     * when member users are loaded in getChannelDetail.
     */
    companion object {
        const val CHANNEL_COUNT_PER_PAGE = 20
        const val MESSAGE_COUNT_PER_PAGE = 20
        const val GATSBY_USER_ID = "gatsby"
    }

    /**
     * The cut-off time is taken once, when the query is built, so a listener on it sees only
     * channels whose updatedAt is later than that moment, newest first. For example, if the query
     * is built at 1000, a channel updated at 1500 matches and one updated at 900 does not.
     */
    fun getRealtimeChannelsUpdateFromNowQuery(userId: String): Query =
            collectionRef
                    .whereArrayContains("activeMemberIds", userId)
                    .whereGreaterThan("updatedAt", Calendar.getInstance().timeInMillis)
                    .orderBy("updatedAt", Query.Direction.DESCENDING)


    /**
     * Returns the first page of a member's channels, ordered by sortAt with the newest first, at
     * most limit of them (20 by default).
     */
    fun getChannelsQuery(userId: String, limit: Int = CHANNEL_COUNT_PER_PAGE): Query =
            collectionRef
                    .whereArrayContains("activeMemberIds", userId)
                    .orderBy("sortAt", Query.Direction.DESCENDING)
                    .limit(limit.toLong())


    /**
     * collectionGroup matches every subcollection named "metadata" in the database, so this
     * returns the user's metadata entries with unread messages in every channel at once.
     */
    fun getChannelsMetaDataQuery(userId: String): Query =
            FirebaseFirestore.getInstance().collectionGroup("metadata")
                .whereEqualTo("memberId", userId)
                .whereGreaterThan("unreadCount", 0)

    /**
     * If the document does not exist, toObject gives null and the result carries null data with no
     * error message.
     */
    suspend fun getChannelWithId(channelId: String): ApiResult<Channel> =
        withContext(ioDispatcher) {
            try {
                val channelSnapShot = collectionRef.document(channelId).get().await()
                val channel = channelSnapShot.toObject(Channel::class.java)
                channel?.let {
                    // The uid must be set before getChannelDetail runs, because the metadata and
                    // last message are fetched only when channel.uid is non-null.
                    channel.uid = channelSnapShot.id
                    // With no signed-in user, userId is null and getChannelDetail returns at once,
                    // so the channel comes back without details.
                    val userId = userRepository.userRawValue?.uid
                    getChannelDetail(channel, userId)
                }

                ApiResult(channel)
            } catch (e: Exception) {
                ApiResult(null, e.localizedMessage)
            }
        }


    /**
     * Fills users, metaData and lastMessage on the passed channel in place. withContext does not
     * return until the children it starts have finished, so each async is already complete when it
     * is added to the list, and the loads finish in order: users, then metadata, then last
     * message.
     */
    suspend fun getChannelDetail(channel: Channel, userId: String?) {
        if (userId == null) return

        val asyncList = arrayListOf<Deferred<Any?>>()

        // Leaves out the viewer and GATSBY_USER_ID, so users holds only the other people. For
        // members [me, gatsby, ann], only ann is looked up; a null memberIds list skips the
        // lookup.
        val memberIds = channel.memberIds?.filter { it != userId && it != GATSBY_USER_ID }
        if (!memberIds.isNullOrEmpty()) {
            asyncList += withContext(ioDispatcher) {
                async { channel.users = userRepository.getUsers(memberIds).data }
            }
        }

        channel.uid?.let { uid ->
            asyncList += withContext(ioDispatcher) {
                async { channel.metaData = getChannelMetaData(uid).data }
            }
            asyncList += withContext(ioDispatcher) {
                async { channel.lastMessage = getChannelLastMessage(uid, userId).data }
            }
        }

        // Reached empty when there are no other members and the channel has no uid.
        if (asyncList.isEmpty()) return

        asyncList.awaitAll()
    }

    /**
     * An empty metadata subcollection yields an empty list, not null. Documents that map to null
     * are skipped.
     */
    suspend fun getChannelMetaData(channelId: String): ApiResult<List<ChannelMetaDatum>> =
        withContext(ioDispatcher) {
            try {
                val snapShot = collectionRef.document(channelId).collection("metadata")
                        .get()
                        .await()

                val list = arrayListOf<ChannelMetaDatum>()
                snapShot.documents.forEach { documentSnapshot ->
                    val datum = documentSnapshot.toObject(ChannelMetaDatum::class.java)
                    datum?.let {
                        // The document id is copied onto the object so later writes can address
                        // it, as deleteChannel does through metaDatumId.
                        it.uid = documentSnapshot.id
                        list.add(it)
                    }
                }

                ApiResult(list)
            } catch (e: Exception) {
                ApiResult(null, e.localizedMessage)
            }
        }

    /**
     * Only messages whose activeMemberIds still contain userId are considered. limit(1) keeps at
     * most one, and when none match, the result holds null data with no error.
     */
    suspend fun getChannelLastMessage(channelId: String, userId: String): ApiResult<Message> =
        withContext(ioDispatcher) {
            try {
                val snapShot = collectionRef.document(channelId)
                        .collection("messages")
                        .whereArrayContains("activeMemberIds", userId)
                        .orderBy("createdAt", Query.Direction.DESCENDING)
                        .limit(1)
                        .get()
                        .await()

                val list = arrayListOf<Message>()
                snapShot.documents.forEach { documentSnapshot ->
                    val message = documentSnapshot.toObject(Message::class.java)
                    message?.let {
                        it.uid = documentSnapshot.id
                        list.add(it)
                    }
                }

                ApiResult(list.firstOrNull())
            } catch (e: Exception) {
                ApiResult(null, e.localizedMessage)
            }
        }


    /**
     * Hides the channel for one user rather than deleting the document. A missing channel uid,
     * missing user metadatum or missing metadatum uid returns "Unexpected State" before any
     * Firestore call is made.
     */
    suspend fun deleteChannel(userId: String, channel: Channel): ApiResult<Boolean> {
        val channelId = channel.uid ?: return ApiResult(null, "Unexpected State")
        val userMetaDatum = channel.getUserMetaDatum(userId) ?: return ApiResult(null, "Unexpected State")
        val metaDatumId = userMetaDatum.uid ?: return ApiResult(null, "Unexpected State")

        // arrayRemove removes every copy of userId and does nothing if it is already absent. The
        // timestamp is taken before any IO.
        val updateParams = mapOf("activeMemberIds" to FieldValue.arrayRemove(userId),
                                 "updatedAt" to Calendar.getInstance().timeInMillis)

        return withContext(ioDispatcher) {
            try {
                val channelReference = collectionRef.document(channelId)
                // The metadata is reset only when something would change. For example, unreadCount
                // 3 is cleared to 0, while active false, typing false and unreadCount null go
                // straight to the channel update.
                val needUpdate = userMetaDatum.active == true ||
                                userMetaDatum.typing == true ||
                                (userMetaDatum.unreadCount ?: 0) > 0

                if (needUpdate) {
                    val updateMetaDataErrorMessage =
                            updateMetaData(channelId, metaDatumId, active = false, typing = false, unreadCount = 0)
                                    .errorMessage

                    // If the metadata reset fails, the channel is not updated, so the user stays
                    // in activeMemberIds. return@withContext leaves the block with that error.
                    updateMetaDataErrorMessage?.let {
                        return@withContext ApiResult(null, it)
                    }

                    channelReference.update(updateParams).await()
                } else {
                    channelReference.update(updateParams).await()
                }
                ApiResult(true)
            } catch (e: Exception) {
                ApiResult(null, e.localizedMessage)
            }
        }
    }

    /**
     * There is no time filter, ordering or limit here, so a listener on this query matches every
     * message still visible to userId.
     */
    fun getRealtimeChatMessageUpdateFromNowQuery(channelId: String, userId: String): Query =
        collectionRef.document(channelId)
                .collection("messages")
                .whereArrayContains("activeMemberIds", userId)

    /**
     * With toMessage, there is no limit and the query returns every visible message whose
     * createdAt is at or after toMessage's, newest first, including toMessage itself. If
     * toMessage.createdAt is 500, every visible message from 500 onward is returned. Without
     * toMessage, it returns the newest limit messages.
     */
    fun getChatMessageQuery(channelId: String, userId: String, limit: Int = MESSAGE_COUNT_PER_PAGE, toMessage: Message? = null): Query {
        return toMessage
                ?.let {
                    collectionRef.document(channelId)
                            .collection("messages")
                            .whereArrayContains("activeMemberIds", userId)
                            .whereGreaterThanOrEqualTo("createdAt", it.createdAt)
                            .orderBy("createdAt", Query.Direction.DESCENDING)
                }
                ?: run {
                    collectionRef.document(channelId)
                            .collection("messages")
                            .whereArrayContains("activeMemberIds", userId)
                            .orderBy("createdAt", Query.Direction.DESCENDING)
                            .limit(limit.toLong())
                }
    }

    /**
     * Points at one member's metadata document, which updateMetaData writes to by the same path.
     */
    fun getChatUserMetaDocument(channelId: String, metaDatumId: String): DocumentReference =
        collectionRef.document(channelId)
                .collection("metadata")
                .document(metaDatumId)

    /**
     * Sets message.lastAction to the newest action, or to null when there are none. A null
     * message.uid throws at the !!, and that exception is caught, tracked and logged like a read
     * failure, leaving lastAction unchanged.
     */
    suspend fun getMessageLastAction(message: Message, channelId: String) {
        withContext(ioDispatcher) {
            try {
                val snapshot = collectionRef
                        .document(channelId)
                        .collection("messages")
                        .document(message.uid!!)
                        .collection("actions")
                        .orderBy("createdAt", Query.Direction.DESCENDING)
                        .limit(1)
                        .get()
                        .await()

                val list = arrayListOf<MessageAction>()
                snapshot.documents.forEach { documentSnapshot ->
                    val action = documentSnapshot.toObject(MessageAction::class.java)
                    action?.let {
                        it.uid = documentSnapshot.id
                        list.add(it)
                    }
                }

                message.lastAction = list.firstOrNull()
            } catch (e: Exception) {
                Segment.trackError(e)
                Log.d("GetLastAction", e.localizedMessage ?: "failed")
            }
        }

    }

    /**
     * Gives the message its id and its media from aryUri (prepareChatMessage); a message without
     * media is written at once, one with media by sendChatMessageAfterUploadingMedia once they are
     * uploaded. Both that and sendPendingMessage are the helpers of the same names in this package.
     */
    suspend fun sendChatMessage(channelId: String,
                                message: Message,
                                aryUri: List<Uri>?
    )
    : Message =
        withContext(ioDispatcher) {
            prepareChatMessage(message, aryUri, channelId)
        }

    /**
     * Uploads run one after another, so mediaUrls keeps the order of aryUri. An upload failure is
     * not caught here and propagates to the caller before anything is written. The return value is
     * the message document's id.
     */
    suspend fun sendChatMessageAfterUploadingMedia(channelId: String,
                                                   message: Message,
                                                   aryUri: List<Uri>,
                                                   isPendingMessage : Boolean = false): String =
        withContext(ioDispatcher) {
            val mediaUrls = aryUri.map { uri -> cloudStorageRepository.uploadFile(channelId, uri) }
            message.mediaUrls = mediaUrls
            // A pending message keeps the uid set by sendChatMessage, and that same document is
            // overwritten; isPending is cleared on the local message alone.
            if (isPendingMessage) {
                sendPendingMessage(channelId, message)
            } else {
                val messageRef = collectionRef.document(channelId)
                        .collection("messages")
                        .document()
                message.uid = messageRef.id
                messageRef.set(message).await()
                messageRef.id
            }
        }

    /**
     * message.uid must be non-null, or the !! throws. set() replaces the whole document, and
     * isPending is cleared on the object before it is written.
     */
    suspend fun sendPendingMessage(channelId: String, message: Message): String =
            withContext(ioDispatcher) {
                message.isPending = false
                val messageRef = collectionRef.document(channelId)
                        .collection("messages")
                        .document(message.uid!!)
                messageRef.set(message).await()
                messageRef.id
            }

    suspend fun uploadMedia(channelId: String, message: Message, mediumPath: String, uri: Uri) =
        uploadMessageAttachment(channelId, message, mediumPath, uri)

    suspend fun addUserMessageAction(channelId: String,
                                     messageId: String,
                                     actionType: MessageActionType) {
        // Without a signed-in user with a uid, nothing is written and nothing is reported.
        if (userRepository.userRawValue == null || userRepository.userRawValue?.uid == null) return

        withContext(ioDispatcher) {
            val timeStamp = Calendar.getInstance().timeInMillis
            val action = MessageAction(memberId = userRepository.userRawValue?.uid!!,
                                       type = actionType.value,
                                       createdAt = timeStamp)

            val messageRef = collectionRef.document(channelId)
                    .collection("messages")
                    .document(messageId)

            try {
                // The action is written first, and the message's updatedAt is bumped to the same
                // timestamp only after that succeeds. If the action write fails, the message is
                // left untouched and the error is only tracked.
                messageRef.collection("actions").document().set(action).await()
                messageRef.update("updatedAt", timeStamp).await()
            } catch (e: Exception) {
                Segment.trackError(e)
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns silently when there is no signed-in user with a uid. Errors are tracked and
     * swallowed, and writes that completed before a failure are kept.
     */
    suspend fun deleteMessage(channelId: String,
                              messageId: String,
                              isForMe: Boolean,
                              isNeedToUpdateAtFieldFirst: Boolean,
                              isNeedUpdateChannel: Boolean) {
        if (userRepository.userRawValue == null || userRepository.userRawValue?.uid == null) return

        val timeStamp = Calendar.getInstance().timeInMillis

        withContext(ioDispatcher) {
            try {
                val messageRef = collectionRef.document(channelId)
                        .collection("messages")
                        .document(messageId)

                if (isForMe) {
                    val userId = userRepository.userRawValue!!.uid!!
                    val updateParams = FieldValue.arrayRemove(userId)

                    // With two writes, a listener filtered on activeMemberIds first sees the
                    // updatedAt change while the message still matches, then sees it leave the
                    // results. The single combined write makes it leave in one change.
                    if (isNeedToUpdateAtFieldFirst) {
                        messageRef.update("updatedAt", timeStamp).await()
                        messageRef.update("activeMemberIds", updateParams).await()
                    } else {
                        messageRef.update("updatedAt", timeStamp, "activeMemberIds", updateParams).await()
                    }
                } else {
                    // Deletes the message for everyone. updatedAt is bumped first, so listeners
                    // see a modification before the removal.
                    messageRef.update("updatedAt", timeStamp).await()
                    messageRef.delete().await()
                }

                // The channel gets the same timestamp, so a getRealtimeChannelsUpdateFromNowQuery
                // listener created before this call will match it.
                if (isNeedUpdateChannel) {
                    collectionRef.document(channelId).update("updatedAt", timeStamp).await()
                }

            } catch (e: Exception) {
                Segment.trackError(e)
                e.printStackTrace()
            }
        }
    }

    /**
     * Only arguments that are not null become fields, so updateMetaData(c, m, typing = true)
     * writes just {"typing": true}, and fields that are left out keep their stored values.
     */
    suspend fun updateMetaData(channelId: String,
                               metaDatumId: String,
                               active: Boolean? = null,
                               typing: Boolean? = null,
                               unreadCount: Int? = null,
                               mute: Boolean? = null,
                               lastReadAt: Long? = null,
                               lastSeenAt: Long? = null,
                               needChannelUpdate: Boolean = false
    ) : ApiResult<Boolean> {
        val params = hashMapOf<String, Any>()
        active?.let { params["active"] = it }
        typing?.let { params["typing"] = it }
        unreadCount?.let { params["unreadCount"] = it }
        mute?.let { params["mute"] = it }
        lastReadAt?.let { params["lastReadAt"] = it }
        lastSeenAt?.let { params["lastSeenAt"] = it }

        return updateMetaData(channelId, metaDatumId, params, needChannelUpdate)
    }

    /**
     * update() fails when the metadata document does not exist, and that failure comes back as an
     * error result. The channel's updatedAt is bumped only after the metadata write succeeds.
     */
    suspend fun updateMetaData(channelId: String,
                               metaDatumId: String,
                               params: Map<String, Any>,
                               needChannelUpdate: Boolean = false
    ): ApiResult<Boolean> {
        val channelReference = collectionRef.document(channelId)
        return withContext(ioDispatcher) {
            try {
                channelReference.collection("metadata")
                        .document(metaDatumId)
                        .update(params)
                        .await()

                if (needChannelUpdate) {
                    channelReference.update("updatedAt", Calendar.getInstance().timeInMillis).await()
                }

                ApiResult(true)
            } catch (e: Exception) {
                ApiResult(null, e.localizedMessage)
            }
        }
    }

    /**
     * A missing channel or null memberIds yields an empty list, not an error. memberIds still
     * lists members who have been removed from activeMemberIds.
     */
    suspend fun fetchChannelMembers(channelId: String) : ApiResult<List<String>> {
        return withContext(ioDispatcher) {
            try {
                val documentSnapshot = collectionRef.document(channelId).get().await()
                val channel = documentSnapshot.toObject(Channel::class.java)
                val memberIds = channel?.memberIds ?: emptyList()

                ApiResult(memberIds)
            } catch (e: Exception) {
                ApiResult(null, e.localizedMessage)
            }
        }

    }

}
