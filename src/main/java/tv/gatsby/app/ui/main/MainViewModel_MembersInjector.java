/*
 * Gives an existing MainViewModel its five repositories: remote config, chat, user, media and
 * country. The injector stores one Provider per repository and resolves all of them inside
 * injectMembers, then hands each value to a static setter that writes the matching field directly.
 * Those fields must therefore stay visible within this package. The static setters can also be
 * called on their own to set a single repository without touching the others.
 */
package tv.gatsby.app.ui.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.gatsby.app.repository.ChatRepository;
import tv.gatsby.app.repository.CountryRepository;
import tv.gatsby.app.repository.MediaRepository;
import tv.gatsby.app.repository.RemoteConfigRepository;
import tv.gatsby.app.repository.UserRepository;

public final class MainViewModel_MembersInjector implements MembersInjector<MainViewModel> {
  /**
   * Providers are stored unresolved; nothing is fetched until injectMembers runs.
   */
  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MediaRepository> mediaRepositoryProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  /**
   * Arguments must be given in the declared order; because every parameter has a distinct
   * repository type, a swapped pair fails to compile.
   */
  public MainViewModel_MembersInjector(
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
  }

  /**
   * Factory with the same five providers in the same order as the constructor, so callers need not
   * use the constructor directly.
   */
  public static MembersInjector<MainViewModel> create(
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    return new MainViewModel_MembersInjector(
        remoteConfigRepositoryProvider,
        chatRepositoryProvider,
        userRepositoryProvider,
        mediaRepositoryProvider,
        countryRepositoryProvider);
  }

  @Override
  public void injectMembers(MainViewModel instance) {
    // Fields are set one after another in this order; if a provider's get throws, the repositories
    // before it stay assigned and the ones after it keep their previous values.
    injectRemoteConfigRepository(instance, remoteConfigRepositoryProvider.get());
    injectChatRepository(instance, chatRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectMediaRepository(instance, mediaRepositoryProvider.get());
    injectCountryRepository(instance, countryRepositoryProvider.get());
  }

  /**
   * Each setter touches exactly one field, so injecting one repository leaves the other four
   * unchanged.
   */
  public static void injectRemoteConfigRepository(
      MainViewModel instance, RemoteConfigRepository remoteConfigRepository) {
    instance.remoteConfigRepository = remoteConfigRepository;
  }

  public static void injectChatRepository(MainViewModel instance, ChatRepository chatRepository) {
    instance.chatRepository = chatRepository;
  }

  public static void injectUserRepository(MainViewModel instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectMediaRepository(
      MainViewModel instance, MediaRepository mediaRepository) {
    instance.mediaRepository = mediaRepository;
  }

  public static void injectCountryRepository(
      MainViewModel instance, CountryRepository countryRepository) {
    instance.countryRepository = countryRepository;
  }
}
