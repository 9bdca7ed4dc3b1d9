package tv.gatsby.app.model

/**
 * A row of the blocked-users list: the user and whether an unblock for it is running. The flag's
 * getter is named isProcessing for the generated binding, which reads obj.isProcessing().
 */
class BlockedUser(
    var user: User? = null,
    @get:JvmName("isProcessing")
    var processing: Boolean = false
) : BaseModel(user?.uid) {

    fun clone(): BlockedUser = BlockedUser(user, processing)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BlockedUser) return false
        if (!super.equals(other)) return false
        return user == other.user && processing == other.processing
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (user?.hashCode() ?: 0)
        result = 31 * result + processing.hashCode()
        return result
    }
}
