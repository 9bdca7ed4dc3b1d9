/*
 * Gives a SendFeedbackViewModel its UserRepository and GeneralRepository. The injector stores one
 * provider per field. Each injectMembers call fetches a value from both, user repository first,
 * and assigns them through the static setters, which write the view model's fields directly and so
 * need those fields to be visible inside this package.
 */
package tv.gatsby.app.ui.main.profile.feedback;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.gatsby.app.repository.GeneralRepository;
import tv.gatsby.app.repository.UserRepository;

public final class SendFeedbackViewModel_MembersInjector implements MembersInjector<SendFeedbackViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<GeneralRepository> generalRepositoryProvider;

  public SendFeedbackViewModel_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  public static MembersInjector<SendFeedbackViewModel> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider) {
    return new SendFeedbackViewModel_MembersInjector(userRepositoryProvider, generalRepositoryProvider);
  }

  @Override
  public void injectMembers(SendFeedbackViewModel instance) {
    // Running injectMembers twice on one instance simply overwrites both fields with whatever the
    // providers return the second time.
    injectUserRepository(instance, userRepositoryProvider.get());
    injectGeneralRepository(instance, generalRepositoryProvider.get());
  }

  public static void injectUserRepository(SendFeedbackViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectGeneralRepository(SendFeedbackViewModel instance,
      GeneralRepository generalRepository) {
    instance.generalRepository = generalRepository;
  }
}
