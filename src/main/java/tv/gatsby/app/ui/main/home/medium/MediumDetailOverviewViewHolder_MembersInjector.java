/*
 * Supplies the simplePreferences field of a MediumDetailOverviewViewHolder from a Provider,
 * resolving it only when injectMembers is called on a holder that already exists.
 */
package tv.gatsby.app.ui.main.home.medium;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.gatsby.app.utils.SimplePreferences;

public final class MediumDetailOverviewViewHolder_MembersInjector implements MembersInjector<MediumDetailOverviewViewHolder> {
  private final Provider<SimplePreferences> simplePreferencesProvider;

  public MediumDetailOverviewViewHolder_MembersInjector(
      Provider<SimplePreferences> simplePreferencesProvider) {
    this.simplePreferencesProvider = simplePreferencesProvider;
  }

  public static MembersInjector<MediumDetailOverviewViewHolder> create(
      Provider<SimplePreferences> simplePreferencesProvider) {
    return new MediumDetailOverviewViewHolder_MembersInjector(simplePreferencesProvider);
  }

  @Override
  public void injectMembers(MediumDetailOverviewViewHolder instance) {
    // Each call fetches a fresh result from get() and overwrites the field, so injecting the same
    // holder twice replaces the earlier value.
    injectSimplePreferences(instance, simplePreferencesProvider.get());
  }

  public static void injectSimplePreferences(MediumDetailOverviewViewHolder instance,
      SimplePreferences simplePreferences) {
    instance.simplePreferences = simplePreferences;
  }
}
