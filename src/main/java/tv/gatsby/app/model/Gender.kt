/*
 * Fixed gender choices, each carrying its own string value.
 */
package tv.gatsby.app.model

enum class Gender(override val value: String) : StringValueEnum {
    MALE("Male"),

    FEMALE("Female"),

    UNKNOWN("N/A");

    companion object {
        /**
         * Returns the three string values in the order MALE, FEMALE, UNKNOWN.
         */
        fun getAllStringValues(): Array<String> {
            return arrayOf(MALE.value, FEMALE.value, UNKNOWN.value)
        }
    }
}
