/*
 * Shared helpers for the app context, a background thread, main-thread dispatch, status bar height
 * and toasts. getAppContext throws if App.context has not been set, so App.context must be
 * assigned before any helper that needs it is used.
 */
package com.renvovan.rainbowchat.media.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal fun getAppContext(): Context {
    return App.context!!
}

internal const val retryCount = 5

/**
 * One lazily created thread, so background blocks run one at a time in submission order.
 */
private val executor: Lazy<ExecutorService> = lazy { Executors.newSingleThreadExecutor()!! }

internal fun getExecutor() = executor.value

/**
 * 判断当前线程是否为主线程
 */
private fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

/**
 * 在主线程中执行代码
 * @param block
 */
internal fun runOnUiThread(block: () -> Unit) {
    // On the main thread the block runs synchronously; from any other thread it is posted and runs
    // later.
    if (isMainThread()) {
        block()
    } else {
        Handler(Looper.getMainLooper()).post {
            block()
        }
    }
}

/**
 * 在后台子线程中执行代码
 * @param block
 */
internal fun runInBackground(block: () -> Unit) {
    getExecutor().execute {
        block()
    }
}

@SuppressLint("DiscouragedApi", "InternalInsetResource")
internal fun getStatusBarHeight(): Int {
    val id = getAppContext().resources.getIdentifier("status_bar_height", "dimen", "android")
    // A missing resource gives id 0, so the height falls back to 0.
    return if (id > 0) {
        getAppContext().resources.getDimensionPixelSize(id)
    } else {
        0
    }
}

internal fun showToast(message: String?) {
    // Null or empty messages are ignored; the toast is shown on the main thread.
    if (message.isNullOrEmpty()) {
        return
    }
    runOnUiThread { Toast.makeText(getAppContext(), message, Toast.LENGTH_SHORT).show() }
}
