/*
 * Generic form of the guarded click wrapper: executeAction passes its argument to the action only
 * when the parameterless guard returns true.
 */
package com.norvonor.runtime.extension.android

class BindingListenerWithParams<T> {
    private var execute: ((T) -> Unit)? = {}
    private var checkAction: (() -> Boolean)? = { true }

    constructor(execute: (T) -> Unit) {
        this.execute = execute
    }

    /**
     * With checkAction omitted, the default guard returns true, so the action runs on every call.
     */
    constructor(execute: (T) -> Unit, checkAction: () -> Boolean = { true }) {
        this.execute = execute
        this.checkAction = checkAction
    }

    /**執行點擊事件，若checkAction 不為null，須檢查所有In Parameters 皆符合條件，才會執行點擊事件*/
    fun executeAction(params: T) {
        if (checkAction == null) {
            execute?.invoke(params)
        } else {
            checkAction?.let {
                if (it.invoke()) {
                    execute?.invoke(params)
                }
            }
        }
    }
}
