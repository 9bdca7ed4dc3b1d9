package tv.gatsby.app.model

/**
 * An availability alert of a user for a medium in a region, stored in "alerts" under these field
 * names (AlertRepository queries mediumId, userId and region).
 */
class Alert(
    uid: String? = null,
    var mediumId: String? = null,
    var userId: String? = null,
    var region: String? = null,
    var createdAt: Long? = null
) : BaseModel(uid) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Alert) return false
        if (!super.equals(other)) return false
        return mediumId == other.mediumId && userId == other.userId &&
                region == other.region && createdAt == other.createdAt
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (mediumId?.hashCode() ?: 0)
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + (region?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        return result
    }
}
