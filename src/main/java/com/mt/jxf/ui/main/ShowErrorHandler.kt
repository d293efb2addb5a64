/*
 * Error callback for network requests that toasts the exception's message. It does nothing when
 * the exception or its message is null.
 */
package com.mt.jxf.ui.main

import com.welvarix.sport.sdk.core.network.exception.SdkException

internal class ShowErrorHandler(private val model: MainViewModel) : (SdkException?) -> Unit {
    override fun invoke(it: SdkException?) {
        showError(it)
    }
    private fun showError(it: SdkException?) {
        it?.message?.let { model.toast(it) }
    }
}
