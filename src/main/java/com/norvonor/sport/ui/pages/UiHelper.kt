/*
 * Counts, per page and per request URL, how often a failed request has been retried or shown a
 * toast, and decides whether to retry. The counters sit in companion-object maps shared by every
 * implementer. The value returned by countRetryTimes fits the errorRetryTimes check of
 * retryIfNeeded, and clearRetryCounts resets the page's retry counters.
 */
package com.norvonor.sport.ui.pages

import android.text.TextUtils
import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.runtime.extension.android.getString
import com.norvonor.runtime.widget.toastalert.ToastAlertManager
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.welvarix.sport.sdk.core.network.exception.SdkException

/**
 * UI 工具类
 */
interface UiHelper {
    // 当前页面的标识，用作计数表的键
    val pageKey: String

    /**
     * Both maps are static and keyed first by pageKey, then by request URL without its query
     * string, so implementers with equal pageKey share counters.
     */
    companion object {
        // 最大连续重试上限
        const val MAX_CONSECUTIVE_RETRIES = 7

        // 默认重试上限
        const val DEFAULT_RETRY_TIMES = 5

        // 最大Toast显示次数
        const val MAX_TOAST_TIMES = 15

        // 默认Toast显示上限 正常请求只显示一次
        const val DEFAULT_TOAST_TIMES = 1

        const val MIN_RETRY_TIMES = 2

        // 请求重试的次数统计
        val retryCounts: HashMap<String, HashMap<String, Int>> = HashMap()

        // 显示Toast的次数统计
        val toastCounts: HashMap<String, HashMap<String, Int>> = HashMap()
    }

    /**
     * handler 管理器
     */
    val handler: WeakHandler?

    /**
     * 处理基础异常，如果基础异常处理了，返回true，外部不用处理
     */
    fun handleCommonError(e: SdkException): Boolean {
        // Code "1005" and JSON parse failures count as handled. The warning toast appears only for
        // the order-list URL, and other JSON failures get no message here.
        val isHandleByBase = if (e.code == "1005") {
            true
        } else if (e.message?.contains("JSON at line") == true) {
            if (!e.requestUrl.isNullOrEmpty() && e.requestUrl!!.contains("betRecord/getOrderListPB")) {
                ToastAlertManager.showWarn("老板, 这会访问的人数太多了, 服务器撑不住了，请过一会儿再试试吧~")
            }
            true
        } else {
            false
        }
        return isHandleByBase
    }

    /**
     * 清理记录的请求次数
     */
    fun clearRetryCounts() {
        // Only this page's retry counters are cleared; toast counts stay.
        retryCounts[pageKey]?.clear()
    }

    /**
     * 统计Toast显示次数,超过最大限制返回-1，否则返回0
     * @param e SDKException
     * @param times 最大显示次数 默认1次
     * @return 超过最大限制返回-1，否则返回0
     */
    fun countReachingTheMaximumLimitedToastTimes(e: SdkException, times: Int = DEFAULT_TOAST_TIMES): Int {
        // Dropping the query string lets one endpoint with different parameters share a counter; a
        // missing URL falls back to pageKey.
        val errUrl = if (TextUtils.isEmpty(e.requestUrl)) pageKey else e.requestUrl!!.substringBeforeLast("?")
        val countMap = toastCounts[pageKey] ?: hashMapOf()
        // Counts start at 1. With times = 1, the first call stores 2 and returns 0, and the second
        // sees 2 > 1 and returns -1, so "times" toasts are allowed.
        val endCount = countMap[errUrl] ?: DEFAULT_TOAST_TIMES
        return if (endCount <= times) {
            countMap[errUrl] = endCount + 1
            toastCounts[pageKey] = countMap
            0
        } else {
            -1
        }
    }

    /**
     * 统计无效网络请求次数,最大是maxRetryTimes
     * @param e SDKException
     * @param maxRetryTimes 最大请求次数 默认5次
     * @return endCount 请求次数
     */
    fun countRetryTimes(e: SdkException, maxRetryTimes: Int = DEFAULT_RETRY_TIMES): Int {
        val errUrl = if (TextUtils.isEmpty(e.requestUrl)) pageKey else e.requestUrl!!.substringBeforeLast("?")
        val countMap = retryCounts[pageKey] ?: hashMapOf()
        // With maxRetryTimes 5, calls return 2, 3, 4, 5, 6, then 6 on every later call, since the
        // counter stops growing.
        val endCount = countMap[errUrl] ?: 1
        return if (endCount <= maxRetryTimes) {
            countMap[errUrl] = endCount + 1
            retryCounts[pageKey] = countMap
            endCount + 1
        } else {
            endCount
        }
    }

    /**
     * 是否早盘或综合玩法
     */
    fun isEarlyOrComboMarket(): Boolean = run {
        // A current platform must exist before the market type name is compared with the localized
        // early and combo strings.
        DataManager.hasCurrentPlatform()
                && (DataManager.getOrCreate().marketTypeName == getString(R.string.text_market_type_early)
                || DataManager.getOrCreate().marketTypeName == getString(R.string.text_market_type_combo))
    }

    /**
     * 重试
     */
    fun retryIfNeeded(errorRetryTimes: Int,
                      condition: Boolean = true,
                      delay: Long = 0L,
                      delayAction: (() -> Unit)? = null,
                      action: (() -> Unit)? = null
    ): Boolean {
        // The limit is always DEFAULT_RETRY_TIMES, whatever maxRetryTimes was counted with; with
        // countRetryTimes defaults, values 2 to 5 pass and 6 stops.
        if (errorRetryTimes <= DEFAULT_RETRY_TIMES && condition) {
            if (delayAction != null) {
                // Skipped when handler is null, while action below runs at once.
                handler?.postDelayed({ delayAction.invoke() }, delay)
            }
            action?.invoke()
            return true
        }
        return false
    }

    /**
     * UiHelper扩展接口
     */
    interface BaseUiHelper : UiHelper {
        /**
         * 生命周期 - 释放
         */
        fun dispose()

        /**
         * 生命周期 - 清理
         */
        fun clear()

        /**
         * 生命周期 - 页面停止或关闭时释放轮询、回调等；默认无操作
         */
        fun onRelease() {}

        fun bind(host: Any)

        fun getErrorMessage(e: SdkException): String
    }
}
