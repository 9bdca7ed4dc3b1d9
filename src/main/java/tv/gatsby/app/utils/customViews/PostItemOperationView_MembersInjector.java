/*
 * Dagger members injector that fills the userRepository and simplePreferences fields of an already
 * constructed PostItemOperationView. injectMembers pulls one value from each stored provider and
 * hands it to the matching static setter, which writes the field directly.
 */
package tv.gatsby.app.utils.customViews;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.gatsby.app.repository.UserRepository;
import tv.gatsby.app.utils.SimplePreferences;

public final class PostItemOperationView_MembersInjector implements MembersInjector<PostItemOperationView> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SimplePreferences> simplePreferencesProvider;

  public PostItemOperationView_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<SimplePreferences> simplePreferencesProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.simplePreferencesProvider = simplePreferencesProvider;
  }

  public static MembersInjector<PostItemOperationView> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SimplePreferences> simplePreferencesProvider) {
    return new PostItemOperationView_MembersInjector(userRepositoryProvider, simplePreferencesProvider);
  }

  @Override
  public void injectMembers(PostItemOperationView instance) {
    // The user repository is set first, then the preferences. Each call fetches new values from
    // the providers, so injecting the same view twice overwrites both fields.
    injectUserRepository(instance, userRepositoryProvider.get());
    injectSimplePreferences(instance, simplePreferencesProvider.get());
  }

  public static void injectUserRepository(PostItemOperationView instance,
      UserRepository userRepository) {
    // Because this injector assigns the field directly, the field cannot be private. Nothing here
    // rejects a null value.
    instance.userRepository = userRepository;
  }

  public static void injectSimplePreferences(PostItemOperationView instance,
      SimplePreferences simplePreferences) {
    instance.simplePreferences = simplePreferences;
  }
}
