/*
 * Fills the seven dependency fields of an already constructed HomeViewModel from Dagger Provider
 * objects. The providers are captured by the constructor or by the static create factory, and each
 * injectMembers call takes one value from every provider and passes it to the matching static
 * inject method, which writes the field directly. The static inject methods can also be called
 * alone to set a single field without any provider. Nothing is checked for null, so the instance
 * and all providers must be non-null when injectMembers runs.
 */
package tv.gatsby.app.ui.main.home;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.gatsby.app.repository.BannerRepository;
import tv.gatsby.app.repository.CountryRepository;
import tv.gatsby.app.repository.FunctionRepository;
import tv.gatsby.app.repository.MediaRepository;
import tv.gatsby.app.repository.ProviderRepository;
import tv.gatsby.app.repository.UserRepository;
import tv.gatsby.app.utils.SimplePreferences;

public final class HomeViewModel_MembersInjector implements MembersInjector<HomeViewModel> {
  /**
   * Only the provider is stored here; its get() is deferred until injectMembers, so the value is
   * resolved at injection time rather than when the injector is built.
   */
  private final Provider<ProviderRepository> providerRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MediaRepository> mediaRepositoryProvider;

  private final Provider<BannerRepository> bannerRepositoryProvider;

  private final Provider<FunctionRepository> functionRepositoryProvider;

  private final Provider<SimplePreferences> simplePreferencesProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  /**
   * Stores the providers without checking them, so a null provider surfaces as a
   * NullPointerException on the first injectMembers call, not here.
   */
  public HomeViewModel_MembersInjector(
      Provider<ProviderRepository> providerRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<BannerRepository> bannerRepositoryProvider,
      Provider<FunctionRepository> functionRepositoryProvider,
      Provider<SimplePreferences> simplePreferencesProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    this.providerRepositoryProvider = providerRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
    this.bannerRepositoryProvider = bannerRepositoryProvider;
    this.functionRepositoryProvider = functionRepositoryProvider;
    this.simplePreferencesProvider = simplePreferencesProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
  }

  /**
   * Builds the same object as the constructor but returns it typed as the MembersInjector
   * interface; the arguments are passed through in the same order.
   */
  public static MembersInjector<HomeViewModel> create(
      Provider<ProviderRepository> providerRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<BannerRepository> bannerRepositoryProvider,
      Provider<FunctionRepository> functionRepositoryProvider,
      Provider<SimplePreferences> simplePreferencesProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    return new HomeViewModel_MembersInjector(providerRepositoryProvider, userRepositoryProvider, mediaRepositoryProvider, bannerRepositoryProvider, functionRepositoryProvider, simplePreferencesProvider, countryRepositoryProvider);
  }

  @Override
  public void injectMembers(HomeViewModel instance) {
    injectProviderRepository(instance, providerRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectMediaRepository(instance, mediaRepositoryProvider.get());
    injectBannerRepository(instance, bannerRepositoryProvider.get());
    injectFunctionRepository(instance, functionRepositoryProvider.get());
    injectSimplePreferences(instance, simplePreferencesProvider.get());
    injectCountryRepository(instance, countryRepositoryProvider.get());
  }

  /**
   * Assigns the field directly, so HomeViewModel must keep providerRepository visible to this
   * package; a null instance throws NullPointerException here.
   */
  public static void injectProviderRepository(HomeViewModel instance,
      ProviderRepository providerRepository) {
    instance.providerRepository = providerRepository;
  }

  public static void injectUserRepository(HomeViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectMediaRepository(HomeViewModel instance,
      MediaRepository mediaRepository) {
    instance.mediaRepository = mediaRepository;
  }

  public static void injectBannerRepository(HomeViewModel instance,
      BannerRepository bannerRepository) {
    instance.bannerRepository = bannerRepository;
  }

  public static void injectFunctionRepository(HomeViewModel instance,
      FunctionRepository functionRepository) {
    instance.functionRepository = functionRepository;
  }

  /**
   * SimplePreferences is the only dependency here that is not a repository, yet it is set the same
   * way and sits sixth in the injectMembers order.
   */
  public static void injectSimplePreferences(HomeViewModel instance,
      SimplePreferences simplePreferences) {
    instance.simplePreferences = simplePreferences;
  }

  public static void injectCountryRepository(HomeViewModel instance,
      CountryRepository countryRepository) {
    instance.countryRepository = countryRepository;
  }
}
