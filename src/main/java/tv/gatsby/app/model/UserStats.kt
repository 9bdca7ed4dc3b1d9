/*
 * Holds a user's social counters, any of which may be null. equals and hashCode compare field by
 * field, so users with equal counters compare equal.
 */
package tv.gatsby.app.model

import java.io.Serializable

class UserStats(
	var followers: Int? = null,
	var followings: Int? = null,
	var points: Int? = null,
	var ratings: Int? = null,
	var reviews: Int? = null
): Serializable {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is UserStats) return false

		if (followers != other.followers) return false
		if (followings != other.followings) return false
		if (points != other.points) return false
		if (ratings != other.ratings) return false
		if (reviews != other.reviews) return false

		return true
	}

	override fun hashCode(): Int {
		// Each null counter hashes as 0, so null and 0 collide; equals still tells them apart,
		// which keeps the two methods consistent.
		var result = followers ?: 0
		result = 31 * result + (followings ?: 0)
		result = 31 * result + (points ?: 0)
		result = 31 * result + (ratings ?: 0)
		result = 31 * result + (reviews ?: 0)
		return result
	}
}
