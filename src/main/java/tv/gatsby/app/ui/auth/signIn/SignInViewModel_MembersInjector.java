/*
 * Sets the userRepository field on an existing SignInViewModel, either through injectMembers,
 * which asks the stored Provider for the repository, or directly through the static
 * injectUserRepository.
 */
package tv.gatsby.app.ui.auth.signIn;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.gatsby.app.repository.UserRepository;

public final class SignInViewModel_MembersInjector implements MembersInjector<SignInViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public SignInViewModel_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<SignInViewModel> create(Provider<UserRepository> userRepositoryProvider) {
    return new SignInViewModel_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(SignInViewModel instance) {
    // The provider is consulted at injection time, not at construction, so the repository is only
    // resolved when a view model is actually injected.
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(SignInViewModel instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
