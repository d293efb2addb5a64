package com.norvonor.sport.ui.pages.bet

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ComboBetDialogObserver(val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    /**
     * Equality and hash follow the wrapped function, so two wrappers around one lambda match, e.g.
     * for removeObserver.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override val functionDelegate get() = function

    override fun onChanged(value: Any?) {
        function(value)
    }
}
