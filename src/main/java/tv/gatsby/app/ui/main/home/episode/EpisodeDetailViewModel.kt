/*
 * Holds the state for an episode detail screen. Assigning an episode rebuilds its overview and
 * summary sections and publishes them at once, then starts a coroutine that fetches the providers
 * available in the current region, groups them by monetization type, adds a where-to-watch
 * section, reorders the sections and publishes them again. Clicking a where-to-watch item that is
 * a Source fetches that provider's source for the current medium and episode. Any other item sends
 * the feedback event. Set medium before a source is selected.
 */
package tv.gatsby.app.ui.main.home.episode

import android.app.Application
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tv.gatsby.app.model.Episode
import tv.gatsby.app.model.Medium
import tv.gatsby.app.model.MonetizationType
import tv.gatsby.app.model.Provider
import tv.gatsby.app.model.SectionData
import tv.gatsby.app.model.SectionType
import tv.gatsby.app.model.Source
import tv.gatsby.app.repository.CountryRepository
import tv.gatsby.app.repository.MediaRepository
import tv.gatsby.app.repository.ProviderRepository
import tv.gatsby.app.repository.UserRepository
import tv.gatsby.app.ui.main.home.OnSectionItemListener
import tv.gatsby.app.utils.BaseViewModel
import tv.gatsby.app.utils.getCurrentRegion
import tv.gatsby.app.utils.liveData.SingleLiveEvent

class EpisodeDetailViewModel(application: Application) : BaseViewModel(application) {

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var mediaRepository: MediaRepository

    @Inject
    lateinit var providerRepository: ProviderRepository

    @Inject
    lateinit var countryRepository: CountryRepository

    var medium: Medium? = null

    var episode: Episode? = null
        set(value) {
            field = value
            // Every assignment reloads, null included; a null episode still produces overview and
            // summary sections, plus a where-to-watch section with an empty map.
            loadDetail()
        }

    /**
     * Recomputed on each read from the raw user value and the cached country list.
     */
    val region get() = getCurrentRegion(app, userRepository.userRawValue, countryRepository.countries.value)

    var sections: SingleLiveEvent<List<SectionData>> = SingleLiveEvent()

    var selectSource: SingleLiveEvent<Source> = SingleLiveEvent()
    val goToFeedback = SingleLiveEvent<Void>()

    var errorMessage: SingleLiveEvent<String> = SingleLiveEvent()
    /**
     * Shared by loadDetail and the fetch coroutine; the coroutine replaces it with a sorted copy,
     * which the next loadDetail then clears.
     */
    private var newSections = mutableListOf<SectionData>()
    /**
     * The same map instance is handed to the where-to-watch section and is cleared at the start of
     * each fetch.
     */
    private val providers = hashMapOf<MonetizationType, List<Provider>>()
    private var providersJob: Job? = null

    val onSectionItemListener = object : OnSectionItemListener<Any> {
        override fun onClickSectionItem(type: SectionType, data: Any?) {
            when (type) {
                // A non-Source item, or null, triggers the feedback event instead.
                SectionType.WHERE_TO_WATCH -> (data as? Source)?.let { source -> selectSource(source) } ?: goToFeedback.call()
                else -> {}
            }
        }
    }

    init {
        // Injection must happen before any repository is read, since setting episode reads region.
        app.appComponent.inject(this)
    }

    private fun loadDetail() {
        newSections.clear()
        newSections.add(SectionData(SectionType.OVERVIEW, episode))
        newSections.add(SectionData(SectionType.SUMMARY, episode))
        // Published before providers load so the page can show without waiting.
        sections.value = newSections
        fetchAvailableProviders()
    }

    private fun fetchAvailableProviders() {
        // Cancels any earlier fetch so its results are not added to the new episode's sections.
        providersJob?.cancel()
        providersJob = viewModelScope.launch {
            providers.clear()
            // With no episode or no services for the region, the fetch is skipped but an empty
            // where-to-watch section is still added.
            episode?.getAvailableServicesByRegion(region)?.let { providerUids ->
                val response = providerRepository.fetchProviders(providerUids)
                val allProviders = response.data ?: emptyList()
                // ADS gets no group of its own; a provider listing only the ADS type lands under
                // FREE, and one listing FREE and another type appears in both groups.
                MonetizationType.values().filter { it != MonetizationType.ADS }.forEach { price ->
                    val sourceProviders = when (price) {
                        MonetizationType.FREE -> allProviders.filter { provider ->
                            provider.monetizationTypes?.let {
                                it.contains(MonetizationType.FREE.value) || it.contains(MonetizationType.ADS.value)
                            } ?: false
                        }

                        else -> allProviders.filter { provider ->
                            provider.monetizationTypes?.contains(price.value) ?: false
                        }
                    }

                    // Types with no providers get no key at all.
                    if (sourceProviders.isNotEmpty()) {
                        providers[price] = sourceProviders.sortedBy { it.displayPriority }
                    }
                }
            }

            newSections.add(SectionData(SectionType.WHERE_TO_WATCH, providers))
            // Sorted by each type's position in the episode-detail order; a type missing from that
            // order gets index -1 and sorts first.
            newSections = newSections.sortedBy { SectionType.getEpisodeDetailSections().indexOf(it.type) }.toMutableList()
            sections.postValue(newSections)
        }
    }

    private fun selectSource(source: Source) {
        viewModelScope.launch {
            // If any of the three uids is missing, nothing is posted.
            medium?.uid?.let { movieId ->
                episode?.uid?.let { episodeId ->
                    source.provider?.uid?.let {
                        selectSource.postValue(mediaRepository.fetchEpisodeSource(movieId, episodeId, it).data)
                    } ?: return@launch
                } ?: return@launch
            } ?: return@launch
        }
    }
}
