/*
 * Wraps two UI actions: copying text to the system clipboard and then showing a success toast, and
 * opening a string as a URI in whatever activity handles ACTION_VIEW.
 */
package com.norvonor.runtime.utils

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.norvonor.runtime.widget.toastalert.ToastAlertManager

object UiUtils {

    /**
     * 复制文本内容
     * @param context Context Context
     * @param content String? 需要复制的内容
     */
    @JvmStatic
    fun copyText(context: Context, content: String?) {
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
            ClipData.newPlainText(null, content)
        )
        ToastAlertManager.showSuccess("复制成功")
    }

    /**
     * 打开浏览器的方式访问一条链接地址
     */
    @JvmStatic
    fun openLink(context: Context, content: String?){
        if (content == null) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(content))
        try {
            // When no installed app can handle the URI, the exception is swallowed, so the call
            // simply does nothing.
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }
}
