package tv.gatsby.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.gatsby.app.repository.ProviderRepository;

/**
 * Supplies ProviderRepository through the module's provideServiceRepository. Nothing is cached
 * between get() calls.
 */
public final class RepositoryModule_ProvideServiceRepositoryFactory implements Factory<ProviderRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideServiceRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public ProviderRepository get() {
    return provideServiceRepository(module);
  }

  public static RepositoryModule_ProvideServiceRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideServiceRepositoryFactory(module);
  }

  /**
   * Throws NullPointerException if the module method returns null.
   */
  public static ProviderRepository provideServiceRepository(RepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideServiceRepository());
  }
}
