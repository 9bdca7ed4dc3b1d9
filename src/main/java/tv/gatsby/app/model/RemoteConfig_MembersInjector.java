/*
 * Supplies a Gson instance to a RemoteConfig that already exists by writing its gson field
 * directly, so that field must stay visible within this package.
 */
package tv.gatsby.app.model;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class RemoteConfig_MembersInjector implements MembersInjector<RemoteConfig> {
  private final javax.inject.Provider<Gson> gsonProvider;

  public RemoteConfig_MembersInjector(javax.inject.Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<RemoteConfig> create(javax.inject.Provider<Gson> gsonProvider) {
    return new RemoteConfig_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(RemoteConfig instance) {
    // Calls the provider once per injection; whether repeated injections get the same Gson depends
    // on how the provider is bound.
    injectGson(instance, gsonProvider.get());
  }

  public static void injectGson(RemoteConfig instance, Gson gson) {
    instance.gson = gson;
  }
}
