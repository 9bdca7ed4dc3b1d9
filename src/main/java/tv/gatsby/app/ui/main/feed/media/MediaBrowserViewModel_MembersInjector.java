/*
 * Sets the simplePreferences field of an existing MediaBrowserViewModel from a provider kept at
 * construction.
 */
package tv.gatsby.app.ui.main.feed.media;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.gatsby.app.utils.SimplePreferences;

public final class MediaBrowserViewModel_MembersInjector implements MembersInjector<MediaBrowserViewModel> {
  private final Provider<SimplePreferences> simplePreferencesProvider;

  public MediaBrowserViewModel_MembersInjector(
      Provider<SimplePreferences> simplePreferencesProvider) {
    this.simplePreferencesProvider = simplePreferencesProvider;
  }

  public static MembersInjector<MediaBrowserViewModel> create(
      Provider<SimplePreferences> simplePreferencesProvider) {
    return new MediaBrowserViewModel_MembersInjector(simplePreferencesProvider);
  }

  @Override
  public void injectMembers(MediaBrowserViewModel instance) {
    // get() is called on each injection, so a second call on the same view model replaces the
    // field with the provider's current result.
    injectSimplePreferences(instance, simplePreferencesProvider.get());
  }

  /**
   * Can be used without a provider when a value is already at hand. The value is stored without
   * any check.
   */
  public static void injectSimplePreferences(MediaBrowserViewModel instance,
      SimplePreferences simplePreferences) {
    instance.simplePreferences = simplePreferences;
  }
}
