/*
 * Holds a post count under an optional uid. Equality and hashing combine BaseModel's with post,
 * and a null post hashes like 0 but stays unequal to it.
 */
package tv.gatsby.app.model

class NotificationCount(
    uid: String? = null,
    var post: Int? = null
) : BaseModel(uid) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as NotificationCount

        if (post != other.post) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (post ?: 0)
        return result
    }

}
