/*
 * Supplies PostDownloadRepository through the module's no-argument method. It has no injected
 * dependencies, and the result is null-checked before it is returned.
 */
package tv.gatsby.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.gatsby.app.repository.PostDownloadRepository;

public final class RepositoryModule_ProvidePostDownloadRepositoryFactory implements Factory<PostDownloadRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvidePostDownloadRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public PostDownloadRepository get() {
    return providePostDownloadRepository(module);
  }

  public static RepositoryModule_ProvidePostDownloadRepositoryFactory create(
      RepositoryModule module) {
    return new RepositoryModule_ProvidePostDownloadRepositoryFactory(module);
  }

  public static PostDownloadRepository providePostDownloadRepository(RepositoryModule instance) {
    // The module method runs on each call, and a null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePostDownloadRepository());
  }
}
