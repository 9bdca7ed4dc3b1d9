/*
 * Gives a ProfileSetupActivity its UserRepository by field injection: the constructor or create
 * stores a Provider, and injectMembers later draws one value and assigns it through
 * injectUserRepository.
 */
package tv.gatsby.app.ui.profileSetup;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.gatsby.app.repository.UserRepository;

public final class ProfileSetupActivity_MembersInjector implements MembersInjector<ProfileSetupActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  public ProfileSetupActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<ProfileSetupActivity> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new ProfileSetupActivity_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(ProfileSetupActivity instance) {
    // Until this runs, the activity's userRepository field keeps whatever value it held before.
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(ProfileSetupActivity instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
