/*
 * Fills a TutorialViewModel's userRepository and simplePreferences fields from two providers held
 * since construction. Every injectMembers call fetches from both providers again, the user
 * repository first, and writes the values directly into the fields.
 */
package tv.gatsby.app.ui.profileSetup.tutorial;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.gatsby.app.repository.UserRepository;
import tv.gatsby.app.utils.SimplePreferences;

public final class TutorialViewModel_MembersInjector implements MembersInjector<TutorialViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SimplePreferences> simplePreferencesProvider;

  public TutorialViewModel_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<SimplePreferences> simplePreferencesProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.simplePreferencesProvider = simplePreferencesProvider;
  }

  public static MembersInjector<TutorialViewModel> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SimplePreferences> simplePreferencesProvider) {
    return new TutorialViewModel_MembersInjector(userRepositoryProvider, simplePreferencesProvider);
  }

  @Override
  public void injectMembers(TutorialViewModel instance) {
    // With a null instance, get still runs on the user repository provider before the assignment
    // throws a NullPointerException, and the preferences provider is never reached.
    injectUserRepository(instance, userRepositoryProvider.get());
    injectSimplePreferences(instance, simplePreferencesProvider.get());
  }

  public static void injectUserRepository(TutorialViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  /**
   * Stores whatever SimplePreferences it is handed, null included, without consulting any
   * provider.
   */
  public static void injectSimplePreferences(TutorialViewModel instance,
      SimplePreferences simplePreferences) {
    instance.simplePreferences = simplePreferences;
  }
}
