/*
 * Injects five repositories into a SearchMediaViewModel: user, remote config, general, provider
 * and country. The constructor and create take the providers in that same order and only keep
 * them; injectMembers then calls get on each in turn and hands every value to its own static
 * setter, which writes the matching field. Nothing is cached here, so injecting two view models
 * asks each provider twice.
 */
package tv.gatsby.app.ui.main.search.media;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.gatsby.app.repository.CountryRepository;
import tv.gatsby.app.repository.GeneralRepository;
import tv.gatsby.app.repository.ProviderRepository;
import tv.gatsby.app.repository.RemoteConfigRepository;
import tv.gatsby.app.repository.UserRepository;

public final class SearchMediaViewModel_MembersInjector implements MembersInjector<SearchMediaViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<GeneralRepository> generalRepositoryProvider;

  private final Provider<ProviderRepository> providerRepositoryProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  /**
   * Each parameter has a distinct type argument, so passing two providers in swapped positions
   * fails to compile rather than wiring the wrong repository.
   */
  public SearchMediaViewModel_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider,
      Provider<ProviderRepository> providerRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.generalRepositoryProvider = generalRepositoryProvider;
    this.providerRepositoryProvider = providerRepositoryProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
  }

  public static MembersInjector<SearchMediaViewModel> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider,
      Provider<ProviderRepository> providerRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    return new SearchMediaViewModel_MembersInjector(userRepositoryProvider, remoteConfigRepositoryProvider, generalRepositoryProvider, providerRepositoryProvider, countryRepositoryProvider);
  }

  @Override
  public void injectMembers(SearchMediaViewModel instance) {
    // Assignments run in declaration order; if, for example, the third provider's get throws,
    // userRepository and remoteConfigRepository are already set while generalRepository,
    // providerRepository and countryRepository keep their previous values.
    injectUserRepository(instance, userRepositoryProvider.get());
    injectRemoteConfigRepository(instance, remoteConfigRepositoryProvider.get());
    injectGeneralRepository(instance, generalRepositoryProvider.get());
    injectProviderRepository(instance, providerRepositoryProvider.get());
    injectCountryRepository(instance, countryRepositoryProvider.get());
  }

  /**
   * Overwrites the field without a null check.
   */
  public static void injectUserRepository(SearchMediaViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectRemoteConfigRepository(SearchMediaViewModel instance,
      RemoteConfigRepository remoteConfigRepository) {
    instance.remoteConfigRepository = remoteConfigRepository;
  }

  public static void injectGeneralRepository(SearchMediaViewModel instance,
      GeneralRepository generalRepository) {
    instance.generalRepository = generalRepository;
  }

  public static void injectProviderRepository(SearchMediaViewModel instance,
      ProviderRepository providerRepository) {
    // The providerRepository field holds a ProviderRepository, not one of this injector's Provider
    // objects.
    instance.providerRepository = providerRepository;
  }

  public static void injectCountryRepository(SearchMediaViewModel instance,
      CountryRepository countryRepository) {
    instance.countryRepository = countryRepository;
  }
}
