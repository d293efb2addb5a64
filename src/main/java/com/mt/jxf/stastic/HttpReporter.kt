/*
 * Reports one HTTP request's code and timing to StatisticManager, and sends a second event when
 * the request took too long.
 */
package com.mt.jxf.stastic

import android.text.TextUtils
import com.welvarix.commonlibrary.utils.DeviceUtils

/**
 * HTTP上报器
 */
class HttpReporter(val url: String) {

    fun reportRequest(
        code: String,
        duration: Long,
        bodySize: Long,
    ) {
        // An empty code skips both events.
        if (TextUtils.isEmpty(code)) {
            return
        }
        val param = HashMap<String, Any>()
        param["url"] = url
        param["code"] = code
        param["duration"] = duration.toString()
        param["desc"] =
            "$code/$url/$duration/$bodySize/phone_model_${DeviceUtils.getModel()}_product_${DeviceUtils.getProduct()}"
        param["timeSpend"] = duration
        StatisticManager.getInstance().recordEvent("HttpRequest_Report", param)
        // The threshold is strictly greater than 10_000 ms, so a duration of exactly 10_000 sends
        // only the first event. Both events share the same param map.
        if (duration > 10_000) {
            StatisticManager.getInstance().recordEvent("Http_Error", param)
        }
    }

}
