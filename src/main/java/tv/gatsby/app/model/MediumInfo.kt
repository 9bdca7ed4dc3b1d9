/*
 * Holds a stored link between a user ID and a medium ID, with an imdb value and creation time.
 */
package tv.gatsby.app.model

class MediumInfo(uid: String? = null,
                 userId: String? = null,
                 mediumId: String? = null,
                 imdb: String? = null,
                 createdAt: Long? = null): BaseModel(uid) {

    var userId = userId
    var mediumId = mediumId
    var imdb = imdb
    var createdAt = createdAt
}
