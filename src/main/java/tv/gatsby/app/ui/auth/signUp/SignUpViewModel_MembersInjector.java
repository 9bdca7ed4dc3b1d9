/*
 * Sets the userRepository field on an existing SignUpViewModel, either through injectMembers,
 * which asks the stored Provider for the repository, or directly through the static
 * injectUserRepository.
 */
package tv.gatsby.app.ui.auth.signUp;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.gatsby.app.repository.UserRepository;

public final class SignUpViewModel_MembersInjector implements MembersInjector<SignUpViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public SignUpViewModel_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<SignUpViewModel> create(Provider<UserRepository> userRepositoryProvider) {
    return new SignUpViewModel_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(SignUpViewModel instance) {
    // The provider is consulted at injection time, not at construction, so the repository is only
    // resolved when a view model is injected.
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(SignUpViewModel instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
