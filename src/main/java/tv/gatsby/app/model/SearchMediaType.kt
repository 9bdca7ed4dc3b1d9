/*
 * Defines five media search modes; only their names and order are set here.
 */
package tv.gatsby.app.model

enum class SearchMediaType {
    NORMAL,
    RECOMMENDS,
    WATCH_LIST,
    RECENT_WATCH,
    POST_TAG
}
