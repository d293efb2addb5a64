/*
 * Passes the error's message, which may be null, to the model's toast.
 */
package com.mt.jxf.ui.main

internal class ToastOnError(private val model: MainViewModel) {
    fun onError(e: Throwable) {
        model.toast(e.message)
    }
}
