/*
 * Supplies GeneralRepository through RepositoryModule.provideGeneralRepository, which takes no
 * arguments. Both get() and the static helper share one null-checked path.
 */
package tv.gatsby.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.gatsby.app.repository.GeneralRepository;

public final class RepositoryModule_ProvideGeneralRepositoryFactory implements Factory<GeneralRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideGeneralRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public GeneralRepository get() {
    return provideGeneralRepository(module);
  }

  public static RepositoryModule_ProvideGeneralRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideGeneralRepositoryFactory(module);
  }

  public static GeneralRepository provideGeneralRepository(RepositoryModule instance) {
    // A null from the module makes checkNotNullFromProvides throw, so callers never receive a null
    // GeneralRepository.
    return Preconditions.checkNotNullFromProvides(instance.provideGeneralRepository());
  }
}
