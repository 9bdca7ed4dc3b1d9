/*
 * Lists trailer quality choices, each exposing its label string as value.
 */
package tv.gatsby.app.model

enum class MediumTrailerLinkDefinition(override val value: String) : StringValueEnum {
    MOBILE("480p"),
    SD("SD"),
    AUTO("AUTO")
}
