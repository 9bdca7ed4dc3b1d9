/*
 * Builds the country list from the repository with one entry marked selected, and moves that mark
 * when the user clicks another entry. loadCountries finds the country whose abbreviation matches
 * the current region and publishes a copy of the list in which that entry is swapped for a clone
 * flagged as selected. The click listener then clears the flag at selectedIndex and sets it at the
 * clicked position. selectedIndex is the state the two share, so loadCountries has to publish a
 * list before clicks can do anything.
 */
package tv.gatsby.app.ui.main.profile.edit.countries

import android.app.Application
import javax.inject.Inject
import tv.gatsby.app.model.Country
import tv.gatsby.app.repository.CountryRepository
import tv.gatsby.app.repository.UserRepository
import tv.gatsby.app.ui.base.adapter.OnItemClickListener
import tv.gatsby.app.utils.BaseViewModel
import tv.gatsby.app.utils.getCurrentRegion
import tv.gatsby.app.utils.liveData.SingleLiveEvent

class SelectCountryViewModel(application: Application) : BaseViewModel(application) {
    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var countryRepository: CountryRepository

    val countries: SingleLiveEvent<List<Country>> = SingleLiveEvent()

    /**
     * Stays 0 when the region matches no country, so the first country is the one marked.
     */
    private var selectedIndex = 0

    init {
        app.appComponent.inject(this)
    }

    fun loadCountries() {
        // Nothing is published when there is no user or the repository has no countries yet.
        val user = userRepository.userRawValue ?: return
        val region = getCurrentRegion(app.applicationContext, user, countryRepository.countries.value)

        val countries = countryRepository.countries.value?.toMutableList() ?: return
        var index = countries.indexOfFirst { country ->
            country.abbreviation == region
        }

        // For example, a region missing from the list gives index -1, and the previous
        // selectedIndex is kept.
        if (index >= 0) this.selectedIndex = index

        // This guard keeps removeAt from failing on an empty list.
        if (countries.isNotEmpty()) {
            var country = countries.removeAt(selectedIndex)
            country = country.clone()
            country.isSelected = true
            countries.add(selectedIndex, country)
        }

        this.countries.value = countries
    }

    /**
     * Moves the selection from the previously selected country to the clicked one.
     */
    val onSelectCountryListener: OnItemClickListener<Country> = object : OnItemClickListener<Country> {
        override fun onItemClicked(item: Country, position: Int) {
            val countries = this@SelectCountryViewModel.countries.value
            // Clicks are ignored until a non-empty list has been published.
            if (countries.isNullOrEmpty()) return

            val list = countries.toMutableList()

            // The flag is changed on clones rather than on the list's own objects.
            var country = list.removeAt(selectedIndex)
            country = country.clone()
            country.isSelected = false
            list.add(selectedIndex, country)

            country = list.removeAt(position)
            country = country.clone()
            country.isSelected = true
            list.add(position, country)

            this@SelectCountryViewModel.countries.value = list
            this@SelectCountryViewModel.selectedIndex = position
        }
    }

}
