/*
 * Updates a user document with map, using the cached user's uid when uid is null; with neither,
 * returns null.
 */
package tv.gatsby.app.repository

import kotlinx.coroutines.tasks.await

internal suspend fun UserRepository.updateUserInfoValue(
    uid: String?,
    map: Map<String, Any>
): Void? {
    val userId = uid ?: userRawValue?.uid ?: return null
    return collectionRef.document(userId).update(map).await()
}
