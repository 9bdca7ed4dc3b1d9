/*
 * Adapts a no-argument Boolean lambda into an OnNavigateUpListener whose onNavigateUp returns the
 * lambda's result, while equality and hashing follow the wrapped lambda rather than the wrapper.
 */
package androidx.navigation.ui

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class NavigateUpListenerFromFunction(
    private val function: () -> Boolean
) : AppBarConfiguration.OnNavigateUpListener,
    FunctionAdapter {
    override fun onNavigateUp(): Boolean {
        return function.invoke()
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Any listener that is also a FunctionAdapter over an equal delegate counts as equal, so
        // two wrappers of one lambda match.
        return other is AppBarConfiguration.OnNavigateUpListener &&
            other is FunctionAdapter &&
            functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
