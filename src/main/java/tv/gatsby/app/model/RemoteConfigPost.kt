/*
 * Holds video length and media count limits, used for both post and chat.
 */
package tv.gatsby.app.model

class RemoteConfigPost(
    var videoLength: Int? = null,
    var mediaCount: Int? = null
)
