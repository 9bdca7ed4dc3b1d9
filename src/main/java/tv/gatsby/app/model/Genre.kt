/*
 * Describes a genre record with a selection flag kept beside its stored fields; the flag is marked
 * with Firestore's Exclude.
 */
package tv.gatsby.app.model

import com.google.firebase.firestore.Exclude

class Genre(uid: String? = null,
            var name: String? = null,
            var updatedAt: Long? = null,
            @Exclude var isSelected: Boolean = false): BaseModel(uid) {

    /**
     * Copies all four fields, so toggling isSelected on the copy leaves the original untouched.
     */
    fun clone(): Genre {
        return Genre(uid, name, updatedAt, isSelected)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Genre) return false
        if (!super.equals(other)) return false

        if (name != other.name) return false
        if (updatedAt != other.updatedAt) return false
        // isSelected counts toward equality, so the same genre selected and unselected compares
        // unequal.
        return isSelected == other.isSelected
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        result = 31 * result + isSelected.hashCode()
        return result
    }
}
