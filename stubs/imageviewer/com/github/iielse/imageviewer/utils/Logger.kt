// Stand-in for the ImageViewer library (com.github.iielse.imageviewer, not served by any
// registry): only what its callers use; messages go to android.util.Log.
package com.github.iielse.imageviewer.utils

import android.util.Log

object Logger {
    @JvmStatic
    fun log(tag: String, msg: String) {
        Log.i(tag, msg)
    }
}
