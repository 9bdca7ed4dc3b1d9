/*
 * Holds the season and episode lists for the episodes screen and turns clicks into one-shot
 * LiveData events. loadData stores one inner episode list per season plus the watched ids, then
 * selects the first season. selectSeason republishes the season list with its selected flag and
 * publishes clones of that season's episodes, with isWatched taken from watchedEpisodeIds. An
 * episode click stores selectedEpisode before firing goToEpisodeDetail, and a watched click flips
 * the flag on a fresh copy and adds or removes the id.
 */
package tv.gatsby.app.ui.main.home.episode

import android.app.Application
import tv.gatsby.app.model.Episode
import tv.gatsby.app.model.EpisodeSeason
import tv.gatsby.app.ui.base.adapter.OnItemClickListener
import tv.gatsby.app.utils.BaseViewModel
import tv.gatsby.app.utils.liveData.SingleLiveEvent

class EpisodesViewModel(application: Application) :
    BaseViewModel(application) {

    /**
     * Index into episodes for the shown season; updateWatchedEpisodes reads it directly.
     */
    private var selectedSeasonIndex = 0
    var episodes: List<List<Episode>> = listOf()
    var watchedEpisodeIds: MutableList<String> = mutableListOf()

    var seasons = SingleLiveEvent<List<EpisodeSeason>>()
    var selectedEpisodes = SingleLiveEvent<List<Episode>>()
    var goToEpisodeDetail = SingleLiveEvent<Void>()

    var selectedEpisode: Episode? = null

    init {
        app.appComponent.inject(this)
    }

    fun loadData(episodes: List<List<Episode>>?, watchedEpisodeIds: List<String>?) {
        // A null argument keeps the previously stored value.
        episodes?.let { this.episodes = episodes }
        watchedEpisodeIds?.let { this.watchedEpisodeIds = watchedEpisodeIds.toMutableList() }

        // The season uid comes from the first episode's sequenceNumber via toInt and toString, so
        // a sequence number of 2 gives uid "2".
        this.episodes.firstOrNull()?.firstOrNull()?.sequenceNumber?.let {
            selectSeason(EpisodeSeason(it.toInt().toString()), 0)
        }
    }

    val onSeasonClickListener: OnItemClickListener<EpisodeSeason> =
        object : OnItemClickListener<EpisodeSeason> {
            override fun onItemClicked(item: EpisodeSeason, position: Int) {
                selectSeason(item, position)
            }
        }

    private fun selectSeason(season: EpisodeSeason, position: Int) {

        // Looks the season up by uid first; if no list starts with that uid, the clicked position
        // is used instead.
        selectedSeasonIndex = episodes.indexOfFirst { list ->
            list.firstOrNull()?.sequenceNumber?.let { it.toInt().toString() } == season.uid
        }.takeIf { it > -1 } ?: position
        // mapNotNull drops empty seasons and those without a sequence number, so chip positions
        // can differ from indices into episodes, which is why the uid lookup comes first.
        seasons.setValue(episodes.mapNotNull { episodes ->
            episodes.firstOrNull()
                ?.sequenceNumber
                ?.let { it.toInt().toString() }
                ?.let { EpisodeSeason(it, it == season.uid) }
        })

        selectedEpisodes.setValue(episodes.getOrNull(selectedSeasonIndex)?.map {
            it.clone().apply {
                isWatched = watchedEpisodeIds.any { id ->
                    id == uid
                }
            }
        })
    }

    val onEpisodeClickListener = object : EpisodeAdapter.OnEpisodeItemClickListener {
        override fun onItemClicked(item: Episode, position: Int) {
            // Set before the event fires so the observer can read it.
            selectedEpisode = item
            goToEpisodeDetail.call()
        }

        override fun onWatchedItemClick(item: Episode, position: Int) {
            updateWatchedEpisodes(item)
        }
    }

    private fun updateWatchedEpisodes(episode: Episode) {
        // Watched flags are recomputed from watchedEpisodeIds before the id list changes; flipping
        // the clicked episode below then gives the same result as recomputing after the change.
        val newList = episodes[selectedSeasonIndex].map {
            it.clone().apply {
                isWatched = watchedEpisodeIds.any { id -> id == uid }
            }
        }

        newList.firstOrNull { episode.uid == it.uid }?.apply {
            isWatched = !isWatched
        }

        // Removes the id if it is present, otherwise adds it; an episode with a null uid adds
        // nothing.
        watchedEpisodeIds.indexOfFirst {
            episode.uid == it
        }.takeIf { it > -1 }?.let {
            watchedEpisodeIds.removeAt(it)
        } ?: run {
            episode.uid?.let {
                watchedEpisodeIds.add(it)
            }
        }


        selectedEpisodes.setValue(newList)
    }
}
