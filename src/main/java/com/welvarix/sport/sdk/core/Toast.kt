package com.welvarix.sport.sdk.core

import android.os.Handler
import android.os.Looper
import android.widget.Toast

/** Shows [message] as a short toast on the main thread; null or blank text shows nothing. */
fun toast(message: CharSequence?) {
    if (message.isNullOrBlank()) return
    val show = { Toast.makeText(App.context, message, Toast.LENGTH_SHORT).show() }
    if (Looper.myLooper() == Looper.getMainLooper()) show() else Handler(Looper.getMainLooper()).post(show)
}

/** Shows this text as a short toast (see [toast]). */
@JvmName("toastText")
fun CharSequence?.toast() = toast(this)
