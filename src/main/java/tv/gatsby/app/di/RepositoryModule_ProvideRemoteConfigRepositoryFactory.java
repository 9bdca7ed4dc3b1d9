/*
 * Supplies RemoteConfigRepository through the module's no-argument method. It has no injected
 * dependencies, and the result is null-checked before it is returned.
 */
package tv.gatsby.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.gatsby.app.repository.RemoteConfigRepository;

public final class RepositoryModule_ProvideRemoteConfigRepositoryFactory implements Factory<RemoteConfigRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideRemoteConfigRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public RemoteConfigRepository get() {
    return provideRemoteConfigRepository(module);
  }

  public static RepositoryModule_ProvideRemoteConfigRepositoryFactory create(
      RepositoryModule module) {
    return new RepositoryModule_ProvideRemoteConfigRepositoryFactory(module);
  }

  public static RemoteConfigRepository provideRemoteConfigRepository(RepositoryModule instance) {
    // The module is asked on each call, and a null return throws instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteConfigRepository());
  }
}
