package com.welvarix.sport.sdk.core

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

/**
 * Process-wide scope for SDK background work that outlives any screen (cache clean-up, SSL error
 * reports, config loading). A failing job is logged and does not cancel the others.
 */
object AppScope : CoroutineScope {

    override val coroutineContext: CoroutineContext =
        SupervisorJob() + Dispatchers.IO + kotlinx.coroutines.CoroutineExceptionHandler { context, throwable ->
            Timber.e(throwable, "AppScope job ${context[CoroutineName]?.name} failed")
        }

    /** Starts [block] on the IO dispatcher under the job name [name]. */
    fun launchIO(name: String, block: suspend CoroutineScope.() -> Unit): Job =
        launch(CoroutineName(name), block = block)
}
