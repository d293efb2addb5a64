/*
 * Adapts a plain function into a LiveData Observer that passes every value straight to it.
 */
package com.norvonor.sport.ui.pages.detail

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LifecycleObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

        override fun getFunctionDelegate(): Function<*> = function

        /**
         * Matches any Observer that is also a FunctionAdapter with an equal delegate, so adapters
         * around one function instance are interchangeable.
         */
        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter &&
                    getFunctionDelegate() == other.getFunctionDelegate()
        }

        override fun hashCode(): Int {
            return getFunctionDelegate().hashCode()
        }

        override fun onChanged(value: T) {
            function(value)
        }
    }
