/*
 * Holds the sender, receiver, medium and status strings for a message, all optional. Unlike the
 * other models here, it calls BaseModel() with no uid.
 */
package tv.gatsby.app.model

class MessageUserInfo(
    var senderId: String? = null,
    var receiverId: String? = null,
    var mediumId: String? = null,
    var status: String? = null
) : BaseModel() {

    /**
     * Equal only when BaseModel's equality holds and all four fields match, with two nulls
     * counting as a match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as MessageUserInfo

        if (senderId != other.senderId) return false
        if (receiverId != other.receiverId) return false
        if (mediumId != other.mediumId) return false
        if (status != other.status) return false

        return true
    }

    /**
     * Folds each field into the base hash with the usual 31 multiplier, using 0 for nulls, so
     * equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (senderId?.hashCode() ?: 0)
        result = 31 * result + (receiverId?.hashCode() ?: 0)
        result = 31 * result + (mediumId?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }
}
