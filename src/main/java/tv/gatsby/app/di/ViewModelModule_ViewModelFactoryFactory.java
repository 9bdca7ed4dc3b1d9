/*
 * Builds a ViewModelFactory from a map of ViewModel classes to Providers, passing the map to
 * ViewModelModule.viewModelFactory and rejecting a null result. The map holds Providers rather
 * than ViewModel instances, so no ViewModel is built while the factory is being created.
 */
package tv.gatsby.app.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelModule_ViewModelFactoryFactory implements Factory<ViewModelFactory> {
  private final ViewModelModule module;

  /**
   * The map is itself behind a Provider, so it is fetched only when get() runs, not when this
   * object is built.
   */
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providerMapProvider;

  public ViewModelModule_ViewModelFactoryFactory(ViewModelModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providerMapProvider) {
    this.module = module;
    this.providerMapProvider = providerMapProvider;
  }

  @Override
  public ViewModelFactory get() {
    // A new map is requested on each call, and the module receives it unchanged.
    return viewModelFactory(module, providerMapProvider.get());
  }

  public static ViewModelModule_ViewModelFactoryFactory create(ViewModelModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providerMapProvider) {
    return new ViewModelModule_ViewModelFactoryFactory(module, providerMapProvider);
  }

  public static ViewModelFactory viewModelFactory(ViewModelModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> providerMap) {
    // A null from the module throws instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.viewModelFactory(providerMap));
  }
}
