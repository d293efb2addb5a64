/*
 * Wraps an action behind an optional guard: executeAction runs execute only when checkAction
 * returns true, or every time when checkAction is null.
 */
package com.welvarix.sport.sdk.core.utils.binding

import java.io.Serializable

class BindingListener @JvmOverloads constructor(
    private val checkAction: (() -> Boolean)? = { true },
    private val execute: (() -> Unit)? = {}
) : Serializable {
    fun executeAction() {
        if (checkAction == null) {
            execute?.invoke()
        } else {
            if (checkAction.invoke()) {
                execute?.invoke()
            }
        }
    }
}
