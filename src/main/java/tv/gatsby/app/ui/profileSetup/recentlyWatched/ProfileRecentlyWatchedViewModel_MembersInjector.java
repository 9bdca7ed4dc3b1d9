/*
 * Writes a UserRepository from a stored provider into the userRepository field of a
 * ProfileRecentlyWatchedViewModel. It fetches from the provider afresh on every injectMembers
 * call.
 */
package tv.gatsby.app.ui.profileSetup.recentlyWatched;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.gatsby.app.repository.UserRepository;

public final class ProfileRecentlyWatchedViewModel_MembersInjector implements MembersInjector<ProfileRecentlyWatchedViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public ProfileRecentlyWatchedViewModel_MembersInjector(
      Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Gives the same result as calling the constructor. No null checks are made, so a missing
   * provider surfaces only when injectMembers calls get.
   */
  public static MembersInjector<ProfileRecentlyWatchedViewModel> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new ProfileRecentlyWatchedViewModel_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(ProfileRecentlyWatchedViewModel instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(ProfileRecentlyWatchedViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
