/*
 * Runs the service-picking step of profile setup. It shows placeholder providers at once, then
 * replaces them with the providers fetched for the current region. Taps swap in a toggled copy of
 * the tapped item. On continue, the selected items are stored in temporary fields of the user
 * repository, keyed by region, and a one-shot navigation event fires.
 */
package tv.gatsby.app.ui.profileSetup.services

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import tv.gatsby.app.R
import tv.gatsby.app.model.FavoriteProvider
import tv.gatsby.app.model.Provider
import tv.gatsby.app.repository.CountryRepository
import tv.gatsby.app.repository.ProviderRepository
import tv.gatsby.app.repository.UserRepository
import tv.gatsby.app.utils.BaseViewModel
import tv.gatsby.app.utils.analytics.Segment
import tv.gatsby.app.utils.getCurrentRegion
import tv.gatsby.app.utils.liveData.SingleLiveEvent

class ProfileServicesViewModel(application: Application) : BaseViewModel(application) {

    companion object {
        const val SERVICES_SKELETON_COUNT = 30
    }

    @Inject
    lateinit var countryRepository: CountryRepository

    @Inject
    lateinit var providerRepository: ProviderRepository

    @Inject
    lateinit var userRepository: UserRepository

    var errorMessage: SingleLiveEvent<Any> = SingleLiveEvent<Any>()
    var goToNext: SingleLiveEvent<Void> = SingleLiveEvent<Void>()
    val providers = MutableLiveData<List<Provider>>()

    /**
     * Emits true for any value of providers, placeholders included; whether anything is selected
     * is checked only in goToNextStep.
     */
    val isContinueEnabled: LiveData<Boolean> = providers.map { true }

    val onProfileProviderSelectionListener = object : ProfileProvidersAdapter.OnProfileProviderSelectionListener {
        override fun onItemClicked(item: Provider, position: Int) {
            // Taps on a null or empty list are ignored; position is used directly as an index into
            // the current list.
            val value = providers.value?.takeUnless { it.isNullOrEmpty() } ?: return

            val list = value.toMutableList()
            // The tapped item is swapped for a clone with isSelected flipped, and a new list is
            // assigned so observers receive a fresh list.
            list.removeAt(position).clone().run {
                isSelected = !isSelected
                list.add(position, this)
            }
            providers.value = list
        }
    }

    init {
        // Must run before loadProviders, because region reads the lateinit repositories.
        app.appComponent.inject(this)
        // Placeholder items shown until the real providers are loaded
        providers.value = (0 until SERVICES_SKELETON_COUNT)
            .map { Provider() }
        loadProviders()
    }

    val region get() = getCurrentRegion(app, userRepository.userRawValue, countryRepository.countries.value)

    private fun loadProviders() {

        viewModelScope.launch {
            val result= providerRepository.fetchProviders(region = region)
            // Assigned on every result, so a successful fetch also posts its error value, possibly
            // null.
            errorMessage.value = result.errorMessage

            result.data?.let{
                providers.value = it.map {
                    it.apply {
                        // Only the fetched items get the selection flag shown; placeholders keep
                        // their default.
                        isShowSelection = true
                    }
                }
            }

        }

    }

    fun goToNextStep(){
        val list = providers.value?.filter { it.isSelected }
        // With no selected items, the string resource id is posted as the error and no navigation
        // happens.
        if (list == null || list.isEmpty()){
            errorMessage.value = R.string.choose_at_least_one_service
            return
        }
        userRepository.tmpFavoriteProviders = mapOf(region to list.map { FavoriteProvider(it) })
        userRepository.tmpInterestedProviders = list
        goToNext.call()
    }

    fun trackScreenViewed() {
        Segment. trackScreen(Segment.ScreenName.CHANNEL_SELECTION)
    }
}
