/*
 * Kinds of user lists, each tied to a string resource for its title.
 */
package tv.gatsby.app.model

import tv.gatsby.app.R

enum class UsersType(val title: Int) {
	CHAT_MEMBERS(R.string.chat_members),
	USER_FRIENDS(R.string.friends),
	MEDIUM_RECOMMEND_FRIENDS(R.string.recommenders),
	POST_LIKES(R.string.likes)
}
