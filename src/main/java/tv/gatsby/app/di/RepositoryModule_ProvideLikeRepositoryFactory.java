/*
 * Supplies LikeRepository through the module's no-argument method and rejects null. The media
 * factory's LikeRepository provider sits at the root of the Like, Media and User chain.
 */
package tv.gatsby.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.gatsby.app.repository.LikeRepository;

public final class RepositoryModule_ProvideLikeRepositoryFactory implements Factory<LikeRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideLikeRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public LikeRepository get() {
    return provideLikeRepository(module);
  }

  public static RepositoryModule_ProvideLikeRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideLikeRepositoryFactory(module);
  }

  public static LikeRepository provideLikeRepository(RepositoryModule instance) {
    // Called again on each request; nothing is stored in this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideLikeRepository());
  }
}
