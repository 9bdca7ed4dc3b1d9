/*
 * Supplies CloudStorageRepository by calling the module's no-argument provider method and
 * rejecting a null result. The chat and post factories in this package take their
 * CloudStorageRepository through a Provider that this kind of factory can back.
 */
package tv.gatsby.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.gatsby.app.repository.CloudStorageRepository;

public final class RepositoryModule_ProvideCloudStorageRepositoryFactory implements Factory<CloudStorageRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideCloudStorageRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public CloudStorageRepository get() {
    return provideCloudStorageRepository(module);
  }

  public static RepositoryModule_ProvideCloudStorageRepositoryFactory create(
      RepositoryModule module) {
    return new RepositoryModule_ProvideCloudStorageRepositoryFactory(module);
  }

  /**
   * The module is asked again on each call; a null return throws rather than being passed on.
   */
  public static CloudStorageRepository provideCloudStorageRepository(RepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCloudStorageRepository());
  }
}
