/*
 * Fills the four repository fields of an already constructed EpisodeDetailViewModel from Dagger
 * Provider objects. The constructor or the static create factory captures the providers, and
 * injectMembers then pulls one value from each and routes it through the matching static inject
 * method, which assigns the field directly. Those static methods can also set one field on their
 * own when no provider is at hand.
 */
package tv.gatsby.app.ui.main.home.episode;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.gatsby.app.repository.CountryRepository;
import tv.gatsby.app.repository.MediaRepository;
import tv.gatsby.app.repository.ProviderRepository;
import tv.gatsby.app.repository.UserRepository;

public final class EpisodeDetailViewModel_MembersInjector implements MembersInjector<EpisodeDetailViewModel> {
  private final Provider<MediaRepository> mediaRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ProviderRepository> providerRepositoryProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  /**
   * Only stores the providers; none is checked for null, so a missing one fails later inside
   * injectMembers when its get() is called.
   */
  public EpisodeDetailViewModel_MembersInjector(
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ProviderRepository> providerRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    this.mediaRepositoryProvider = mediaRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.providerRepositoryProvider = providerRepositoryProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
  }

  public static MembersInjector<EpisodeDetailViewModel> create(
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ProviderRepository> providerRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    // Returns the injector typed as the MembersInjector interface, passing the four providers in
    // constructor order.
    return new EpisodeDetailViewModel_MembersInjector(mediaRepositoryProvider, userRepositoryProvider, providerRepositoryProvider, countryRepositoryProvider);
  }

  @Override
  public void injectMembers(EpisodeDetailViewModel instance) {
    injectMediaRepository(instance, mediaRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectProviderRepository(instance, providerRepositoryProvider.get());
    injectCountryRepository(instance, countryRepositoryProvider.get());
  }

  public static void injectMediaRepository(EpisodeDetailViewModel instance,
      MediaRepository mediaRepository) {
    // Direct field write: EpisodeDetailViewModel must expose mediaRepository to this package, and
    // a null instance throws NullPointerException.
    instance.mediaRepository = mediaRepository;
  }

  public static void injectUserRepository(EpisodeDetailViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectProviderRepository(EpisodeDetailViewModel instance,
      ProviderRepository providerRepository) {
    instance.providerRepository = providerRepository;
  }

  public static void injectCountryRepository(EpisodeDetailViewModel instance,
      CountryRepository countryRepository) {
    instance.countryRepository = countryRepository;
  }
}
