/*
 * Sets the single FunctionRepository field of a SearchUserDataSource from a stored Provider, in
 * the MembersInjector pattern Dagger uses for field injection.
 */
package tv.gatsby.app.ui.main.search.user;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.gatsby.app.repository.FunctionRepository;

public final class SearchUserDataSource_MembersInjector implements MembersInjector<SearchUserDataSource> {
  private final Provider<FunctionRepository> functionRepositoryProvider;

  public SearchUserDataSource_MembersInjector(
      Provider<FunctionRepository> functionRepositoryProvider) {
    this.functionRepositoryProvider = functionRepositoryProvider;
  }

  public static MembersInjector<SearchUserDataSource> create(
      Provider<FunctionRepository> functionRepositoryProvider) {
    return new SearchUserDataSource_MembersInjector(functionRepositoryProvider);
  }

  @Override
  public void injectMembers(SearchUserDataSource instance) {
    // The provider is asked on every injectMembers call, so the instance receives whatever get
    // returns at that moment.
    injectFunctionRepository(instance, functionRepositoryProvider.get());
  }

  public static void injectFunctionRepository(SearchUserDataSource instance,
      FunctionRepository functionRepository) {
    // Needs the field to be reachable from this package.
    instance.functionRepository = functionRepository;
  }
}
