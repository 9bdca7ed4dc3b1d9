package tv.gatsby.app.model

/**
 * One member's state in a channel, stored in channels/{id}/metadata/{uid}.
 */
class ChannelMetaDatum(
    uid: String? = null,
    var memberId: String? = null,
    var active: Boolean? = null,
    var typing: Boolean? = null,
    var unreadCount: Int? = null,
    var mute: Boolean? = null,
    var lastReadAt: Long? = null,
    var lastSeenAt: Long? = null
) : BaseModel(uid) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChannelMetaDatum) return false
        if (!super.equals(other)) return false
        return memberId == other.memberId && active == other.active && typing == other.typing &&
                unreadCount == other.unreadCount && mute == other.mute &&
                lastReadAt == other.lastReadAt && lastSeenAt == other.lastSeenAt
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (memberId?.hashCode() ?: 0)
        result = 31 * result + (active?.hashCode() ?: 0)
        result = 31 * result + (typing?.hashCode() ?: 0)
        result = 31 * result + (unreadCount ?: 0)
        result = 31 * result + (mute?.hashCode() ?: 0)
        result = 31 * result + (lastReadAt?.hashCode() ?: 0)
        result = 31 * result + (lastSeenAt?.hashCode() ?: 0)
        return result
    }
}
