/*
 * Holds the SD and HD rent and purchase prices for one link, plus an update timestamp, on top of
 * the uid held by Link. A Provider can be attached in memory. Equality and hashing cover every
 * field, including that provider.
 */
package tv.gatsby.app.model

import com.google.firebase.firestore.Exclude

class Source(uid: String? = null, var rentCostSd: Double? = null, var rentCostHd: Double? = null, var purchaseCostSd: Double? = null, var purchaseCostHd: Double? = null, var updatedAt: Long? = null) : Link(uid) {

    /**
     * Builds a Source with all prices null, copies the provider's uid into it and keeps a
     * reference to the provider.
     */
    constructor(provider: Provider) : this() {
        uid = provider.uid
        this.provider = provider
    }

    /**
     * Firestore's Exclude keeps this field out of stored documents. A Source read back from
     * Firestore therefore has a null provider and is not equal to one built from that Provider.
     */
    @Exclude
    var provider: Provider? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Source) return false
        if (!super.equals(other)) return false

        if (rentCostSd != other.rentCostSd) return false
        if (rentCostHd != other.rentCostHd) return false
        if (purchaseCostSd != other.purchaseCostSd) return false
        if (purchaseCostHd != other.purchaseCostHd) return false
        if (updatedAt != other.updatedAt) return false
        if (provider != other.provider) return false

        return true
    }

    /**
     * Mixes the same fields that equals compares, in the same order, using the factor 31 and 0 for
     * null, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (rentCostSd?.hashCode() ?: 0)
        result = 31 * result + (rentCostHd?.hashCode() ?: 0)
        result = 31 * result + (purchaseCostSd?.hashCode() ?: 0)
        result = 31 * result + (purchaseCostHd?.hashCode() ?: 0)
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        result = 31 * result + (provider?.hashCode() ?: 0)
        return result
    }
}
