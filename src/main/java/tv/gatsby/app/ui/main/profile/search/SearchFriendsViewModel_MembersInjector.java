/*
 * Sets the userRepository field of a SearchFriendsViewModel from a stored Provider, following
 * Dagger's MembersInjector contract; the constructor and create only keep the provider, and
 * nothing is fetched until injectMembers runs.
 */
package tv.gatsby.app.ui.main.profile.search;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.gatsby.app.repository.UserRepository;

public final class SearchFriendsViewModel_MembersInjector implements MembersInjector<SearchFriendsViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public SearchFriendsViewModel_MembersInjector(
      Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<SearchFriendsViewModel> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new SearchFriendsViewModel_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(SearchFriendsViewModel instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(SearchFriendsViewModel instance,
      UserRepository userRepository) {
    // There is no null check, so a null argument leaves the field null, and the target field must
    // be reachable from this package for the assignment to compile.
    instance.userRepository = userRepository;
  }
}
