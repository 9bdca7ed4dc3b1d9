/*
 * Builds a BannerRepository from a MediaRepository taken from an injected Provider, then passes
 * both to the module's provider method. The result is null-checked. The MediaRepository itself
 * comes from the module's media factory, which in turn needs a LikeRepository, so building a
 * banner repository pulls in that whole chain.
 */
package tv.gatsby.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.gatsby.app.repository.BannerRepository;
import tv.gatsby.app.repository.MediaRepository;

public final class RepositoryModule_ProvideBannerRepositoryFactory implements Factory<BannerRepository> {
  private final RepositoryModule module;

  private final Provider<MediaRepository> mediaRepositoryProvider;

  public RepositoryModule_ProvideBannerRepositoryFactory(RepositoryModule module,
      Provider<MediaRepository> mediaRepositoryProvider) {
    this.module = module;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
  }

  @Override
  public BannerRepository get() {
    // The MediaRepository provider is read on every get(), so whether each BannerRepository shares
    // a MediaRepository depends on how that provider is bound, not on this class.
    return provideBannerRepository(module, mediaRepositoryProvider.get());
  }

  public static RepositoryModule_ProvideBannerRepositoryFactory create(RepositoryModule module,
      Provider<MediaRepository> mediaRepositoryProvider) {
    return new RepositoryModule_ProvideBannerRepositoryFactory(module, mediaRepositoryProvider);
  }

  public static BannerRepository provideBannerRepository(RepositoryModule instance,
      MediaRepository mediaRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideBannerRepository(mediaRepository));
  }
}
