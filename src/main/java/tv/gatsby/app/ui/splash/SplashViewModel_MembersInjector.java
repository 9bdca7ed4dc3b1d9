/*
 * Supplies a SplashViewModel with five dependencies: the user, chat, remote config and country
 * repositories and a SimplePreferences object, each from its own provider stored at construction.
 * injectMembers walks the providers in a fixed order (user repository, preferences, chat, remote
 * config, country), calling get on each and writing the result into the matching field at once.
 * Each static inject method does a single field assignment and can be called alone.
 */
package tv.gatsby.app.ui.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.gatsby.app.repository.ChatRepository;
import tv.gatsby.app.repository.CountryRepository;
import tv.gatsby.app.repository.RemoteConfigRepository;
import tv.gatsby.app.repository.UserRepository;
import tv.gatsby.app.utils.SimplePreferences;

public final class SplashViewModel_MembersInjector implements MembersInjector<SplashViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SimplePreferences> simplePreferencesProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  public SplashViewModel_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<SimplePreferences> simplePreferencesProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.simplePreferencesProvider = simplePreferencesProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
  }

  /**
   * A static factory with the same parameter order as the constructor. The providers are stored
   * unchecked, so a null one fails only when injectMembers calls get on it.
   */
  public static MembersInjector<SplashViewModel> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SimplePreferences> simplePreferencesProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    return new SplashViewModel_MembersInjector(userRepositoryProvider, simplePreferencesProvider, chatRepositoryProvider, remoteConfigRepositoryProvider, countryRepositoryProvider);
  }

  @Override
  public void injectMembers(SplashViewModel instance) {
    // The assignments happen in sequence. If one provider throws, for example the chat one, the
    // user repository and preferences are already set while remote config and country stay
    // untouched.
    injectUserRepository(instance, userRepositoryProvider.get());
    injectSimplePreferences(instance, simplePreferencesProvider.get());
    injectChatRepository(instance, chatRepositoryProvider.get());
    injectRemoteConfigRepository(instance, remoteConfigRepositoryProvider.get());
    injectCountryRepository(instance, countryRepositoryProvider.get());
  }

  public static void injectUserRepository(SplashViewModel instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectSimplePreferences(SplashViewModel instance,
      SimplePreferences simplePreferences) {
    instance.simplePreferences = simplePreferences;
  }

  public static void injectChatRepository(SplashViewModel instance,
      ChatRepository chatRepository) {
    instance.chatRepository = chatRepository;
  }

  public static void injectRemoteConfigRepository(SplashViewModel instance,
      RemoteConfigRepository remoteConfigRepository) {
    instance.remoteConfigRepository = remoteConfigRepository;
  }

  /**
   * The last field that injectMembers sets. Calling this method again later replaces the stored
   * repository with the new value.
   */
  public static void injectCountryRepository(SplashViewModel instance,
      CountryRepository countryRepository) {
    instance.countryRepository = countryRepository;
  }
}
