/*
 * Looks up an enum constant of reified type T by ordinal or by string value, scanning in
 * declaration order, and returns null when nothing matches.
 */
package tv.gatsby.app.model

inline fun <reified T: Enum<T>> matchEnum(ordinal: Int?): T? {
    ordinal?.let {
        for (value in enumValues<T>()) {
            if (value.ordinal == ordinal) {
                return value
            }
        }
    }
    return null
}

inline fun <reified T> matchEnum(value: String): T? where T: Enum<T>, T: StringValueEnum {
    for (enum in enumValues<T>()) {
        if (enum.value == value) {
            return enum
        }
    }
    return null
}
