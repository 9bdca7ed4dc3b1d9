/*
 * Models one chat message as stored in Firestore, plus client-only state marked @Exclude so
 * Firestore's object mapping skips it. The display helpers read the type string and the first
 * medium to choose icons and labels. createDateShowMessage builds a synthetic separator message,
 * which isDateShowMessage later recognises by its uid. duplicate copies the message with fresh
 * medium objects and carries over lastAction and status. mapValuesForUpdatingServer turns the
 * message into a map for server writes, putting the reply's uid in when it is present. equals and
 * hashCode use the same fields, including the excluded lastAction and status.
 */
package tv.gatsby.app.model

import android.text.format.DateUtils
import com.google.firebase.firestore.Exclude
import java.util.Calendar
import tv.gatsby.app.R
import tv.gatsby.app.utils.extensions.formattedDateString
import tv.gatsby.app.utils.extensions.isYesterday
import tv.gatsby.app.utils.extensions.mapNotNull
import tv.gatsby.app.utils.extensions.timeStringForChat

class Message(
        uid: String? = null,
        var senderId: String? = null,
        var type: String? = null,
        var activeMemberIds: List<String>? = null,
        var text: String? = null,
        var media: List<MessageMedium>? = null,
        var userInfo: MessageUserInfo? = null,
        var replyMessage: Message? = null,
        var updatedAt: Long = Calendar.getInstance().timeInMillis,
        var createdAt: Long = Calendar.getInstance().timeInMillis)
    : BaseModel(uid) {

    @Exclude
    var lastAction: MessageAction? = null

    @Exclude
    var status: String? = null

    @Exclude
    var isPending = false

    @Exclude
    var mediaUrls: List<String>? = null

    @Exclude
    fun getMediumIcon(): Int? {
        // Only the first medium decides the icon. A PHOTO type gives the camera icon, and any
        // other type, null included, gives the video icon. A null or empty media list returns
        // null.
        media?.let {
            it.firstOrNull()?.let {
                return if (it.type == MessageMediumType.PHOTO.value) R.drawable.ic_camera_24
                else R.drawable.ic_video
            }
        }
        return null
    }

    @Exclude
    fun getMediumText(): String? {
        media?.let {
            it.firstOrNull()?.let {
                // With exactly one medium the label names its kind. With two or more it is "Media"
                // whatever their types, and an empty list falls through to null.
                return if (media?.size == 1) {
                    if (it.type == MessageMediumType.PHOTO.value) "Photo"
                    else "Video"
                } else "Media"
            }
        }
        return null
    }

    /**
     * Any type other than TEXT or MEDIUM counts as a system message, and that includes a null
     * type.
     */
    @Exclude
    fun isSystemChannelMessage() = type != MessageType.TEXT.value && type != MessageType.MEDIUM.value

    @Exclude
    fun getHasReplyMessage() = replyMessage != null

    @Exclude
    fun isMediumMessage() = type == MessageType.MEDIUM.value

    /**
     * Falls back to an empty string when the chat-time formatter yields null.
     */
    @Exclude
    fun getCreatedAtFormattedString(): String = createdAt.timeStringForChat() ?: ""

    @Exclude
    fun isViewed() = status == MessageStatus.READ.value

    @Exclude
    fun isDifferentDay(message: Message): Boolean {
        // Both timestamps are read with the default Calendar, so the day boundary follows the
        // device's default time zone.
        val createdAtCalendar = Calendar.getInstance()
        createdAtCalendar.timeInMillis = createdAt
        val createdAtDay = createdAtCalendar.get(Calendar.DAY_OF_YEAR)
        val createdAtYear = createdAtCalendar.get(Calendar.YEAR)

        val messageCreatedAtCalendar = Calendar.getInstance()
        messageCreatedAtCalendar.timeInMillis = message.createdAt
        val messageCreatedAtDay = messageCreatedAtCalendar.get(Calendar.DAY_OF_YEAR)
        val messageCreatedAtYear = messageCreatedAtCalendar.get(Calendar.YEAR)

        // Both day-of-year and year are compared. Day 100 of two different years therefore counts
        // as different, and so do Dec 31 and Jan 1.
        return createdAtDay != messageCreatedAtDay || createdAtYear != messageCreatedAtYear
    }

    @Exclude
    fun createDateShowMessage(): Message {
        // The label is "Today" or "Yesterday" relative to now; otherwise it is the date, for
        // example 3/7/2024.
        val text = when {
            DateUtils.isToday(createdAt) -> "Today"
            createdAt.isYesterday() -> "Yesterday"
            else -> createdAt.formattedDateString("M/d/yyyy")
        }
        // The "date" suffix is what isDateShowMessage later looks for. A message with createdAt
        // 5000 yields a separator stamped 4900.
        val uid = this.uid + "date"
        // Dated slightly earlier so the date separator sorts before this message
        return Message(uid = uid,
                text = text,
                updatedAt = this.createdAt - 100,
                createdAt = this.createdAt - 100)
    }

    @Exclude
    fun clone(): Message = duplicate()

    /**
     * A null uid reads as not a separator.
     */
    @Exclude
    fun isDateShowMessage() = this.uid?.contains("date") ?: false

    @Exclude
    fun duplicate(): Message {
        // Each medium is rebuilt through its own duplicate. activeMemberIds, userInfo and
        // replyMessage are passed as the same references.
        val newMedium = media?.map { mediumUrl -> mediumUrl.duplicate() }
        val newMessage = Message(uid = uid,
                senderId = senderId,
                type = type,
                activeMemberIds = activeMemberIds,
                text = text,
                media = newMedium,
                userInfo = userInfo,
                replyMessage = replyMessage,
                updatedAt = updatedAt,
                createdAt = createdAt)
        // lastAction and status are set after construction because they are not constructor
        // parameters. isPending and mediaUrls are not copied and stay at their defaults in the
        // copy.
        newMessage.lastAction = lastAction
        newMessage.status = status
        return newMessage
    }

    /**
     * Map values for updating on server
     *
     * @return [Map]
     */
    @Exclude
    fun mapValuesForUpdatingServer(): Map<String, Any?> {
        val values = this.mapNotNull().toMutableMap()
        if (replyMessage != null) {
            // This step runs only when the mapped reply is a HashMap. It is copied into a new map
            // so the reply's uid can be written in, and the map stored under "replyMessage" is
            // replaced only when that uid is non-null.
            val replyMessageValues = values["replyMessage"] as? HashMap<*, *>
            if (replyMessageValues != null) {
                val newReplyMessageValues = LinkedHashMap<Any?, Any?>()
                newReplyMessageValues.putAll(replyMessageValues)
                replyMessage?.uid?.let {
                    newReplyMessageValues["uid"] = it
                    values["replyMessage"] = newReplyMessageValues
                }
            }
        }
        return values
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Message) return false
        // Equality first requires the base model to match; after that every listed field must
        // match too, excluded ones included. isPending and mediaUrls are ignored.
        if (!super.equals(other)) return false
        if (senderId != other.senderId) return false
        if (type != other.type) return false
        if (activeMemberIds != other.activeMemberIds) return false
        if (text != other.text) return false
        if (media != other.media) return false
        if (userInfo != other.userInfo) return false
        if (replyMessage != other.replyMessage) return false
        if (lastAction != other.lastAction) return false
        if (status != other.status) return false
        if (updatedAt != other.updatedAt) return false
        return createdAt == other.createdAt
    }

    override fun hashCode(): Int {
        // Hashes the same fields equals compares, with null counting as 0, so equal messages get
        // equal hashes.
        var result = super.hashCode()
        result = 31 * result + (senderId?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (activeMemberIds?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (media?.hashCode() ?: 0)
        result = 31 * result + (userInfo?.hashCode() ?: 0)
        result = 31 * result + (replyMessage?.hashCode() ?: 0)
        result = 31 * result + (lastAction?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + updatedAt.hashCode()
        result = 31 * result + createdAt.hashCode()
        return result
    }
}
