/*
 * Fills the userRepository field of a ForgetPasswordViewModel that has already been constructed,
 * taking the value from a Provider held since construction. Callers either build an injector
 * through create and call injectMembers, or call the static injectUserRepository with a repository
 * they already hold.
 */
package tv.gatsby.app.ui.auth.forgetPassword;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.gatsby.app.repository.UserRepository;

public final class ForgetPasswordViewModel_MembersInjector implements MembersInjector<ForgetPasswordViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public ForgetPasswordViewModel_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<ForgetPasswordViewModel> create(Provider<UserRepository> userRepositoryProvider) {
    return new ForgetPasswordViewModel_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(ForgetPasswordViewModel instance) {
    // One provider lookup per call, so each injection may receive a different or a shared
    // repository depending on the provider's binding.
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * Overwrites any repository already in the field; a null instance throws a NullPointerException
   * on the assignment.
   */
  public static void injectUserRepository(ForgetPasswordViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
