/*
 * Holds a trailer's video id, thumbnail and URL; every field may be null.
 */
package tv.gatsby.app.model

import java.io.Serializable

data class MediumTrailer(var videoId: String? = null,
                         var thumb: String? = null,
                         var videoUrl: String? = null) : Serializable
