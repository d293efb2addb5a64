/*
 * Loads share data from AppRepository in onInit, caches the response, and passes its download URL
 * to the view's showQrCode. The fragment later reads the cached text and URL through the getters,
 * which return null until a response arrives.
 */
package com.mt.jxf.ui.discovery.shareapp

import com.mt.jxf.R
import com.mt.jxf.core.net.transformer.SchedulersTransformer
import com.mt.jxf.data.model.app.AppDataSource
import com.mt.jxf.data.model.app.AppRepository
import com.mt.jxf.data.model.app.entity.ShareAppResponse
import com.mt.jxf.ui.base.BasePresenter
import com.mt.jxf.ui.base.BaseSubscriber
import com.mt.jxf.ui.utils.UiUtils

class ShareAppPresenterImpl : BasePresenter<ShareAppContract.ShareAppView>(), ShareAppContract.ShareAppPresenter {
    private var response: ShareAppResponse? = null
    private val dataSource: AppDataSource = AppRepository.getInstance()
    override fun onInit() {
        super.onInit()
        dataSource.getShareAppData()
            .compose(SchedulersTransformer())
            .`as`(bindToLifecycle())
            .subscribe(object : BaseSubscriber<ShareAppResponse>(view) {
                override fun onNext(response: ShareAppResponse) {
                    super.onNext(response)
                    // Caching the response here feeds both getters, and a later onNext would
                    // replace it.
                    this@ShareAppPresenterImpl.response = response

                    this@ShareAppPresenterImpl.view!!.showQrCode(
                        this@ShareAppPresenterImpl.response!!.appDownloadUrl
                    )

                }
            })
    }

    /**
     * Joins the text and the URL with the new_line string resource. For example, text T, separator
     * N and URL U give TNU, and the result is null before any response.
     */
    override fun getShareText(): String? {
        return if (response == null) null else response!!.appDownloadText + UiUtils.getStringById(
            R.string.new_line
        ) + response!!.appDownloadUrl
    }

    override fun getAppDownloadUrl(): String? {
        return if (response == null) {
            null
        } else {
            response!!.appDownloadUrl
        }
    }
}
