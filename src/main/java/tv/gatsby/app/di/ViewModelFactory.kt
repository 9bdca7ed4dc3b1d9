/*
 * Creates each ViewModel from the Provider mapped to its exact class; a class without an entry
 * throws IllegalArgumentException.
 */
package tv.gatsby.app.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/**
 * Creates a ViewModel from the provider bound to its class.
 */
class ViewModelFactory(
    private val providerMap: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The lookup uses the exact requested class, so a subclass of a mapped ViewModel is not
        // found.
        val provider = providerMap[modelClass] ?: throw IllegalArgumentException("Unknown ViewModel class $modelClass")
        return provider.get() as T
    }
}
