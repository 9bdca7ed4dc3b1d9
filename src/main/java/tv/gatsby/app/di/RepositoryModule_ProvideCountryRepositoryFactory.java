/*
 * Supplies CountryRepository through RepositoryModule.provideCountryRepository, which takes no
 * arguments. Both get() and the static helper share one null-checked path.
 */
package tv.gatsby.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.gatsby.app.repository.CountryRepository;

public final class RepositoryModule_ProvideCountryRepositoryFactory implements Factory<CountryRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideCountryRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public CountryRepository get() {
    return provideCountryRepository(module);
  }

  public static RepositoryModule_ProvideCountryRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideCountryRepositoryFactory(module);
  }

  public static CountryRepository provideCountryRepository(RepositoryModule instance) {
    // A null from the module makes checkNotNullFromProvides throw, so callers never receive a null
    // CountryRepository.
    return Preconditions.checkNotNullFromProvides(instance.provideCountryRepository());
  }
}
