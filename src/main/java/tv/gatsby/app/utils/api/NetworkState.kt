/*
 * Describes load status with an optional message. Each Status except FAILED has one shared
 * instance, and error(msg) builds a new FAILED instance on each call because it carries the
 * message.
 */
package tv.gatsby.app.utils.api

data class NetworkState private constructor(
        val status: Status,
        val msg: String? = null
) {
    /**
     * True for both the first load and loading more, and false for every other status, including
     * FAILED.
     */
    val isLoading: Boolean get() = status == Status.LOADING_INITIAL || status == Status.LOADING_MORE

    companion object {
        val EMPTY = NetworkState(Status.EMPTY)
        val LOADING_INITIAL = NetworkState(Status.LOADING_INITIAL)
        val INITIAL_LOADED = NetworkState(Status.INITIAL_LOADED)
        val LOADING_MORE = NetworkState(Status.LOADING_MORE)
        val MORE_LOADED = NetworkState(Status.MORE_LOADED)
        val FINISHED = NetworkState(Status.FINISHED)
        fun error(msg: String?) = NetworkState(
                Status.FAILED,
                msg
        )
        val NEW_ITEM = NetworkState(Status.NEW_ITEM)
        val DELETED_ITEM = NetworkState(Status.DELETED_ITEM)
    }
}
