/*
 * Writes the simplePreferences field of an existing PostAdapter. The value comes either from a
 * stored provider on each injectMembers call or directly through the static setter.
 */
package tv.gatsby.app.ui.main.feed.post;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.gatsby.app.utils.SimplePreferences;

public final class PostAdapter_MembersInjector implements MembersInjector<PostAdapter> {
  private final Provider<SimplePreferences> simplePreferencesProvider;

  public PostAdapter_MembersInjector(Provider<SimplePreferences> simplePreferencesProvider) {
    this.simplePreferencesProvider = simplePreferencesProvider;
  }

  public static MembersInjector<PostAdapter> create(
      Provider<SimplePreferences> simplePreferencesProvider) {
    return new PostAdapter_MembersInjector(simplePreferencesProvider);
  }

  @Override
  public void injectMembers(PostAdapter instance) {
    injectSimplePreferences(instance, simplePreferencesProvider.get());
  }

  /**
   * Writes the field directly, with no null check. The field must be at least package-visible for
   * this assignment to compile.
   */
  public static void injectSimplePreferences(PostAdapter instance,
      SimplePreferences simplePreferences) {
    instance.simplePreferences = simplePreferences;
  }
}
