/*
 * Maps each medium kind to the string kept in its value.
 */
package tv.gatsby.app.model

enum class MediumType(override val value: String) : StringValueEnum {
    MOVIE("movie"),
    SHOW("show"),
    POST("post"),
    REVIEW("review");
}
