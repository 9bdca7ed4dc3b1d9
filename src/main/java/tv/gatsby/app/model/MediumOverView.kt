/*
 * Holds a medium, watchlist and watched flags and a trailer link, and reports whether a trailer
 * video is available.
 */
package tv.gatsby.app.model

import java.io.Serializable

data class MediumOverView(var medium: Medium? = null,
                          var hasWatchlist: Boolean = false,
                          var hasWatched: Boolean = false,
                          var trailerVideoLink: MediumTrailerVideoLink? = null) : Serializable {

    val isEnabledTrailerVideo: Boolean get() {
        if (!medium?.trailer?.videoUrl.isNullOrEmpty()) {
            return true
        }

        // Unlike the medium check, an empty link URL still counts.
        if (trailerVideoLink?.url != null) {
            return true
        }

        return false
    }
}
