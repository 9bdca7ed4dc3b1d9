/*
 * Loads users by id with whereIn queries of at most 10 ids each, runs the queries concurrently and
 * merges the mapped users into one list. For example, 25 ids give chunks of 10, 10 and 5, so three
 * queries run. Empty input runs no queries and returns an empty list. Any failing query turns the
 * whole result into an error.
 */
package tv.gatsby.app.repository

import com.google.firebase.firestore.FieldPath
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.tasks.asDeferred
import tv.gatsby.app.model.User
import tv.gatsby.app.utils.api.ApiResult

suspend fun UserRepository.getUsers(userIds: List<String>): ApiResult<List<User>> {
    return try {
        // Query the ids in chunks of 10 and wait for all queries
        val getResults = userIds.chunked(10).map { chunkIds ->
            return@map collectionRef
                .whereIn(FieldPath.documentId(), chunkIds)
                .get()
                .asDeferred()
        }.awaitAll()

        val users = mutableListOf<User>()
        for (result in getResults) {
            for (doc in result.documents) {
                doc.toObject(User::class.java)?.let { user ->
                    user.uid = doc.id
                    users.add(user)
                }
            }
        }

        // Keeps only users whose uid was requested; the order follows the query results, not
        // userIds.
        ApiResult(users.filter { user -> userIds.any { it == user.uid } })
    } catch (ex: Exception) {
        ApiResult(errorMessage = ex.localizedMessage)
    }
}
