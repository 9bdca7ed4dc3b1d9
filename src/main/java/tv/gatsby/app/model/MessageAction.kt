/*
 * Records one member's action on a message. The type is a string, and the timestamp defaults to
 * construction time.
 */
package tv.gatsby.app.model

import com.google.firebase.firestore.Exclude
import java.util.Calendar

class MessageAction(
        var memberId: String? = null,
        var type: String? = null,
        var createdAt: Long = Calendar.getInstance().timeInMillis)
    : BaseModel() {

    @Exclude
    fun isLike() = type == MessageActionType.LIKE.value
}
