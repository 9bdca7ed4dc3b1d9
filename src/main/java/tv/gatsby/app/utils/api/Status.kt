/*
 * Lists the paged-load phases, item changes and failure that NetworkState reports.
 */
package tv.gatsby.app.utils.api

enum class Status {
    EMPTY,
    LOADING_INITIAL,
    INITIAL_LOADED,
    LOADING_MORE,
    MORE_LOADED,
    FINISHED,
    NEW_ITEM,
    DELETED_ITEM,
    FAILED
}
