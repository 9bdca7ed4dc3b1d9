/*
 * Contract for enums that carry a string form in value. It extends Serializable so implementers
 * can be passed wherever Serializable is required.
 */
package tv.gatsby.app.model

import java.io.Serializable

interface StringValueEnum: Serializable {
    val value: String
}
