/*
 * Dagger factory for SimplePreferences that, on each get(), resolves a Context from
 * contextProvider and passes it to the module's provideSimplePreferences. Nothing is cached
 * between calls, so every get() asks the module again. A null result makes
 * checkNotNullFromProvides throw NullPointerException.
 */
package tv.gatsby.app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.gatsby.app.utils.SimplePreferences;

public final class AppModule_ProvideSimplePreferencesFactory implements Factory<SimplePreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideSimplePreferencesFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SimplePreferences get() {
    // The Context is taken from its provider at call time, not when the factory is built.
    return provideSimplePreferences(module, contextProvider.get());
  }

  public static AppModule_ProvideSimplePreferencesFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideSimplePreferencesFactory(module, contextProvider);
  }

  public static SimplePreferences provideSimplePreferences(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSimplePreferences(context));
  }
}
