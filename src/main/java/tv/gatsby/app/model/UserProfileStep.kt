/*
 * Ordered steps of profile setup, each carrying an integer value.
 */
package tv.gatsby.app.model

import java.io.Serializable

enum class UserProfileStep(val value: Int): Serializable {
	SERVICE(0),
	WATCHLIST(1),
	INFO(2),
	AVATAR(3),
	SEARCH(4),
	TRACK(5),
	SHARE(6),
	COMPLETE(7)
}
