/*
 * Wraps a click action with a guard lambda; executeAction runs the action only when the guard
 * returns true.
 */
package com.norvonor.runtime.extension.android

class BindingListener {
    private var execute: (() -> Unit)? = {}
    private var checkAction: (() -> Boolean)? = { true }

    /**
     * One-argument calls resolve here, leaving checkAction at its always-true initial value.
     */
    constructor(execute: () -> Unit) {
        this.execute = execute
    }

    constructor(execute: () -> Unit, checkAction: () -> Boolean = { false }) {
        this.execute = execute
        this.checkAction = checkAction
    }

    /**執行點擊事件，若checkAction 不為null，須檢查所有In Parameters 皆符合條件，才會執行點擊事件*/
    fun executeAction() {
        if (checkAction == null) {
            execute?.invoke()
        } else {
            checkAction?.let {
                if (it.invoke()) {
                    execute?.invoke()
                }
            }
        }
    }
}
