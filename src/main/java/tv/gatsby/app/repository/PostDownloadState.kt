package tv.gatsby.app.repository

// Post download states
// IDLE -> Nothing in the queue
// BUSY -> Still downloading queued up videos
// INVALID -> Download stopped since new videos cannot be accommodated by internal storage
enum class PostDownloadState {
    /**
     * Entered only when cleanup fails. addQueue will not restart from here until clearStorage.
     */
    INVALID,
    IDLE,
    BUSY
}
