/*
 * Builds the price-editing list for a user's services: assigning user or changing a price rebuilds
 * providers from the user's interest-country providers for the current region, plus one trailing
 * total entry. Row clicks are forwarded through showEditDialog. updatePrice writes into the
 * matching favorite provider before rebuilding.
 */
package tv.gatsby.app.ui.main.profile.edit.services

import android.app.Application
import javax.inject.Inject
import tv.gatsby.app.model.Provider
import tv.gatsby.app.model.User
import tv.gatsby.app.repository.CountryRepository
import tv.gatsby.app.ui.base.adapter.OnItemClickListener
import tv.gatsby.app.utils.BaseViewModel
import tv.gatsby.app.utils.getCurrentRegion
import tv.gatsby.app.utils.liveData.SingleLiveEvent

class EditServicePricesViewModel(application: Application) : BaseViewModel(application) {

    @Inject
    lateinit var countryRepository: CountryRepository

    var user: User? = null
        set(value) {
            field = value
            updateProviders()
        }

    private fun getRegion() = getCurrentRegion(app, user, countryRepository.countries.value)

    var providers = SingleLiveEvent<List<Provider>>()

    private fun updateProviders() {
        val list = arrayListOf<Provider>().apply {
            user?.getInterestCountryProviders(getRegion())?.let {
                addAll(it)
            }
        }
        // Trailing entry carries the summed price of the favorite providers for the region
        val total = user?.favoriteProviders?.get(getRegion())?.map {
            it.clone()
        }?.mapNotNull {
            it.price
        }?.sum()
        list.add(Provider(price = total))
        providers.value = list
    }

    var showEditDialog = SingleLiveEvent<Provider>()

    val onProviderItemClickListener = object : OnItemClickListener<Provider> {
        override fun onItemClicked(item: Provider, position: Int) {
            showEditDialog.value = item
        }
    }

    fun updatePrice(editProvider: Provider, newPrice: Float?) {
        // Only favorites of the current region are searched by uid; if none matches, nothing
        // changes but the list is still rebuilt.
        user?.favoriteProviders?.get(getRegion())?.firstOrNull {
            it.uid == editProvider.uid
        }?.price = newPrice
        updateProviders()
    }

    init {
        app.appComponent.inject(this)
    }
}
