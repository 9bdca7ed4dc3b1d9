/*
 * Wraps a RepositoryModule as a Dagger Factory: create builds the factory, and get() passes the
 * held module to the static provideProviderRepository, which calls the module's method and checks
 * what it returns.
 */
package tv.gatsby.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.gatsby.app.repository.ProviderRepository;

/**
 * Supplies ProviderRepository through the module's provideProviderRepository. Nothing is cached
 * between get() calls.
 */
public final class RepositoryModule_ProvideProviderRepositoryFactory implements Factory<ProviderRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideProviderRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public ProviderRepository get() {
    return provideProviderRepository(module);
  }

  public static RepositoryModule_ProvideProviderRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideProviderRepositoryFactory(module);
  }

  public static ProviderRepository provideProviderRepository(RepositoryModule instance) {
    // checkNotNullFromProvides throws if the module returns null, so get() never yields a null
    // repository.
    return Preconditions.checkNotNullFromProvides(instance.provideProviderRepository());
  }
}
