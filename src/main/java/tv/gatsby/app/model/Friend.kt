/*
 * Friend record linking a sender id and a receiver id with a status string and a creation time.
 * equals and hashCode cover every declared field on top of the base model's check.
 */
package tv.gatsby.app.model

class Friend(
    uid: String? = null,
    var senderId: String? = null,
    var receiverId: String? = null,
    var status: String? = null,
    var createdAt: Long? = null
) : BaseModel(uid) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This check uses is rather than an exact class check, so subclass instances get past it.
        if (other !is Friend) return false
        if (!super.equals(other)) return false

        if (senderId != other.senderId) return false
        if (receiverId != other.receiverId) return false
        if (status != other.status) return false
        if (createdAt != other.createdAt) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (senderId?.hashCode() ?: 0)
        result = 31 * result + (receiverId?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        // createdAt null contributes 0 to the hash.
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        return result
    }
}
