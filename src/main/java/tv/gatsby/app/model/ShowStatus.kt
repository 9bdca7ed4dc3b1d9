/*
 * Maps each show status to the lowercase string it is stored as, exposed through
 * StringValueEnum.value.
 */
package tv.gatsby.app.model

enum class ShowStatus(override val value: String): StringValueEnum {
    CONTINUING("continuing"),
    ENDED("ended"),
    IN_PRODUCTION("in-production")
}
