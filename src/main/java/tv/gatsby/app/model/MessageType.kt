/*
 * Enumerates the kinds of message or notification the app handles, from chat content to friend
 * requests, post reactions and release alerts, each paired with its camel-case string value.
 */
package tv.gatsby.app.model

enum class MessageType(override val value: String) : StringValueEnum {
    SYSTEM("system"),
    RECOMMEND_MEDIUM("recommendMedium"),
    PENDING_FRIEND("pendingFriend"),
    ACCEPTED_FRIEND("acceptedFriend"),
    DECLINED_FRIEND("declinedFriend"),
    CREATE_POST("createPost"),
    LIKE_POST("likePost"),
    DISLIKE_POST("dislikePost"),
    NEW_MOVIE_ALERT("newMovieAlert"),
    NEW_SHOW_ALERT("newShowAlert"),
    FRIEND_WATCHED("friendWatched"),
    TEXT("text"),
    MEDIUM("medium"),
    AUDIO("audio"),
    RECOMMENDED_WATCHED("recommendedWatched")
}
