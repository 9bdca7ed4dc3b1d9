/*
 * Season entry that adds only a selection flag to the base model and maps that flag to a text
 * colour.
 */
package tv.gatsby.app.model

import android.content.Context
import androidx.core.content.ContextCompat
import tv.gatsby.app.R

class EpisodeSeason(
    uid: String? = null,
    var isSelected: Boolean = false
) : BaseModel(uid) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EpisodeSeason) return false
        if (!super.equals(other)) return false

        if (isSelected != other.isSelected) return false

        return true
    }

    /**
     * The flag is part of the hash, so toggling it on an instance already stored in a hash set or
     * used as a map key leaves it filed under the old hash.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + isSelected.hashCode()
        return result
    }

    /**
     * colorSecondary when selected, primaryTextColor otherwise.
     */
    fun getTextColor(context: Context): Int {
        return ContextCompat.getColor(context,
            if (isSelected) R.color.colorSecondary else R.color.primaryTextColor)
    }
}
