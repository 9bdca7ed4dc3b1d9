/*
 * Supplies a ProfileServicesViewModel with its user, provider and country repositories, each drawn
 * from its own provider passed in at construction. injectMembers asks each provider once per call,
 * in that order, and assigns the result straight to the matching field. Each static inject method
 * performs a single assignment and can be used on its own.
 */
package tv.gatsby.app.ui.profileSetup.services;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.gatsby.app.repository.CountryRepository;
import tv.gatsby.app.repository.ProviderRepository;
import tv.gatsby.app.repository.UserRepository;

public final class ProfileServicesViewModel_MembersInjector implements MembersInjector<ProfileServicesViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ProviderRepository> providerRepositoryProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  public ProfileServicesViewModel_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<ProviderRepository> providerRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.providerRepositoryProvider = providerRepositoryProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
  }

  /**
   * Takes the three providers in the same order as the constructor. Each position has a distinct
   * type parameter, so passing them in the wrong order does not compile.
   */
  public static MembersInjector<ProfileServicesViewModel> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ProviderRepository> providerRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    return new ProfileServicesViewModel_MembersInjector(userRepositoryProvider, providerRepositoryProvider, countryRepositoryProvider);
  }

  @Override
  public void injectMembers(ProfileServicesViewModel instance) {
    // The fields are written one by one. If a later provider throws, the earlier fields stay set
    // and the rest keep their prior values.
    injectUserRepository(instance, userRepositoryProvider.get());
    injectProviderRepository(instance, providerRepositoryProvider.get());
    injectCountryRepository(instance, countryRepositoryProvider.get());
  }

  public static void injectUserRepository(ProfileServicesViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectProviderRepository(ProfileServicesViewModel instance,
      ProviderRepository providerRepository) {
    instance.providerRepository = providerRepository;
  }

  public static void injectCountryRepository(ProfileServicesViewModel instance,
      CountryRepository countryRepository) {
    instance.countryRepository = countryRepository;
  }
}
