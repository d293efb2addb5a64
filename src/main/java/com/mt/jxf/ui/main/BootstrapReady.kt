/*
 * Marks bootstrap ready by setting the SDK flag first, then publishing Ready on the model.
 */
package com.mt.jxf.ui.main

import com.mt.jxf.sdk.internal.SdkState

internal class BootstrapReady(private val model: MainViewModel) {
    fun run() {
        SdkState.setBootstrapReady(true)
        model._bootstrapState.value = MainViewModel.BootstrapState.Ready
    }
}
