/*
 * Records one user's like or dislike of a medium, keyed by the BaseModel uid, with value-based
 * equality over every field.
 */
package tv.gatsby.app.model

class MediumLike(uid: String? = null,
                 userId: String? = null,
                 mediumId: String? = null,
                 like: Boolean? = null,
                 createdAt: Long? = null): BaseModel(uid) {

    var userId = userId
    var mediumId = mediumId
    var like = like
    var createdAt = createdAt

    /**
     * Equal only when the BaseModel part and all four fields match, so the same user and medium
     * with a different like value or time differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediumLike) return false
        if (!super.equals(other)) return false

        if (userId != other.userId) return false
        if (mediumId != other.mediumId) return false
        if (like != other.like) return false
        if (createdAt != other.createdAt) return false

        return true
    }

    /**
     * Combines the same fields as equals in the same order; null fields contribute 0 through
     * Kotlin's nullable hashCode.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + mediumId.hashCode()
        result = 31 * result + like.hashCode()
        result = 31 * result + createdAt.hashCode()
        return result
    }
}
