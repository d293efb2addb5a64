/*
 * Adapts a Kotlin function to a LiveData Observer, and onChanged forwards each value to that
 * function.
 */
package com.live.shuoqiudi.ui.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 将函数包装为 LiveData 的 Observer
 */
internal class MainActivitySamObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(s: Any?) {
        function(s)
    }

    override fun equals(other: Any?): Boolean {
        // Two wrappers around the same function are equal, so a fresh wrapper matches an existing
        // one, for example when passed to removeObserver.
        return other is Observer<*> && other is FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
