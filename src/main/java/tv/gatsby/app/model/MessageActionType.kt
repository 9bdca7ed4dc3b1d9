/*
 * Lists the message action kinds, each with its lowercase stored string.
 */
package tv.gatsby.app.model

enum class MessageActionType(override val value: String) : StringValueEnum {
    COPY("copy"),
    REPLY("reply"),
    DELETE("delete"),
    LIKE("like"),
    CONFUSE("confuse"),
    DISLIKE("dislike");
}
