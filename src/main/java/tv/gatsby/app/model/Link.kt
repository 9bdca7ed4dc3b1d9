/*
 * Holds a default web link and a default Android link, plus optional per-region overrides of each.
 * A region's link is resolved by preferring the override and falling back to the default.
 */
package tv.gatsby.app.model

open class Link(uid: String? = null,
                var webLink: String? = null,
                var androidLink: String? = null,
                var webLinks: Map<String, String>? = null,
                var androidLinks: Map<String, String>? = null): BaseModel(uid) {

    fun getWebLinkByRegion(region: String): String? {
        // Falls back to webLink when the map is null or lacks the region; e.g. with webLinks
        // {"US": a} and region "FR" the result is webLink.
        webLinks?.let {
            it[region]?.let { link -> return link }
        }

        return webLink
    }

    fun getAndroidLinkByRegion(region: String): String? {
        // Same lookup for Android: the regional entry wins, otherwise androidLink, which may
        // itself be null.
        androidLinks?.let {
            it[region]?.let { link -> return link }
        }

        return androidLink
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Link) return false
        if (!super.equals(other)) return false

        if (webLink != other.webLink) return false
        if (androidLink != other.androidLink) return false
        if (webLinks != other.webLinks) return false
        if (androidLinks != other.androidLinks) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (webLink?.hashCode() ?: 0)
        result = 31 * result + (androidLink?.hashCode() ?: 0)
        result = 31 * result + (webLinks?.hashCode() ?: 0)
        result = 31 * result + (androidLinks?.hashCode() ?: 0)
        return result
    }
}
