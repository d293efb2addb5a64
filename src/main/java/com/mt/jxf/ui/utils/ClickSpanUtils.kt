/*
 * Provides shared ClickableSpan singletons for inline links: user agreement, privacy policy and a
 * supported-banks link. All three suppress underlining. Each span is one instance reused across
 * every text that attaches it, so per-view data must come from the clicked widget.
 */
package com.mt.jxf.ui.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.extension.android.getString
import com.mt.jxf.R

/**
 * 文案ClickSpan工具
 */
object ClickSpanUtils {

    /**
     * Opens the same /protocol/privacy route as privacyProtocolSpan; only the toolbarTitle string
     * differs.
     */
    val userProtocolSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            ARouter.getInstance()
                .build("/protocol/privacy")
                .withString("toolbarTitle", R.string.protocol_user.getString())
                .navigation()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }

    val privacyProtocolSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            ARouter.getInstance()
                .build("/protocol/privacy")
                .withString("toolbarTitle", R.string.protocol_privacy.getString())
                .navigation()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }

    /**
     * 支持的银行列表链接
     * 配合 view.setTag(R.id.tag_more_bank_url, actionUrl) 使用，可复用单例 Span
     */
    val bankUrlSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            // The URL comes from the clicked view's tag, so one span serves many views. Without a
            // String tag the click does nothing.
            val actionUrl = widget.getTag(R.id.tag_more_bank_url) as? String ?: return
            WebNavigator.openUrl(widget.context, "webview", actionUrl, R.string.support_bank_title.getString(), false)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Set after super, so this fixed colour replaces the default link colour.
            ds.color = 0xFF357EF2.toInt()
            ds.isUnderlineText = false
        }
    }
}
