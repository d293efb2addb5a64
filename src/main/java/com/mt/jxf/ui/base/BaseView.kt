/*
 * Declares the callbacks a screen exposes: loading indicators, plain and error messages, refresh
 * and paging results, account-status, web-link, limit and tip views, in-app popups and permission
 * completion. Because it extends LifecycleOwner, every implementer must also supply a lifecycle
 * that observers can attach to.
 */
package com.mt.jxf.ui.base

import android.content.Context
import androidx.annotation.IdRes
import androidx.lifecycle.LifecycleOwner
import com.mt.jxf.core.net.entity.FtpTips
import com.mt.jxf.core.net.entity.LimitBean

interface BaseView : LifecycleOwner {
    /**
     * The Context is nullable, so callers must handle a null result.
     */
    fun getContext(): Context?

    /**
     * 显示加载动画
     */
    fun showLoading()

    /**
     * 显示点击投注后的加载动画
     */
    fun showBetLoading()

    /**
     * 隐藏加载动画
     */
    fun hideLoading()

    /**
     * 关闭页面
     */
    fun finishView()


    /**
     * 显示提示文字
     */
    fun showMessage(msgId: Int)

    /**
     * 显示提示文字
     */
    fun showMessage(msg: String?)

    /**
     * 显示提示文字
     */
    fun showErrorMsg(msg: String?)

    /**
     * 显示提示文字
     */
    fun showErrorMsg(msgId: Int)

    /**
     * 结束下拉刷新
     */
    fun stopRefresh()


    fun loadMoreFail()


    /**
     * 渲染分页类型数据
     */
    fun renderPagingData(isFirstPage: Boolean, hasMoreData: Boolean, data: List<Any>?)
    fun renderLoginTipView(message: String?, isAgentKickOffline : Boolean)

    fun renderAccountWasFrozenView(message: String?,jumpUrl: String?)

    fun renderAccountWasBannedView(message: String?)

    fun renderWebUrl(openType: String?, openUrl: String?, title: String?, isGame: Boolean)

    fun renderServerLimitView(statusCode: String?, limitBean: LimitBean?)

    fun renderFtpTips(ftpTips: FtpTips?, @IdRes tipsTextView: Int)

    /**
     * 应用框内弹窗
     * @param msg : 提示信息
     */
    fun showToastPop(toastType: Int, backgroundType: Int, msg: String?)

    /**
     * 获取权限后完成
     */
    fun onCompletePermission(eventId: Int)

    fun isVisible(): Boolean
    fun isHidden(): Boolean
}
