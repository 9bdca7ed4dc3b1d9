/*
 * Writes a UserRepository into a SearchUserViewModel: the injector keeps one Provider, and each
 * injectMembers call fetches from it and passes the value to the static setter.
 */
package tv.gatsby.app.ui.main.search.user;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.gatsby.app.repository.UserRepository;

public final class SearchUserViewModel_MembersInjector implements MembersInjector<SearchUserViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public SearchUserViewModel_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<SearchUserViewModel> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new SearchUserViewModel_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(SearchUserViewModel instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * Static, so the field can also be set directly without creating an injector; a null argument is
   * stored as is.
   */
  public static void injectUserRepository(SearchUserViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
