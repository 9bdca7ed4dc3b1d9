/*
 * Places a UserRepository from a stored provider into the userRepository field of a
 * UserNameDisplayNameViewModel. A fresh get is made on each injectMembers call.
 */
package tv.gatsby.app.ui.profileSetup.userName;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.gatsby.app.repository.UserRepository;

public final class UserNameDisplayNameViewModel_MembersInjector implements MembersInjector<UserNameDisplayNameViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public UserNameDisplayNameViewModel_MembersInjector(
      Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<UserNameDisplayNameViewModel> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new UserNameDisplayNameViewModel_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(UserNameDisplayNameViewModel instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * Bypasses the provider entirely, so a caller can set the field with any repository it already
   * holds. Repeating the call overwrites the previous value.
   */
  public static void injectUserRepository(UserNameDisplayNameViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
