/*
 * Maps a snapshot to a User, using the document id as the uid, and passes it to updateUserValue. A
 * null snapshot or a failed mapping passes null.
 */
package tv.gatsby.app.repository

import com.google.firebase.firestore.DocumentSnapshot
import tv.gatsby.app.model.User

suspend fun UserRepository.updateUserFromSnapshot(value: DocumentSnapshot?) {
    val user = value?.toObject(User::class.java)?.apply {
        uid = value.id
    }
    updateUserValue(user)
}
