@file:JvmName("EngineKt")

package com.norvonor.runtime

import android.annotation.SuppressLint
import android.content.Context

/**
 * Assigned in Engine.initialize. Reading it before that throws
 * UninitializedPropertyAccessException.
 */
@SuppressLint("StaticFieldLeak")
lateinit var app: Context

/**
 * The application context set by Engine.initialize.
 */
@JvmName("getAppContext")
fun getApp(): Context = app
