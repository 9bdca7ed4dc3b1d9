/*
 * Fills the two repository fields of a SelectCountryViewModel after the object exists, following
 * Dagger's MembersInjector contract. The constructor or create keeps one Provider per field.
 * injectMembers then pulls a value from each provider and hands it to a static setter that writes
 * the field directly, country repository first and user repository second.
 */
package tv.gatsby.app.ui.main.profile.edit.countries;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.gatsby.app.repository.CountryRepository;
import tv.gatsby.app.repository.UserRepository;

public final class SelectCountryViewModel_MembersInjector implements MembersInjector<SelectCountryViewModel> {
  private final Provider<CountryRepository> countryRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public SelectCountryViewModel_MembersInjector(
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<SelectCountryViewModel> create(
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new SelectCountryViewModel_MembersInjector(countryRepositoryProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(SelectCountryViewModel instance) {
    // Each call asks the providers again, so whether two injected view models share a repository
    // depends on how the providers are bound. If a get() throws, any field set before it stays
    // set.
    injectCountryRepository(instance, countryRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectCountryRepository(SelectCountryViewModel instance,
      CountryRepository countryRepository) {
    instance.countryRepository = countryRepository;
  }

  public static void injectUserRepository(SelectCountryViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
