/*
 * Holds process-wide SDK flags behind plain setters and getters. isInitialized needs both a stored
 * context and the initialize flag, and isRunAsSdk needs that as well, so setRunAsSdk alone never
 * makes it return true.
 */
package com.mt.jxf.sdk.internal

import android.content.Context

/**
 * SDK 内部全局状态表。
 */
internal object SdkState {
    private var appContext: Context? = null
    private var initialized: Boolean = false
    private var runAsSdk: Boolean = false
    private var bootstrapReady: Boolean = false

    fun initialize(context: Context, initialize: Boolean) {
        appContext = context
        initialized = initialize
    }

    fun setBootstrapReady(value: Boolean) { bootstrapReady = value }
    fun setRunAsSdk(value: Boolean) { runAsSdk = value }

    fun isInitialized(): Boolean = appContext != null && initialized
    fun isRunAsSdk(): Boolean = runAsSdk && isInitialized()
    fun isBootstrapReady(): Boolean = bootstrapReady
}
