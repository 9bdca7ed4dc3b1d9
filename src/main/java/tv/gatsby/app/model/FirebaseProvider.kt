/*
 * Firebase Auth provider ids as enum constants, resolvable through the string matchEnum lookup.
 */
package tv.gatsby.app.model

enum class FirebaseProvider(override val value: String): StringValueEnum {
    APPLE("apple.com"),
    GOOGLE("google.com"),
    FACEBOOK("facebook.com"),
    EMAIL("password")
}
