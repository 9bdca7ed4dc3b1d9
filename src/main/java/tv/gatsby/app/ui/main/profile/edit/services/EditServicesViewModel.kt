/*
 * Backs a screen for editing the user's streaming services. It loads the providers for the current
 * region, marks the ones the user already follows, lets the user toggle them, and saves the
 * choice. Assigning user starts a load. The adapter listener swaps each toggled item for a clone
 * and records it as added or removed. updateProfileServices then rebuilds the region's favorites,
 * merges interest providers, stores the result and sends an analytics event. With no user set, the
 * repository's raw user and interest providers stand in.
 */
package tv.gatsby.app.ui.main.profile.edit.services

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import tv.gatsby.app.model.FavoriteProvider
import tv.gatsby.app.model.Provider
import tv.gatsby.app.model.User
import tv.gatsby.app.repository.CountryRepository
import tv.gatsby.app.repository.ProviderRepository
import tv.gatsby.app.repository.UserRepository
import tv.gatsby.app.ui.profileSetup.services.ProfileProvidersAdapter
import tv.gatsby.app.utils.BaseViewModel
import tv.gatsby.app.utils.analytics.Segment
import tv.gatsby.app.utils.getCurrentRegion
import tv.gatsby.app.utils.liveData.SingleLiveEvent

class EditServicesViewModel(application: Application) : BaseViewModel(application) {

    @Inject
    lateinit var countryRepository: CountryRepository

    @Inject
    lateinit var providerRepository: ProviderRepository

    @Inject
    lateinit var userRepository: UserRepository

    val providers = MutableLiveData<List<Provider>>()

    var user: User? = null
        set(value) {
            field = value
            // Every assignment, null included, reloads providers, so the region and the selection
            // flags follow the new value.
            loadProviders()
        }

    var errorMessage = SingleLiveEvent<String>()

    /**
     * The held user takes precedence over the repository's user. The countries list may still be
     * null when this runs.
     */
    private fun getRegion() = getCurrentRegion(app, user ?: userRepository.userRawValue, countryRepository.countries.value)

    /**
     * These sets feed only the analytics event. A provider toggled on and then off ends up in
     * removed and not in added. Each toggle stores a fresh clone, so membership depends on
     * Provider equality.
     */
    private var addedProviders = mutableSetOf<Provider>()
    private var removedProviders = mutableSetOf<Provider>()

    private fun loadProviders() {
        viewModelScope.launch {
            val result = providerRepository.fetchProviders(region = getRegion())
            // This is assigned even when the result has no error, so observers can receive null.
            errorMessage.value = result.errorMessage
            providers.value = result.data?.map { provider ->
                provider.isShowSelection = true
                // Providers are matched by uid against the held user's interest providers for the
                // region. The repository's list is consulted only when user is null.
                provider.isSelected = user?.getInterestCountryProviders(getRegion())?.any { it.uid == provider.uid }
                    ?: userRepository.getInterestCountryProviders(getRegion()).any { it.uid == provider.uid }
                provider
            }
        }
    }

    var isEnabledDone = SingleLiveEvent<Boolean>()

    fun updateProfileServices() {
        val user = this.user ?: userRepository.userRawValue

        val newLocalFavoriteProviders = providers.value?.filter { it.isSelected } ?: emptyList()
        val currentLocalFavoriteProvider = user?.favoriteProviders?.toMutableMap() ?: mutableMapOf()

        // Only the current region's entry is replaced; the other regions stay as they were. An
        // existing price carries over by uid: if A was saved at 5 and the user now selects A and
        // B, A keeps 5.
        val list = currentLocalFavoriteProvider[getRegion()] ?: emptyList()

        currentLocalFavoriteProvider[getRegion()] = newLocalFavoriteProviders.map { newProvider ->
            val favoriteProvider = FavoriteProvider(newProvider).also { favoriteProvider ->
                list.firstOrNull { it.uid == favoriteProvider.uid }?.let {
                    favoriteProvider.price = it.price
                }
            }
            favoriteProvider
        }
        user?.favoriteProviders = currentLocalFavoriteProvider

        val allNewFavoritesProviderIds = user?.favoriteProviders?.values
            ?.flatten()
            ?.mapNotNull { it.uid }
            ?.distinct() ?: emptyList()

        val currentInterestProviders = this.user?.interestProviders
            ?: userRepository.interestProviders.value?.mapNotNull { it } ?: emptyList()
        val newInterestProviders = newLocalFavoriteProviders.toMutableList()

        // Earlier interest providers not selected now are kept only if their uid still appears in
        // some region's favorites. A null uid throws here.
        newInterestProviders.addAll(
            currentInterestProviders.filter { provider -> newInterestProviders.none { it.uid == provider.uid } }
                .filter { it.uid!! in allNewFavoritesProviderIds }
        )

        val currentUser = this.user
        // With a held user the changes stay on that object in memory. Only the repository path
        // posts them and calls updateUserInfo.
        if (currentUser != null) {
            currentUser.interestProviders = newInterestProviders
        } else {
            userRepository.interestProviders.postValue(newInterestProviders)
            viewModelScope.launch {
                val data = mapOf(
                    "favoriteProviders" to user?.favoriteProviders
                )
                userRepository.updateUserInfo(data)
            }
        }
        // Analytics
        val servicesProperties: MutableMap<String, Any?> = mutableMapOf("total_services" to newInterestProviders.size)
        if(removedProviders.isNotEmpty()) { servicesProperties["service_remove"] = removedProviders.mapNotNull { it.clearName } }
        if(addedProviders.isNotEmpty()) { servicesProperties["service_add"] = addedProviders.mapNotNull { it.clearName } }
        Segment.trackEvent(Segment.EventName.SERVICES_EDITED, servicesProperties)
    }

    val onProfileProviderSelectionListener = object : ProfileProvidersAdapter.OnProfileProviderSelectionListener {
        override fun onItemClicked(item: Provider, position: Int) {
            providers.value?.toMutableList()?.let { providers ->
                if (providers.isEmpty()) return
                var provider = providers.removeAt(position)
                // Cloning puts a new object at the position instead of mutating the shared one.
                provider = provider.clone()
                provider.isSelected = !provider.isSelected
                providers.add(position, provider)
                this@EditServicesViewModel.providers.value = providers

                // Done is enabled only while at least one provider is selected.
                isEnabledDone.value = providers.any { it.isSelected }

                if(provider.isSelected) {
                    addedProviders.add(provider)
                    removedProviders.remove(provider)
                } else {
                    addedProviders.remove(provider)
                    removedProviders.add(provider)
                }
            }
        }
    }

    init {
        app.appComponent.inject(this)
        // Thirty blank providers fill the list until the fetch replaces them.
        providers.value = MutableList(30) { Provider() }
    }

    // Analytics
    fun trackScreenViewed(){
        Segment.trackScreen(Segment.ScreenName.EDIT_SERVICES)
    }

}
