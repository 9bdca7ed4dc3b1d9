/*
 * Builds a UserRepository from SimplePreferences, a ProviderRepository and a MediaRepository, each
 * read from its own Provider when get() runs. They are passed in that order to
 * RepositoryModule.provideUserRepository, and the result is null-checked. The chat and post
 * factories take a UserRepository provider, so this factory feeds both. Its MediaRepository input
 * itself needs a LikeRepository, so one user request can reach through three levels of providers.
 */
package tv.gatsby.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.gatsby.app.repository.MediaRepository;
import tv.gatsby.app.repository.ProviderRepository;
import tv.gatsby.app.repository.UserRepository;
import tv.gatsby.app.utils.SimplePreferences;

public final class RepositoryModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final RepositoryModule module;

  private final Provider<SimplePreferences> simplePreferencesProvider;

  private final Provider<ProviderRepository> providerRepositoryProvider;

  private final Provider<MediaRepository> mediaRepositoryProvider;

  public RepositoryModule_ProvideUserRepositoryFactory(RepositoryModule module,
      Provider<SimplePreferences> simplePreferencesProvider,
      Provider<ProviderRepository> providerRepositoryProvider,
      Provider<MediaRepository> mediaRepositoryProvider) {
    this.module = module;
    this.simplePreferencesProvider = simplePreferencesProvider;
    this.providerRepositoryProvider = providerRepositoryProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
  }

  @Override
  public UserRepository get() {
    // Arguments are evaluated left to right, so the order is preferences, then provider
    // repository, then media. Each provider is called afresh every time.
    return provideUserRepository(module, simplePreferencesProvider.get(), providerRepositoryProvider.get(), mediaRepositoryProvider.get());
  }

  public static RepositoryModule_ProvideUserRepositoryFactory create(RepositoryModule module,
      Provider<SimplePreferences> simplePreferencesProvider,
      Provider<ProviderRepository> providerRepositoryProvider,
      Provider<MediaRepository> mediaRepositoryProvider) {
    return new RepositoryModule_ProvideUserRepositoryFactory(module, simplePreferencesProvider, providerRepositoryProvider, mediaRepositoryProvider);
  }

  /**
   * Static path for callers that already hold all three dependencies. The argument order must
   * match the module method. A null return throws.
   */
  public static UserRepository provideUserRepository(RepositoryModule instance,
      SimplePreferences simplePreferences, ProviderRepository providerRepository,
      MediaRepository mediaRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserRepository(simplePreferences, providerRepository, mediaRepository));
  }
}
