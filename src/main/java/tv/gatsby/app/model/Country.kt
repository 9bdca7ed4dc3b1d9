/*
 * Country record with optional abbreviation, locale, name and icon on top of the uid passed to the
 * base model. hasIcon and isSelected carry Firestore's Exclude, so they are not mapped as document
 * fields. isSelected is local selection state, yet equals and hashCode include it, so two
 * otherwise equal countries differ when only one is selected.
 */
package tv.gatsby.app.model

import com.google.firebase.firestore.Exclude

class Country(
    uid: String? = null,
    var abbreviation: String? = null,
    var locale: String? = null,
    var name: String? = null,
    var icon: String? = null
) : BaseModel(uid) {
    @get:Exclude
    val hasIcon: Boolean get() {
        // A null icon and an empty string both give false; only a non-empty icon gives true.
        icon?.let {
            return it.isNotEmpty()
        }
        return false
    }
    @Exclude
    var isSelected: Boolean = false

    /**
     * Only constructor fields are copied, so the copy always starts with isSelected false.
     */
    fun clone(): Country {
        return Country(this.uid, this.abbreviation, this.locale, this.name, this.icon)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class comparison, so a subclass instance never equals a Country.
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as Country

        if (abbreviation != other.abbreviation) return false
        if (locale != other.locale) return false
        if (name != other.name) return false
        if (icon != other.icon) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (abbreviation?.hashCode() ?: 0)
        result = 31 * result + (locale?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + isSelected.hashCode()
        return result
    }
}
