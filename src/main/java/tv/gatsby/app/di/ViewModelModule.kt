/*
 * Wraps Dagger's map of view model providers in one singleton ViewModelFactory;
 * @JvmSuppressWildcards keeps Provider<ViewModel> matching Dagger's generated map type.
 */
package tv.gatsby.app.di

import androidx.lifecycle.ViewModel
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import javax.inject.Singleton

@Module
class ViewModelModule {
    @Provides @Singleton
    fun viewModelFactory(providerMap: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): ViewModelFactory {
        return ViewModelFactory(providerMap)
    }
}
