/*
 * Hilt entry point into the singleton component that hands out the App and QYApp bindings to code
 * outside injection.
 */
package com.mt.jxf.sdk.initializer

import com.norvonor.runtime.QYApp
import com.welvarix.sport.sdk.core.App
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** 从 Hilt 取 App 和 QYApp */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface SportAppEntryPoint {
    fun sportApp(): App
    fun qyApp(): QYApp
}
