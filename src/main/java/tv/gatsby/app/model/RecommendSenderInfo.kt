/*
 * Pairs a sender's user id with an update time; without its own equals, instances compare by
 * identity.
 */
package tv.gatsby.app.model

import java.io.Serializable

class RecommendSenderInfo : Serializable {
    var userId: String? = null
    var updatedAt: Long? = null

    constructor(userId: String? = null, updatedAt: Long? = null) {
        this.userId = userId
        this.updatedAt = updatedAt
    }
}
