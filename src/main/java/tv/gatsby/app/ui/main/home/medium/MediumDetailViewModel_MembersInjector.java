/*
 * Fills the six repository fields of an already constructed MediumDetailViewModel from Dagger
 * Provider objects. The constructor or the static create factory keeps the providers, and every
 * injectMembers call takes one value from each provider and hands it to the matching static inject
 * method, which writes the field directly. The static methods also serve to set a single field
 * without going through a provider. Neither the providers nor the instance are checked for null,
 * so both must be present by the time injection runs.
 */
package tv.gatsby.app.ui.main.home.medium;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.gatsby.app.repository.AlertRepository;
import tv.gatsby.app.repository.CountryRepository;
import tv.gatsby.app.repository.FunctionRepository;
import tv.gatsby.app.repository.MediaRepository;
import tv.gatsby.app.repository.ProviderRepository;
import tv.gatsby.app.repository.UserRepository;

public final class MediumDetailViewModel_MembersInjector implements MembersInjector<MediumDetailViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MediaRepository> mediaRepositoryProvider;

  private final Provider<ProviderRepository> providerRepositoryProvider;

  private final Provider<FunctionRepository> functionRepositoryProvider;

  private final Provider<AlertRepository> alertRepositoryProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  /**
   * Keeps the six providers unresolved; their get() is not called until injectMembers, and a null
   * provider only fails at that point.
   */
  public MediumDetailViewModel_MembersInjector(
      Provider<UserRepository> userRepositoryProvider,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<ProviderRepository> providerRepositoryProvider,
      Provider<FunctionRepository> functionRepositoryProvider,
      Provider<AlertRepository> alertRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
    this.providerRepositoryProvider = providerRepositoryProvider;
    this.functionRepositoryProvider = functionRepositoryProvider;
    this.alertRepositoryProvider = alertRepositoryProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
  }

  /**
   * Returns a new injector typed as the MembersInjector interface, forwarding the six providers in
   * the same order as the constructor.
   */
  public static MembersInjector<MediumDetailViewModel> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<ProviderRepository> providerRepositoryProvider,
      Provider<FunctionRepository> functionRepositoryProvider,
      Provider<AlertRepository> alertRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    return new MediumDetailViewModel_MembersInjector(userRepositoryProvider, mediaRepositoryProvider, providerRepositoryProvider, functionRepositoryProvider, alertRepositoryProvider, countryRepositoryProvider);
  }

  @Override
  public void injectMembers(MediumDetailViewModel instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
    injectMediaRepository(instance, mediaRepositoryProvider.get());
    injectProviderRepository(instance, providerRepositoryProvider.get());
    injectFunctionRepository(instance, functionRepositoryProvider.get());
    injectAlertRepository(instance, alertRepositoryProvider.get());
    injectCountryRepository(instance, countryRepositoryProvider.get());
  }

  public static void injectUserRepository(MediumDetailViewModel instance,
      UserRepository userRepository) {
    // Assigns straight into the field, so MediumDetailViewModel must keep userRepository reachable
    // from this package; a null instance throws NullPointerException.
    instance.userRepository = userRepository;
  }

  public static void injectMediaRepository(MediumDetailViewModel instance,
      MediaRepository mediaRepository) {
    instance.mediaRepository = mediaRepository;
  }

  public static void injectProviderRepository(MediumDetailViewModel instance,
      ProviderRepository providerRepository) {
    instance.providerRepository = providerRepository;
  }

  public static void injectFunctionRepository(MediumDetailViewModel instance,
      FunctionRepository functionRepository) {
    instance.functionRepository = functionRepository;
  }

  public static void injectAlertRepository(MediumDetailViewModel instance,
      AlertRepository alertRepository) {
    // AlertRepository is the one dependency this injector sets that the other view model injectors
    // here do not, and it is written fifth in the injectMembers order.
    instance.alertRepository = alertRepository;
  }

  public static void injectCountryRepository(MediumDetailViewModel instance,
      CountryRepository countryRepository) {
    instance.countryRepository = countryRepository;
  }
}
