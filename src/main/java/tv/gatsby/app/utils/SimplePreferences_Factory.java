/*
 * Dagger factory that builds SimplePreferences from a Context and a CoroutineDispatcher, both held
 * as providers given once at construction. get() resolves the two providers and passes their
 * values to newInstance, which calls the constructor.
 */
package tv.gatsby.app.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SimplePreferences_Factory implements Factory<SimplePreferences> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SimplePreferences_Factory(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SimplePreferences get() {
    // Both providers are queried on every call and a new SimplePreferences is constructed each
    // time, so this factory caches nothing itself.
    return newInstance(contextProvider.get(), ioDispatcherProvider.get());
  }

  public static SimplePreferences_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SimplePreferences_Factory(contextProvider, ioDispatcherProvider);
  }

  /**
   * Static path for callers that already hold both dependencies and need no providers.
   */
  public static SimplePreferences newInstance(Context context,
      CoroutineDispatcher ioDispatcher) {
    return new SimplePreferences(context, ioDispatcher);
  }
}
