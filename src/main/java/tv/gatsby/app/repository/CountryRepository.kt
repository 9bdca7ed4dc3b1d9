/*
 * Loads countries sorted by their order field and publishes them through the countries LiveData.
 */
package tv.gatsby.app.repository

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import tv.gatsby.app.model.Country

class CountryRepository : BaseRepository("countries") {

    var countries = MutableLiveData<List<Country>>()

    suspend fun fetchCountries() {
        withContext(ioDispatcher) {
            try {
                val snapshot = collectionRef
                    .orderBy("order")
                    .get()
                    .await()
                // Documents that fail to convert are dropped, and each Country takes its document
                // id as uid; on failure the error is only printed and countries keeps its old
                // value.
                countries.postValue(snapshot.documents.mapNotNull { document ->
                    document.toObject(Country::class.java)?.also {
                        it.uid = document.id
                    }
                })
            } catch (e: Exception) {
                print(e.localizedMessage)
            }
        }
    }
}
