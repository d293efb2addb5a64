/*
 * Toast helpers for activities and contexts. A null message falls back to a default network-error
 * text, and the Context variant shows nothing when findActivity() returns null. The OnUi variants
 * launch in the caller's scope, so that scope's dispatcher decides the thread.
 */
package com.live.qiusubasdk.util

import android.app.Activity
import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun Activity.showToast(s: String) {
    Toast.makeText(this, s, Toast.LENGTH_LONG).show()
}

fun Context.showToast(s: String? = null) {
    findActivity()?.showToast(s ?: "网络错误")
}

fun Activity.showToastNetError(s: String? = null) {
    showToast(s ?: "网络错误")
}

fun Activity.showToastOnUi(scope: CoroutineScope, s: String) {
    scope.launch {
        showToast(s)
    }
}

fun Activity.showToastNetErrorOnUi(scope: CoroutineScope, s: String? = null) {
    scope.launch {
        showToastNetError(s)
    }
}

fun showToastFromContext(context: Context, s: String) {
    Toast.makeText(context, s, Toast.LENGTH_SHORT).show()
}
