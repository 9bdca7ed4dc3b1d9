/*
 * Assigns a FunctionRepository to the functionRepository field of a MediumDataSource, taking it
 * from a provider stored at construction. Each injectMembers call asks that provider again rather
 * than reusing an earlier value.
 */
package tv.gatsby.app.ui.profileSetup.recentlyWatched;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.gatsby.app.repository.FunctionRepository;

public final class MediumDataSource_MembersInjector implements MembersInjector<MediumDataSource> {
  private final Provider<FunctionRepository> functionRepositoryProvider;

  public MediumDataSource_MembersInjector(
      Provider<FunctionRepository> functionRepositoryProvider) {
    this.functionRepositoryProvider = functionRepositoryProvider;
  }

  public static MembersInjector<MediumDataSource> create(
      Provider<FunctionRepository> functionRepositoryProvider) {
    return new MediumDataSource_MembersInjector(functionRepositoryProvider);
  }

  @Override
  public void injectMembers(MediumDataSource instance) {
    injectFunctionRepository(instance, functionRepositoryProvider.get());
  }

  /**
   * A direct assignment with no provider involved, usable wherever a FunctionRepository is already
   * at hand. A null value is stored as it is.
   */
  public static void injectFunctionRepository(MediumDataSource instance,
      FunctionRepository functionRepository) {
    instance.functionRepository = functionRepository;
  }
}
