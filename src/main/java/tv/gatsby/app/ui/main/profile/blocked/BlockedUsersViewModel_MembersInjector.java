/*
 * Writes a UserRepository into the userRepository field of a BlockedUsersViewModel. injectMembers
 * gets the value from the stored Provider, and the static setter assigns it directly, so the field
 * must not be private.
 */
package tv.gatsby.app.ui.main.profile.blocked;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.gatsby.app.repository.UserRepository;

public final class BlockedUsersViewModel_MembersInjector implements MembersInjector<BlockedUsersViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public BlockedUsersViewModel_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<BlockedUsersViewModel> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new BlockedUsersViewModel_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(BlockedUsersViewModel instance) {
    // Each call asks the Provider again, so repeated injection replaces the field with whatever
    // get returns at that moment.
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(BlockedUsersViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
