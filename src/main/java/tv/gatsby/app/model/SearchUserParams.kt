/*
 * Builds user search parameters. toMap always emits all five keys, sends a null query as "", and
 * puts isFriend under the key friend.
 */
package tv.gatsby.app.model

class SearchUserParams(
    var userId: String,
    var isFriend: Boolean = false,
    var query: String? = null,
    var page: Int = 0,
    var perPage: Int
) {
    fun toMap(): Map<String, Any> {
        return mapOf(
            "userId" to userId,
            "friend" to isFriend,
            "query" to (query ?: ""),
            "page" to page,
            "perPage" to perPage,
        )
    }
}
