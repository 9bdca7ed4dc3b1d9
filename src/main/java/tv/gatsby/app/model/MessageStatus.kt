/*
 * Lists the delivery states a message can be in, each with its string value.
 */
package tv.gatsby.app.model

enum class MessageStatus(override val value: String) : StringValueEnum {
    PENDING("pending"),
    SENT("sent"),
    READ("read"),
    ERROR("error")
}
