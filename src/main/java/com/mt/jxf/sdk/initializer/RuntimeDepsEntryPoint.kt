/*
 * Exposes the router, service locator and Gson held in the Hilt singleton component to code
 * outside injection; SdkRuntimeEnsure passes these three into QYApp.
 */
package com.mt.jxf.sdk.initializer

import com.norvonor.runtime.components.network.QYServiceLocator
import com.norvonor.runtime.components.router.AppRouter
import com.google.gson.Gson
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface RuntimeDepsEntryPoint {
    fun appRouter(): AppRouter
    fun qyServiceLocator(): QYServiceLocator
    fun qyGson(): Gson
}
