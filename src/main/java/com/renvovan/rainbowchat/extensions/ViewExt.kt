/*
 * Exposes the View.breathAndHide extension as a static method so Java callers get the same
 * defaults.
 */
package com.renvovan.rainbowchat.extensions

import android.view.View

import kotlin.jvm.JvmStatic

object ViewExt {
    /**
     * 呼吸并隐藏
     */
    @JvmStatic
    fun breathAndHide(view: View, duration: Long = 1000L, repeatCount: Int = 3) {
        view.breathAndHide(duration, repeatCount)
    }
}
