/*
 * Builds a MediaRepository from a LikeRepository taken from a Provider and null-checks the
 * module's result. It is the middle link of the chain: the banner and user factories both take a
 * MediaRepository provider, so every banner or user repository built here first resolves a
 * LikeRepository.
 */
package tv.gatsby.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.gatsby.app.repository.LikeRepository;
import tv.gatsby.app.repository.MediaRepository;

public final class RepositoryModule_ProvideMediaRepositoryFactory implements Factory<MediaRepository> {
  private final RepositoryModule module;

  private final Provider<LikeRepository> likeRepositoryProvider;

  public RepositoryModule_ProvideMediaRepositoryFactory(RepositoryModule module,
      Provider<LikeRepository> likeRepositoryProvider) {
    this.module = module;
    this.likeRepositoryProvider = likeRepositoryProvider;
  }

  @Override
  public MediaRepository get() {
    // The LikeRepository provider is read on every call, so sharing depends on its binding.
    return provideMediaRepository(module, likeRepositoryProvider.get());
  }

  public static RepositoryModule_ProvideMediaRepositoryFactory create(RepositoryModule module,
      Provider<LikeRepository> likeRepositoryProvider) {
    return new RepositoryModule_ProvideMediaRepositoryFactory(module, likeRepositoryProvider);
  }

  public static MediaRepository provideMediaRepository(RepositoryModule instance,
      LikeRepository likeRepository) {
    // Null from the module throws instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaRepository(likeRepository));
  }
}
