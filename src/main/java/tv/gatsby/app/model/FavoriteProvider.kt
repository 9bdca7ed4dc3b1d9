/*
 * Favorite entry holding a uid and a price, built either directly or from a Provider. clone,
 * equals and hashCode cover the price on top of the base model's handling.
 */
package tv.gatsby.app.model

class FavoriteProvider(
    uid: String? = null,
    var price: Float? = null
) : BaseModel(uid) {

    /**
     * uid and price are read once here, so later reassignments on the provider are not reflected.
     */
    constructor(provider: Provider): this() {
        this.uid = provider.uid
        this.price = provider.price
    }

    fun clone(): FavoriteProvider {
        return FavoriteProvider(this.uid, this.price)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as FavoriteProvider

        if (price != other.price) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (price?.hashCode() ?: 0)
        return result
    }
}
