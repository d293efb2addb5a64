/*
 * Executor that posts each runnable to a Handler on the main looper, using one shared instance, so
 * tasks run later on the main thread in posting order.
 */
package com.calnevex.compose.base.utils

import android.os.Handler
import android.os.Looper

import java.util.concurrent.Executor

import kotlin.jvm.JvmStatic

class MainThreadExecutor private constructor() : Executor {

	private val mainHandler = Handler(Looper.getMainLooper())

	override fun execute(runnable: Runnable) {
		mainHandler.post(runnable)
	}

	companion object {
		private val INSTANCE = MainThreadExecutor()

		@JvmStatic
		fun getInstance(): MainThreadExecutor = INSTANCE
	}
}
