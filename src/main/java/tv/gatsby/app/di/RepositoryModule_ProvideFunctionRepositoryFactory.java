/*
 * Builds a FunctionRepository from a Gson instance and a SimplePreferences, both taken from
 * Providers when get() runs. They are passed unchanged to
 * RepositoryModule.provideFunctionRepository, and the result is null-checked. SimplePreferences is
 * also an input to the user repository factory, so both repositories may see the same preferences
 * if that binding yields one instance.
 */
package tv.gatsby.app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.gatsby.app.repository.FunctionRepository;
import tv.gatsby.app.utils.SimplePreferences;

public final class RepositoryModule_ProvideFunctionRepositoryFactory implements Factory<FunctionRepository> {
  private final RepositoryModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<SimplePreferences> preferencesProvider;

  public RepositoryModule_ProvideFunctionRepositoryFactory(RepositoryModule module,
      Provider<Gson> gsonProvider, Provider<SimplePreferences> preferencesProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public FunctionRepository get() {
    // Gson is resolved before SimplePreferences because arguments are evaluated left to right.
    // Both providers are called again on every get().
    return provideFunctionRepository(module, gsonProvider.get(), preferencesProvider.get());
  }

  public static RepositoryModule_ProvideFunctionRepositoryFactory create(RepositoryModule module,
      Provider<Gson> gsonProvider, Provider<SimplePreferences> preferencesProvider) {
    return new RepositoryModule_ProvideFunctionRepositoryFactory(module, gsonProvider, preferencesProvider);
  }

  /**
   * Lets callers pass Gson and preferences directly without providers. A null return from the
   * module throws instead of returning.
   */
  public static FunctionRepository provideFunctionRepository(RepositoryModule instance, Gson gson,
      SimplePreferences preferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideFunctionRepository(gson, preferences));
  }
}
