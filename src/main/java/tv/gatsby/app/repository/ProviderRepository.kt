/*
 * Reads Provider records from a Firestore collection, either by region or by a list of document
 * ids, and copies each document id into the provider's uid. fetchProviders runs on ioDispatcher
 * and turns any exception into an ApiResult carrying the error message. fetchSearchFilterProviders
 * returns a flow that emits a loading state, then success or failure, and runs upstream on
 * ioDispatcher. The only shared state is the fixed list of excluded ids.
 */
package tv.gatsby.app.repository

import com.google.firebase.firestore.FieldPath
import javax.inject.Singleton
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.tasks.asDeferred
import kotlinx.coroutines.tasks.await
import tv.gatsby.app.model.Provider
import tv.gatsby.app.utils.analytics.Segment
import tv.gatsby.app.utils.api.ApiResult
import tv.gatsby.app.utils.api.State

@Singleton
class ProviderRepository : BaseRepository("providers") {

    /**
     * Ids in this list are dropped from any requested list before querying.
     */
    private val invalidProviderIds = listOf("google_play-google_play-purchase")

    // -------------------------------------------------------------------------
    // Providers Fetch
    // -------------------------------------------------------------------------

    suspend fun fetchProviders(
        providerIds: List<String>? = null,
        region: String? = null
    ): ApiResult<List<Provider>> {
        return try {
            withContext(ioDispatcher) {
                // A null list, an empty list or a list holding only excluded ids all become empty,
                // which selects the region query below.
                val allProviderIds =
                    providerIds?.filterNot { invalidProviderIds.contains(it) } ?: emptyList()
                if (allProviderIds.isEmpty()) {
                    // A null region falls back to "us", and results come back sorted by
                    // displayPriority.
                    val task = collectionRef
                        .whereArrayContains("availableCountries", region ?: "us")
                        .orderBy("displayPriority")
                        .get()
                    val snapshot = task.await()
                    val providers =
                        snapshot.documents.mapNotNull {
                            // Documents that do not map to a Provider are skipped.
                            it.toObject(Provider::class.java)?.apply { uid = it.id }
                        }
                    ApiResult(providers)
                } else {
                    // Firestore "in" queries accept at most 10 values, so the ids are queried in chunks
                    val chunkedProviderKeys = allProviderIds.chunked(10)
                    // The chunk queries run concurrently, so 23 ids give chunks of 10, 10 and 3.
                    // If any chunk fails, awaitAll throws and the outer catch returns an error
                    // result.
                    val allProviders =
                        chunkedProviderKeys
                            .map { keys ->
                                collectionRef
                                    .whereIn(FieldPath.documentId(), keys)
                                    .get()
                                    .asDeferred()
                            }
                            .awaitAll()
                            .flatMap { snapshot ->
                                snapshot.documents.mapNotNull {
                                    it.toObject(Provider::class.java)?.apply { uid = it.id }
                                }
                            }
                    // Keeps only providers whose uid was requested, in the order the queries
                    // returned them rather than the order of the request.
                    val filteredProviders =
                        allProviders.filter {
                            allProviderIds.any { providerId -> providerId == it.uid }
                        }
                    ApiResult(filteredProviders)
                }
            }
        } catch (e: Exception) {
            ApiResult(errorMessage = e.localizedMessage)
        }
    }

    fun fetchSearchFilterProviders(region: String? = null): Flow<State<List<Provider>>> {
        return flow {
                // Loading is emitted before the query starts, so collectors see it even if the
                // query then fails.
                emit(State.loading())
                try {
                    val task = collectionRef
                        .whereArrayContains("availableCountries", region ?: "us")
                        .whereEqualTo("searchFilter", true)
                        .get()
                    val snapshot = task.await()
                    val providers = snapshot.map { it.toObject(Provider::class.java).apply { uid = it.id } }
                    emit(State.success(providers))
                } catch (e: Exception) {
                    // The error is reported to Segment before the failed state is emitted.
                    Segment.trackError(e)
                    emit(State.failed(e))
                }
            }
            .flowOn(ioDispatcher)
    }
}
