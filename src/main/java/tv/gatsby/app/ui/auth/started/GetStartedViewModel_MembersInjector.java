/*
 * Assigns the userRepository field of an existing GetStartedViewModel, resolving it from a
 * Provider when injectMembers runs, or from a caller-supplied repository through the static
 * setter.
 */
package tv.gatsby.app.ui.auth.started;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.gatsby.app.repository.UserRepository;

public final class GetStartedViewModel_MembersInjector implements MembersInjector<GetStartedViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public GetStartedViewModel_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<GetStartedViewModel> create(Provider<UserRepository> userRepositoryProvider) {
    return new GetStartedViewModel_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(GetStartedViewModel instance) {
    // Resolves the repository lazily here, so constructing the injector itself triggers no
    // repository lookup.
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * Replaces whatever repository the field held before, so calling it twice leaves only the second
   * value.
   */
  public static void injectUserRepository(GetStartedViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
