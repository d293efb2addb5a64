/*
 * Holds a process-wide Context that other utilities read.
 */
package com.renvovan.rainbowchat.media.utils

import android.annotation.SuppressLint
import android.content.Context

@SuppressLint("StaticFieldLeak")
object App {

    var context: Context? = null
}
