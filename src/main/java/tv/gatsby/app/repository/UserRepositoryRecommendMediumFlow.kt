/*
 * Adds one medium recommendation to the "recommends" subcollection of each listed user in a single
 * Firestore batch, and reports it as a flow that emits loading first, then success or failure.
 */
package tv.gatsby.app.repository

import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.await
import tv.gatsby.app.utils.api.State
import java.util.Date

internal fun UserRepository.recommendMediumFlow(
    userIds: List<String>,
    mediumId: String,
    senderId: String
): Flow<State<Boolean>> = flow {
    emit(State.loading())
    try {
        val batch = FirebaseFirestore.getInstance().batch()

        userIds.forEach { userId ->
            val userRef = collectionRef.document(userId)
                .collection("recommends")
                .document(mediumId)

            val doc = mapOf<String, Any?>(
                "senderIds" to FieldValue.arrayUnion(senderId),
                "updaterId" to senderId,
                "updatedAt" to Date().time
            )
            // Merge keeps other fields of an existing recommendation, and arrayUnion adds the
            // sender only when it is absent, so repeat sends from one sender leave one entry.
            batch.set(userRef, doc, SetOptions.merge())
        }

        batch.commit().await()
        emit(State.success(true))
    } catch (e: Exception) {
        emit(State.failed(e))
    }
}
