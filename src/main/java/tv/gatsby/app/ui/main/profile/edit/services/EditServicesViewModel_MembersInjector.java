/*
 * Injects the user, provider and country repositories into an EditServicesViewModel in that fixed
 * order. The constructor captures three providers, and create only forwards its arguments to it in
 * the same order. injectMembers reads each provider once per call and passes the value to the
 * matching static setter, which assigns the field directly.
 */
package tv.gatsby.app.ui.main.profile.edit.services;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.gatsby.app.repository.CountryRepository;
import tv.gatsby.app.repository.ProviderRepository;
import tv.gatsby.app.repository.UserRepository;

public final class EditServicesViewModel_MembersInjector implements MembersInjector<EditServicesViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ProviderRepository> providerRepositoryProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  public EditServicesViewModel_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<ProviderRepository> providerRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.providerRepositoryProvider = providerRepositoryProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
  }

  public static MembersInjector<EditServicesViewModel> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ProviderRepository> providerRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    return new EditServicesViewModel_MembersInjector(userRepositoryProvider, providerRepositoryProvider, countryRepositoryProvider);
  }

  @Override
  public void injectMembers(EditServicesViewModel instance) {
    // Order matters only when something fails: if providerRepositoryProvider.get() throws,
    // userRepository is already set and countryRepository is not, leaving the view model partly
    // injected.
    injectUserRepository(instance, userRepositoryProvider.get());
    injectProviderRepository(instance, providerRepositoryProvider.get());
    injectCountryRepository(instance, countryRepositoryProvider.get());
  }

  public static void injectUserRepository(EditServicesViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectProviderRepository(EditServicesViewModel instance,
      ProviderRepository providerRepository) {
    instance.providerRepository = providerRepository;
  }

  /**
   * Like the other setters, this can be called on its own, for example to give the view model a
   * different CountryRepository without running the providers.
   */
  public static void injectCountryRepository(EditServicesViewModel instance,
      CountryRepository countryRepository) {
    instance.countryRepository = countryRepository;
  }
}
