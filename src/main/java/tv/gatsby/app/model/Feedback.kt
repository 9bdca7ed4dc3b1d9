/*
 * Feedback record with user id, email, message and free-form user info; createdAt defaults to the
 * current epoch milliseconds at construction.
 */
package tv.gatsby.app.model

import java.util.Date

class Feedback(
    uid: String? = null,
    var userId: String? = null,
    var email: String? = null,
    var feedback: String? = null,
    var userInfo: Map<String, Any?>? = null,
    var createdAt: Long = Date().time
) : BaseModel(uid)
