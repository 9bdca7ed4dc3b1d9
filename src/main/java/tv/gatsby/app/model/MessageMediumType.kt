/*
 * Lists the two media kinds a message can carry, each with its string value.
 */
package tv.gatsby.app.model

enum class MessageMediumType(override val value: String) : StringValueEnum {
    PHOTO("photo"),
    VIDEO("video"),
}
