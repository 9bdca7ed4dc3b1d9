/*
 * Supplies a RecommendMediumDataSource with its FunctionRepository and UserRepository by pulling
 * one value from each stored Provider in injectMembers and assigning it through one static setter
 * per field. The function repository is always set before the user repository.
 */
package tv.gatsby.app.ui.main.search.media;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.gatsby.app.repository.FunctionRepository;
import tv.gatsby.app.repository.UserRepository;

public final class RecommendMediumDataSource_MembersInjector implements MembersInjector<RecommendMediumDataSource> {
  private final Provider<FunctionRepository> functionRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public RecommendMediumDataSource_MembersInjector(
      Provider<FunctionRepository> functionRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.functionRepositoryProvider = functionRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<RecommendMediumDataSource> create(
      Provider<FunctionRepository> functionRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new RecommendMediumDataSource_MembersInjector(functionRepositoryProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(RecommendMediumDataSource instance) {
    // Providers are queried at injection time, not at construction, so if this first get throws,
    // userRepository is never assigned.
    injectFunctionRepository(instance, functionRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * Static, so this one field can be set directly without an injector instance.
   */
  public static void injectFunctionRepository(RecommendMediumDataSource instance,
      FunctionRepository functionRepository) {
    instance.functionRepository = functionRepository;
  }

  public static void injectUserRepository(RecommendMediumDataSource instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
