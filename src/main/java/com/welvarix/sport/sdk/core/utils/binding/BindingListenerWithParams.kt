/*
 * Uses the same guarded-action pattern as BindingListener but passes a nullable argument to
 * execute; with the defaults, the check passes and the action does nothing.
 */
package com.welvarix.sport.sdk.core.utils.binding

import java.io.Serializable

class BindingListenerWithParams<T> @JvmOverloads constructor(
    private val checkAction: (() -> Boolean)? = { true },
    private val execute: ((params: T?) -> Unit)? = {}
) : Serializable {
    fun executeAction(params: T?) {
        if (checkAction == null) {
            execute?.invoke(params)
        } else {
            if (checkAction.invoke()) {
                execute?.invoke(params)
            }
        }
    }
}
