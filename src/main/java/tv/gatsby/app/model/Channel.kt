package tv.gatsby.app.model

import android.content.Context
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.Exclude
import tv.gatsby.app.R

/**
 * A chat channel from "channels" (uid is the document id). name, memberIds and sortAt are stored;
 * members (set when a chat is started locally, before the channel exists), users (the other
 * members, looked up by ChatRepository.getChannelDetail), metaData and lastMessage are filled in
 * by the app. The signed-in user is the one of FirebaseAuth.
 */
class Channel(
    uid: String? = null,
    var name: String? = null,
    var memberIds: List<String>? = null,
    var sortAt: Long? = null
) : BaseModel(uid) {

    @Exclude
    var members: List<User>? = null

    @Exclude
    var users: List<User>? = null

    @Exclude
    var metaData: List<ChannelMetaDatum>? = null

    @Exclude
    var lastMessage: Message? = null

    private fun myId(): String? = FirebaseAuth.getInstance().currentUser?.uid

    /** The members other than the signed-in user. */
    @get:Exclude
    val opponentUsers: List<User>?
        get() = users ?: members?.filter { it.uid != myId() }

    /** The channel of the app's own account, whose member id is "gatsby". */
    @get:Exclude
    val isSystemChannel: Boolean
        get() = getAvailableMemberIdsForChat().contains("gatsby")

    @get:Exclude
    val isMute: Boolean
        get() = getUserMetaDatum(myId())?.mute == true

    /** The signed-in user's unread count, null when nothing is unread. */
    @get:Exclude
    val unreadCount: Int?
        get() = getUserMetaDatum(myId())?.unreadCount?.takeIf { it > 0 }

    /** The name, else the other members' names, else the word for a chat. */
    fun getTitle(context: Context): String =
        name?.takeIf { it.isNotBlank() }
            ?: opponentUsers?.mapNotNull { it.displayName ?: it.username }
                ?.takeIf { it.isNotEmpty() }?.joinToString(", ")
            ?: context.getString(R.string.chat)

    fun getUserMetaDatum(userId: String?): ChannelMetaDatum? =
        userId?.let { id -> metaData?.firstOrNull { it.memberId == id } }

    /** Replaces the member's entry (matched by memberId, else by uid) or adds it. */
    fun updateUserMetaDatum(datum: ChannelMetaDatum?) {
        datum ?: return
        val list = metaData.orEmpty().toMutableList()
        val index = list.indexOfFirst {
            if (datum.memberId != null) it.memberId == datum.memberId else it.uid == datum.uid
        }
        if (index >= 0) list[index] = datum else list.add(datum)
        metaData = list
    }

    /** The ids a new message goes to: the stored members, or those of a chat not created yet. */
    fun getAvailableMemberIdsForChat(): List<String> =
        memberIds ?: members?.mapNotNull { it.uid } ?: emptyList()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Channel) return false
        if (!super.equals(other)) return false
        return name == other.name && memberIds == other.memberIds && sortAt == other.sortAt &&
                members == other.members && users == other.users &&
                metaData == other.metaData && lastMessage == other.lastMessage
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (memberIds?.hashCode() ?: 0)
        result = 31 * result + (sortAt?.hashCode() ?: 0)
        result = 31 * result + (members?.hashCode() ?: 0)
        result = 31 * result + (users?.hashCode() ?: 0)
        result = 31 * result + (metaData?.hashCode() ?: 0)
        result = 31 * result + (lastMessage?.hashCode() ?: 0)
        return result
    }
}
