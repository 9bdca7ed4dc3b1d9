/*
 * Fills the userRepository field of a SearchFriendsAdapter from a held Provider, following
 * Dagger's MembersInjector contract; injectMembers asks the provider for a value once per call and
 * hands it to the static setter.
 */
package tv.gatsby.app.ui.main.profile.search;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.gatsby.app.repository.UserRepository;

public final class SearchFriendsAdapter_MembersInjector implements MembersInjector<SearchFriendsAdapter> {
  private final Provider<UserRepository> userRepositoryProvider;

  public SearchFriendsAdapter_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<SearchFriendsAdapter> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new SearchFriendsAdapter_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(SearchFriendsAdapter instance) {
    // Each call takes a fresh get() from the provider, so injecting the same adapter again
    // replaces the field with whatever the provider returns at that moment.
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(SearchFriendsAdapter instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
