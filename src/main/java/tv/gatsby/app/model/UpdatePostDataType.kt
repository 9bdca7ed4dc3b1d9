/*
 * Tags a change to a post as either a deletion or an update, with no payload of its own.
 */
package tv.gatsby.app.model

enum class UpdatePostDataType {
    DELETE, UPDATE
}
