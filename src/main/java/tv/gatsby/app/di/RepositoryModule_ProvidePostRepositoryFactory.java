/*
 * Builds a PostRepository from a UserRepository and a CloudStorageRepository, each taken from a
 * Provider. It has the same inputs as the chat factory and passes them to
 * RepositoryModule.providePostRepository. The result is null-checked. Resolving the UserRepository
 * here also resolves its preferences, provider repository and media repository, and through media
 * a LikeRepository.
 */
package tv.gatsby.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.gatsby.app.repository.CloudStorageRepository;
import tv.gatsby.app.repository.PostRepository;
import tv.gatsby.app.repository.UserRepository;

public final class RepositoryModule_ProvidePostRepositoryFactory implements Factory<PostRepository> {
  private final RepositoryModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CloudStorageRepository> cloudStorageRepositoryProvider;

  public RepositoryModule_ProvidePostRepositoryFactory(RepositoryModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CloudStorageRepository> cloudStorageRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.cloudStorageRepositoryProvider = cloudStorageRepositoryProvider;
  }

  @Override
  public PostRepository get() {
    // The user provider runs first, then cloud storage; both are called again on each get(), so
    // reuse depends on how those providers are bound.
    return providePostRepository(module, userRepositoryProvider.get(), cloudStorageRepositoryProvider.get());
  }

  public static RepositoryModule_ProvidePostRepositoryFactory create(RepositoryModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CloudStorageRepository> cloudStorageRepositoryProvider) {
    return new RepositoryModule_ProvidePostRepositoryFactory(module, userRepositoryProvider, cloudStorageRepositoryProvider);
  }

  /**
   * Takes already-built dependencies, bypassing providers. A null return from the module throws.
   */
  public static PostRepository providePostRepository(RepositoryModule instance,
      UserRepository userRepository, CloudStorageRepository cloudStorageRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providePostRepository(userRepository, cloudStorageRepository));
  }
}
