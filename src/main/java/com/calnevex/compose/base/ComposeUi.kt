/*
 * Holds the process Application so code without its own Context can get one. init sets it once,
 * and getContext reads it, falling back to a reflected provider lookup and returning null if both
 * fail.
 */
package com.calnevex.compose.base

import android.app.Application
import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import io.sentry.android.core.SentryLogcatAdapter

import java.util.concurrent.atomic.AtomicReference

@StabilityInferred(parameters = 0)
@Suppress("PrivateApi")
object ComposeUi {
    private val application: AtomicReference<Application?> = AtomicReference(null)

    @JvmStatic
    fun init(application: Application) {
        // compareAndSet keeps only the first Application passed, so later calls are ignored.
        this.application.compareAndSet(null, application)
    }

    @JvmStatic
    fun getContext(): Context? {
        application.get()?.let { return it }
        // Fall back to the context captured by the base content provider
        return runCatching {
            // Reflection calls a static no-argument context() method; a missing class or method,
            // or a null result failing the cast, logs the warning below and returns null.
            Class.forName("com.calnevex.compose.base.provider.BaseContentProvider")
                .getMethod("context")
                .invoke(null) as Context
        }.mapCatching { it.applicationContext }
            .onFailure {
                SentryLogcatAdapter.w(
                    "ComposeUi",
                    "ComposeUi is not initialized. Call ComposeUi.init(application) in your Application.onCreate()."
                )
            }
            .getOrNull()
    }

    /**
     * This is false whenever init never ran, even if getContext succeeds through the fallback.
     */
    @JvmStatic
    fun isInitialized(): Boolean = application.get() != null
}
