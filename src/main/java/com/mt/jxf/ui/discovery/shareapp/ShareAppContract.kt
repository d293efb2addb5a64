/*
 * Pairs a view that renders a QR code with a presenter that supplies the app's share text and
 * download URL.
 */
package com.mt.jxf.ui.discovery.shareapp

import com.mt.jxf.ui.base.BaseView
import com.mt.jxf.ui.base.IPresenter

interface ShareAppContract {
    interface ShareAppView : BaseView {
        fun showQrCode(url: String?)
    }

    interface ShareAppPresenter : IPresenter<ShareAppView> {
        fun getShareText(): String?
        fun getAppDownloadUrl(): String?
    }
}
