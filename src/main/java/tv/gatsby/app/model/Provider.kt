/*
 * Describes a provider with its names, monetization types, price, priority and countries, plus
 * selection and delete flags and a logo for list display. The stored fields go through the
 * constructor, while the flags and logo are set afterwards, and clone follows the same split.
 * getProviderLogo builds an image address from technicalName and the current night-mode setting.
 * getPriceString picks the label shown for the price.
 */
package tv.gatsby.app.model

import android.content.Context
import com.google.firebase.firestore.Exclude
import java.util.Date
import tv.gatsby.app.utils.extensions.isNightMode
import tv.gatsby.app.utils.extensions.priceString

class Provider : Link {

    var clearName: String? = null
    var technicalName: String? = null
    var slug: String? = null
    var monetizationTypes: List<String>? = null
    var price: Float? = null
    var displayPriority: Float? = null
    var availableCountries: List<String>? = null
    /**
     * Defaults to the current epoch milliseconds at construction; the constructor then overwrites
     * it with its own argument, whose default is also the current time.
     */
    var updatedAt: Long = Date().time

    @Exclude
    var isSelected: Boolean = false
    @Exclude
    var isShowSelection: Boolean = false
    @Exclude
    var isShowDelete: Boolean = false
    @Exclude
    var logo: String? = null

    @Exclude
    fun getProviderLogo(context: Context): String? {
        // Returns null when technicalName is null; otherwise chooses the dark or light path
        // segment from the context's night mode and ends the path with 300.
        return this.technicalName?.let { technicalName ->
            "https://functions.example/images/providers/${technicalName}/" +
                    "${if (context.isNightMode()) "dark" else "light"}/300"
        }
    }

    // Falls back to the title of the first monetization type when there is no price.
    @Exclude
    fun getPriceString() = price?.priceString() ?: monetizationTypes?.firstOrNull()?.let {
        // Only the first monetization type is checked, and a value that matches no
        // MonetizationType gives null. A non-null price always wins, even when monetization types
        // are present.
        value -> MonetizationType.values().firstOrNull { it.value == value }?.title
    }

    constructor(
        uid: String? = null,
        clearName: String? = null,
        technicalName: String? = null,
        slug: String? = null,
        monetizationTypes: List<String>? = null,
        price: Float? = null,
        displayPriority: Float? = null,
        availableCountries: List<String>? = null,
        updatedAt: Long = Date().time
    ): super(uid) {
        // uid goes to Link; logo and the three flags are not parameters and keep their defaults.
        this.clearName = clearName
        this.technicalName = technicalName
        this.slug = slug
        this.monetizationTypes = monetizationTypes
        this.price = price
        this.displayPriority = displayPriority
        this.availableCountries = availableCountries
        this.updatedAt = updatedAt
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact runtime classes, so a subclass instance never equals a plain Provider,
        // even with identical fields.
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as Provider

        if (clearName != other.clearName) return false
        if (technicalName != other.technicalName) return false
        if (slug != other.slug) return false
        if (monetizationTypes != other.monetizationTypes) return false
        if (price != other.price) return false
        if (displayPriority != other.displayPriority) return false
        if (availableCountries != other.availableCountries) return false
        if (updatedAt != other.updatedAt) return false
        // The selection, visibility and logo fields count toward equality, so toggling isSelected
        // makes a provider unequal to its clone.
        if (isSelected != other.isSelected) return false
        if (isShowSelection != other.isShowSelection) return false
        if (isShowDelete != other.isShowDelete) return false
        if (logo != other.logo) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds each field into result as 31 * result + h, using 0 for null; updatedAt is
        // non-nullable, so it is hashed directly.
        var result = super.hashCode()
        result = 31 * result + (clearName?.hashCode() ?: 0)
        result = 31 * result + (technicalName?.hashCode() ?: 0)
        result = 31 * result + (slug?.hashCode() ?: 0)
        result = 31 * result + (monetizationTypes?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (displayPriority?.hashCode() ?: 0)
        result = 31 * result + (availableCountries?.hashCode() ?: 0)
        result = 31 * result + updatedAt.hashCode()
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + isShowSelection.hashCode()
        result = 31 * result + isShowDelete.hashCode()
        result = 31 * result + (logo?.hashCode() ?: 0)
        return result
    }

    /**
     * Makes a shallow copy: the monetization and country lists are shared with the original.
     */
    fun clone(): Provider {
        val provider = Provider(
            uid = this.uid,
            clearName = this.clearName,
            technicalName = this.technicalName,
            slug = this.slug,
            monetizationTypes = this.monetizationTypes,
            price = this.price,
            displayPriority = this.displayPriority,
            availableCountries = this.availableCountries,
            updatedAt = this.updatedAt
        )
        // The display flags and logo are copied after construction because the constructor does
        // not take them.
        provider.isSelected = this.isSelected
        provider.isShowSelection = this.isShowSelection
        provider.isShowDelete = this.isShowDelete
        provider.logo = this.logo
        return provider
    }
}
