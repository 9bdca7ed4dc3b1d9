/*
 * Supplies AlertRepository to Dagger by calling RepositoryModule.provideAlertRepository, which
 * takes no dependencies. Both get() and the static helper go through the same null check, so a
 * null from the module fails at once instead of reaching callers.
 */
package tv.gatsby.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.gatsby.app.repository.AlertRepository;

public final class RepositoryModule_ProvideAlertRepositoryFactory implements Factory<AlertRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideAlertRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public AlertRepository get() {
    // Each call asks the module again and keeps nothing here, so whether callers share one
    // instance depends on the module method.
    return provideAlertRepository(module);
  }

  public static RepositoryModule_ProvideAlertRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideAlertRepositoryFactory(module);
  }

  public static AlertRepository provideAlertRepository(RepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAlertRepository());
  }
}
