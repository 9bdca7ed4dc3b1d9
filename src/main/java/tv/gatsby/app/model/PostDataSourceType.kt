/*
 * Declares two constants with no fields or behavior beyond the enum defaults.
 */
package tv.gatsby.app.model

enum class PostDataSourceType {
    SOCIAL, USER
}
