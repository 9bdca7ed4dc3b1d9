/*
 * Reads one document from the repository's collection by id and maps it to a User, returning a
 * State rather than throwing.
 */
package tv.gatsby.app.repository

import kotlinx.coroutines.tasks.await
import tv.gatsby.app.model.User
import tv.gatsby.app.utils.api.State

suspend fun BaseRepository.getDocument(documentId: String): State<User> {
    return try {
        val result = collectionRef
            .document(documentId)
            .get()
            .await()

        if (result.exists()) {
            result.toObject(User::class.java)?.let { model ->
                model.uid = result.id
                State.success(model)
            } ?: State.failed("Failed to parse")
        } else {
            State.failed("Could not find value")
        }
    } catch (ex: Exception) {
        State.failed(ex)
    }
}
