/*
 * Reads, creates and deletes Firestore alert documents keyed by medium, user and region, running
 * all work on ioDispatcher. getAlert is a suspend lookup that wraps the first match, or null, in
 * ApiResult and turns any exception into its localized message. registerAlert and unregisterAlert
 * return cold flows that emit loading and then success or failed, so nothing runs until a caller
 * collects them.
 */
package tv.gatsby.app.repository

import java.util.Date
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import tv.gatsby.app.model.Alert
import tv.gatsby.app.utils.api.ApiResult
import tv.gatsby.app.utils.api.State

@Singleton
class AlertRepository : BaseRepository("alerts"){
    suspend fun getAlert(mediumId: String?, userId: String?, region: String?): ApiResult<Alert> =
        withContext(ioDispatcher){
            try{
                // With no matching document, firstOrNull gives null, so the result holds a null
                // alert and no error message.
                val alert = collectionRef
                    .whereEqualTo("mediumId", mediumId)
                    .whereEqualTo("userId", userId)
                    .whereEqualTo("region", region)
                    .limit(1)
                    .get()
                    .await()
                    .documents
                    .firstOrNull()
                    ?.let {
                        it.toObject(Alert::class.java)?.apply {
                            // uid gets the document id, the same value unregisterAlert takes as
                            // alertId.
                            uid = it.id
                        }
                    }
                ApiResult(alert)
            }catch (e: Exception){
                ApiResult(null, e.localizedMessage)
            }
        }

    fun registerAlert(mediumId: String, userId: String, region: String): Flow<State<String>> =
        flow {
            emit(State.loading())
            try{
                val doc = mapOf(
                    "mediumId" to mediumId,
                    "userId" to userId,
                    "region" to region,
                    "createdAt" to Date().time
                )
                // document() with no argument makes a reference with a newly generated id, and
                // that id is what success carries.
                val docRef = collectionRef.document()
                docRef.set(doc).await()
                emit(State.success(docRef.id))
            }catch (e: Exception){
                emit(State.failed(e))
            }
        }.flowOn(ioDispatcher)

    fun unregisterAlert(alertId: String): Flow<State<Boolean>> =
        flow {
            emit(State.loading())
            try {
                val docRef = collectionRef.document(alertId)
                docRef.delete().await()
                emit(State.success(true))
            } catch (e: Exception) {
                emit(State.failed(e))
            }
        }.flowOn(ioDispatcher)
}
