/*
 * Wraps a no-argument Boolean lambda as an OnNavigateUpListener, forwarding onNavigateUp to it and
 * exposing it through FunctionAdapter so that equality compares delegates.
 */
package androidx.navigation.ui

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class NavigateUpListenerFromFunction2(private val function: () -> Boolean) :
    AppBarConfiguration.OnNavigateUpListener, FunctionAdapter {
    override fun onNavigateUp(): Boolean {
        return function.invoke()
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return (
            other is AppBarConfiguration.OnNavigateUpListener &&
                other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
            )
    }

    /**
     * Hashes the delegate to stay consistent with equals, so equal listeners share a hash code in
     * sets and maps.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
