/*
 * Holds a rating summary in which every field is optional and defaults to null.
 */
package tv.gatsby.app.model

import java.io.Serializable

data class GatsbyRating(val reviews: Int? = null,
                        val ratings: Int? = null,
                        val score: Float? = null): Serializable
