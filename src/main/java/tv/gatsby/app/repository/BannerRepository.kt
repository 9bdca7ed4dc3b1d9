/*
 * Loads one page of home-screen banners from the banners collection and turns them into Medium
 * items for display. fetchBannerMedia pages banner documents by mediumId, passes their medium ids
 * to MediaRepository.fetchMedia, and replaces each returned medium's posterUrl with its banner's
 * imageUrl. When a cursor runs past the last page, paging restarts from the first page, so
 * repeated calls wrap around.
 */
package tv.gatsby.app.repository

import javax.inject.Singleton
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import tv.gatsby.app.AppConstant
import tv.gatsby.app.model.Banner
import tv.gatsby.app.model.Medium
import tv.gatsby.app.utils.api.ApiResult

@Singleton
class BannerRepository(
    private val mediaRepository: MediaRepository
) : BaseRepository(COLLECTION_BANNERS) {

    /**
     * Errors thrown by the query or by conversion come back as an ApiResult with null data and the
     * exception's message, while an empty collection yields an empty list instead.
     */
    suspend fun fetchBannerMedia(lastMediaId: String? = null): ApiResult<List<Medium>> {
        return try {
            withContext(ioDispatcher) {
                val query = collectionRef
                    .orderBy("mediumId")
                    .let {
                        if (lastMediaId != null) {
                            // The comparison is strictly greater than, so the cursor's own banner
                            // is not repeated: with cursor "m3" and ids m1 to m5, the page starts
                            // at m4.
                            it.whereGreaterThan("mediumId", lastMediaId)
                        } else {
                            it
                        }
                    }
                    .limit(AppConstant.HOME_LIMIT_BANNER)

                val bannerSnapshot = query.get().await()

                if (bannerSnapshot.documents.isEmpty()) {
                    // Past the last page: start over from the first one
                    if (lastMediaId != null) {
                        // The call without a cursor runs its own try and query, and if the
                        // collection is empty by then it returns an empty list instead of
                        // recursing again.
                        fetchBannerMedia()
                    } else {
                        ApiResult(mutableListOf())
                    }
                } else {
                    val banners = bannerSnapshot.documents.mapNotNull {
                        it.toObject(Banner::class.java)
                    }

                    val mediaSnapshot = banners.mapNotNull { it.mediumId }.let {
                        mediaRepository.fetchMedia(it)
                    }

                    // A null data field from fetchMedia becomes an empty list here, and any
                    // message it carried is not passed on.
                    mediaSnapshot.data?.let { media ->
                        val result = media.map { medium ->
                            val banner = banners.find { it.mediumId == medium.uid }
                            banner?.let {
                                // This sets posterUrl on the Medium objects that fetchMedia
                                // returned, in place, and media with no matching banner keep their
                                // own posterUrl.
                                medium.posterUrl = it.imageUrl
                            }
                            medium
                        }
                        ApiResult(result)
                    } ?: ApiResult(mutableListOf())
                }
            }
        } catch (exception: Exception) {
            ApiResult(null, exception.localizedMessage)
        }
    }
}
