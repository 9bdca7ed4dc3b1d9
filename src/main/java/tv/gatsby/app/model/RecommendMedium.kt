/*
 * Extends Medium with the users who recommended it. The sender ids and sender records are stored,
 * while the resolved User list exists only on the client. getSenderAt reads that list by position.
 */
package tv.gatsby.app.model

import com.google.firebase.firestore.Exclude

class RecommendMedium : Medium {

    var senderIds: List<String>? = null
    var senderInfos: List<RecommendSenderInfo>? = null
    /**
     * Because the getter is excluded, Firestore skips senders when writing this object.
     */
    @get:Exclude
    var senders: List<User>? = null

    /**
     * Returns null for a null list or an index outside it.
     */
    @Exclude
    fun getSenderAt(index: Int) = senders?.getOrNull(index)

    constructor(
            uid: String? = null,
            senderIds: List<String>? = null,
            senderInfos: List<RecommendSenderInfo>? = null,
            senders: List<User>? = null)
        : super(uid) {
        this.senderIds = senderIds
        this.senderInfos = senderInfos
        this.senders = senders
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecommendMedium) return false
        if (!super.equals(other)) return false

        if (senderIds != other.senderIds) return false
        if (senderInfos != other.senderInfos) return false
        // senders is compared too, so the same medium before and after its senders are resolved is
        // unequal.
        if (senders != other.senders) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (senderIds?.hashCode() ?: 0)
        result = 31 * result + (senderInfos?.hashCode() ?: 0)
        result = 31 * result + (senders?.hashCode() ?: 0)
        return result
    }
}
