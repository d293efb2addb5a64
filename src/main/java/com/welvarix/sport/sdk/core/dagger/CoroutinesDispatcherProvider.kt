/*
 * Bundles four coroutine dispatchers for injection. The injected no-argument constructor maps both
 * computation and default to Dispatchers.Default.
 */
package com.welvarix.sport.sdk.core.dagger

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

data class CoroutinesDispatcherProvider(

    val main: CoroutineDispatcher,

    val computation: CoroutineDispatcher,

    val io: CoroutineDispatcher,

    val default: CoroutineDispatcher

) {
    @Inject
    constructor() : this(Dispatchers.Main, Dispatchers.Default, Dispatchers.IO, Dispatchers.Default)
}
