/*
 * Supplies an EditServicePricesViewModel with its CountryRepository: the provider passed at
 * construction is read on every injectMembers call, and its result is written straight into the
 * view model's field.
 */
package tv.gatsby.app.ui.main.profile.edit.services;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.gatsby.app.repository.CountryRepository;

public final class EditServicePricesViewModel_MembersInjector implements MembersInjector<EditServicePricesViewModel> {
  private final Provider<CountryRepository> countryRepositoryProvider;

  public EditServicePricesViewModel_MembersInjector(
      Provider<CountryRepository> countryRepositoryProvider) {
    this.countryRepositoryProvider = countryRepositoryProvider;
  }

  public static MembersInjector<EditServicePricesViewModel> create(
      Provider<CountryRepository> countryRepositoryProvider) {
    return new EditServicePricesViewModel_MembersInjector(countryRepositoryProvider);
  }

  @Override
  public void injectMembers(EditServicePricesViewModel instance) {
    injectCountryRepository(instance, countryRepositoryProvider.get());
  }

  /**
   * Writing the field directly requires countryRepository to be non-private on the view model,
   * which works because this setter sits in the same package.
   */
  public static void injectCountryRepository(EditServicePricesViewModel instance,
      CountryRepository countryRepository) {
    instance.countryRepository = countryRepository;
  }
}
