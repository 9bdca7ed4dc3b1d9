/*
 * Sets the userRepository field of a ProfileLinkEmailAuthViewModel from a provider kept since
 * construction. Each injectMembers call fetches a value from that provider again.
 */
package tv.gatsby.app.ui.profileSetup.linkEmail;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.gatsby.app.repository.UserRepository;

public final class ProfileLinkEmailAuthViewModel_MembersInjector implements MembersInjector<ProfileLinkEmailAuthViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public ProfileLinkEmailAuthViewModel_MembersInjector(
      Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<ProfileLinkEmailAuthViewModel> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new ProfileLinkEmailAuthViewModel_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(ProfileLinkEmailAuthViewModel instance) {
    // The provider is asked before the assignment runs. A null instance therefore still triggers
    // get, then fails with a NullPointerException.
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * Writes the field directly without going through the provider, so a caller can supply its own
   * repository.
   */
  public static void injectUserRepository(ProfileLinkEmailAuthViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
