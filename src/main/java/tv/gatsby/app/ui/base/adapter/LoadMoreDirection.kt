package tv.gatsby.app.ui.base.adapter

/**
 * NOTE: Currently only handle two use case at the same time.
 */
enum class LoadMoreDirection {
    /**
     * Load upper (previous) and lower (next) at same time
     */
    ALL,

    /**
     * Load upper (previous)
     */
    TOP,

    /**
     * Load lower (next)
     */
    BOTTOM
}
