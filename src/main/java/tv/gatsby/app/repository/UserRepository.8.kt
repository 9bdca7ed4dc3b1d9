package tv.gatsby.app.repository

import androidx.annotation.WorkerThread
import androidx.lifecycle.MutableLiveData
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Query
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import tv.gatsby.app.model.User
import tv.gatsby.app.utils.api.ApiResult
import java.util.Date
import javax.inject.Singleton

@Singleton
class UserRepository : BaseRepository() {

    private lateinit var user: MutableLiveData<User>
    private lateinit var interestUsers: MutableLiveData<List<User>>

    suspend fun removeUserWatchlist(userId: String, mediumId: String): ApiResult<Boolean> {
        return withContext(ioDispatcher) {
            try {
                val result = checkUserWatchlist(userId, mediumId)
                if (result.errorMessage != null) {
                    return@withContext ApiResult<Boolean>(null, result.errorMessage)
                }

                if (result.data != null) {
                    val documentSnapshot: DocumentSnapshot = result.data
                    // The delete is not awaited, so a true result means the delete was issued, not
                    // that it finished. When no entry matches, nothing is deleted and the call
                    // still returns true.
                    documentSnapshot.reference.delete()
                }

                return@withContext ApiResult(true, null)

            } catch (e: Exception) {
                return@withContext ApiResult<Boolean>(null, e.localizedMessage)
            }
        }
    }

    // Display names after the first two interest users, followed by how many users come after those two
    fun getTop10UserNames(): String {

        var str = ""
        interestUsers.value?.let {
            // Entries with a null displayName are left out of the names but still counted. For
            // example, five users named A to E give "C, D, E3": the count is appended with no
            // separator.
            str = it.drop(2).mapNotNull { it.displayName }.joinToString(", ")
            if (it.size > 2) {
                str += it.size - 2
            }
        }

        return str
    }

    suspend fun addUserRecentWatchlist(userId: String, mediumId: String): ApiResult<Boolean> {

        return withContext(ioDispatcher) {
            try {
                val result = checkUserRecentWatchlist(userId, mediumId)
                if (result.errorMessage != null) {
                    return@withContext ApiResult<Boolean>(null, result.errorMessage)
                }
                if (result.data == null) {
                    val map = mapOf("mediumId" to mediumId, "createdAt" to Date().time)

                    getCollectionRef().document(userId)
                        .collection("watches")
                        .document().set(map)
                }

                return@withContext ApiResult(true, null)
            } catch (e: Exception) {
                return@withContext ApiResult<Boolean>(null, e.localizedMessage)
            }
        }
    }

    suspend fun removeUserRecentWatchlist(userId: String, mediumId: String): ApiResult<Boolean> {
        return withContext(ioDispatcher) {
            try {
                val result = checkUserRecentWatchlist(userId, mediumId)
                if (result.errorMessage != null) {
                    return@withContext ApiResult<Boolean>(null, result.errorMessage)
                }

                if (result.data != null) {
                    val doc: DocumentSnapshot = result.data
                    doc.reference.delete()
                }

                return@withContext ApiResult(true, null)
            } catch (e: Exception) {
                return@withContext ApiResult<Boolean>(null, e.localizedMessage)
            }
        }
    }

    @WorkerThread
    suspend fun fetchPeopleYouMayKnow(userId: String): ApiResult<List<User>> {
        return withContext(ioDispatcher) {
            try {
                // Takes at most 16 relationships with the highest suggestion first; each document
                // id is passed to fetchUsers as a user id. In Firestore, orderBy skips documents
                // that lack the field.
                val documentSnapshots = getCollectionRef().document(userId)
                    .collection("relationships")
                    .orderBy("suggestion", Query.Direction.DESCENDING).limit(16).get().await().documents

                val idList = documentSnapshots.map { doc -> doc.id }

                return@withContext fetchUsers(idList)

            } catch (e: Exception) {

                return@withContext ApiResult<List<User>>(null, e.localizedMessage)
            }
        }
    }

    suspend fun fetchBlockedUsers(userId: String): ApiResult<List<User>> {
        return withContext(ioDispatcher) {

            try {
                // Oldest block first, since createdAt sorts ascending by default.
                val documentSnapshots = getCollectionRef().document(userId)
                    .collection("blockedUsers")
                    .orderBy("createdAt")
                    .get()
                    .await()
                    .documents
                val idList = documentSnapshots.map { doc -> doc.id }

                return@withContext fetchUsers(idList)


            } catch (e: Exception) {

                return@withContext ApiResult<List<User>>(null, e.localizedMessage)
            }

        }
    }

}
