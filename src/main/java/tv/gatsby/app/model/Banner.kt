package tv.gatsby.app.model

/**
 * A home banner from "banners": the medium it shows and the image that replaces its poster.
 */
class Banner(
    uid: String? = null,
    var mediumId: String? = null,
    var imageUrl: String? = null
) : BaseModel(uid) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Banner) return false
        if (!super.equals(other)) return false
        return mediumId == other.mediumId && imageUrl == other.imageUrl
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (mediumId?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        return result
    }
}
