/*
 * Wraps two Firestore operations as cold flows. Each emits loading, then either success with the
 * result or failure after the exception is reported to Segment. Genres are read from "genres",
 * with each document's id copied into uid, and feedback is written to a new document in
 * "feedbacks". Both run upstream on the injected dispatcher, which defaults to IO.
 */
package tv.gatsby.app.repository

import com.google.firebase.firestore.FirebaseFirestore
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.tasks.await
import tv.gatsby.app.model.Feedback
import tv.gatsby.app.model.Genre
import tv.gatsby.app.utils.analytics.Segment
import tv.gatsby.app.utils.api.State
import tv.gatsby.app.utils.extensions.mapNotNull

@Singleton
class GeneralRepository(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    fun getGenres(): Flow<State<List<Genre>>> = flow {
        emit(State.loading())
        val reference = FirebaseFirestore.getInstance().collection("genres")
        try {
            val snapshot = reference.get().await()
            val list = snapshot.map {
                val genre = it.toObject(Genre::class.java)
                // Copies the Firestore document id into uid so callers can refer back to the
                // source document.
                genre.uid = it.id
                genre
            }

            emit(State.success(list))
        } catch (e: Exception) {
            Segment.trackError(e)
            emit(State.failed(e))
        }
    }.flowOn(ioDispatcher)

    fun sendFeedback(
        feedback: Feedback,
    ): Flow<State<Boolean>> = flow {
        emit(State.loading())
        try {

            // document() without a path generates a fresh id, so each call adds a new feedback
            // entry instead of overwriting one.
            val reference =
                FirebaseFirestore.getInstance()
                    .collection("feedbacks").document()

            reference.set(feedback.mapNotNull()).await()

            // Reached only after the write succeeds, because await throws on failure and control
            // jumps to the catch.
            Segment.trackEvent(Segment.EventName.FEEDBACK_SUBMITTED, mapOf("feedback" to true))

            emit(State.success(true))
        } catch (e: Exception) {
            Segment.trackError(e)
            emit(State.failed(e))
        }
    }.flowOn(ioDispatcher)


}
