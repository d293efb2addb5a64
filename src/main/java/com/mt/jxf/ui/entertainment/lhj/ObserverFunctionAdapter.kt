/*
 * Wraps a Kotlin function as a lifecycle Observer, passing each changed value to it.
 */
package com.mt.jxf.ui.entertainment.lhj

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter<T>(private val function: Function1<T?, Unit>) : Observer<T>, kotlin.jvm.internal.FunctionAdapter {
    override fun onChanged(t: T) = function(t)
    /**
     * Two adapters are equal when they wrap the same function, and hashCode follows that same
     * delegate to stay consistent.
     */
    override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    override fun hashCode() = getFunctionDelegate().hashCode()
    override fun getFunctionDelegate(): kotlin.Function<*> = function
}
