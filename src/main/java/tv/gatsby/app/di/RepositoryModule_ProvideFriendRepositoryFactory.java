/*
 * Supplies FriendRepository through RepositoryModule.provideFriendRepository, which takes no
 * arguments. Both get() and the static helper share one null-checked path.
 */
package tv.gatsby.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.gatsby.app.repository.FriendRepository;

public final class RepositoryModule_ProvideFriendRepositoryFactory implements Factory<FriendRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideFriendRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public FriendRepository get() {
    return provideFriendRepository(module);
  }

  public static RepositoryModule_ProvideFriendRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideFriendRepositoryFactory(module);
  }

  public static FriendRepository provideFriendRepository(RepositoryModule instance) {
    // A null from the module makes checkNotNullFromProvides throw, so callers never receive a null
    // FriendRepository.
    return Preconditions.checkNotNullFromProvides(instance.provideFriendRepository());
  }
}
