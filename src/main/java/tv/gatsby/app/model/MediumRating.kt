/*
 * Groups optional scores from several rating sources plus a certified flag, all nullable so any
 * source may be absent.
 */
package tv.gatsby.app.model

import java.io.Serializable

data class MediumRating(var imdb: Float? = null,
                        var metacritic: Int? = null,
                        var tomato: Int? = null,
                        var audience: Int? = null,
                        var certified: Boolean? = null,
                        var gatsby: GatsbyRating? = null) : Serializable
