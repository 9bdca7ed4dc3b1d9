/*
 * Loads one source of a movie, attaches the given provider and posts it.
 */
package tv.gatsby.app.ui.main.home.medium

import tv.gatsby.app.model.Provider

internal suspend fun MediumDetailViewModel.selectSource(
    movieId: String?,
    sourceId: String?,
    provider: Provider
) {
    // A missing id returns without posting anything.
    val mediaId = movieId ?: return
    val sourceUid = sourceId ?: return
    val result = mediaRepository.getMovieSource(mediaId, sourceUid)
    val source = result.data?.also {
        it.provider = provider
    }
    // When the fetch yields no data, null is posted.
    selectSource.postValue(source)
}
