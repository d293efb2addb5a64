package com.mt.jxf.ui.utils

import android.app.Activity
import android.content.Intent

/**
 * Shares through the system share sheet.
 */
object SystemShareUtils {

    /** Offers [text] to the apps that take plain text; nothing happens without an activity or text. */
    fun shareText(activity: Activity?, text: String?) {
        if (activity == null || text.isNullOrEmpty()) return
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        activity.startActivity(Intent.createChooser(send, null))
    }
}
