/*
 * Builds an event parameter map with the time elapsed since this reporter was created and sends it
 * to StatisticManager under the reporter's type.
 */
package com.mt.jxf.stastic

import com.welvarix.commonlibrary.utils.DeviceUtils

/**
 * 事件统计器
 */
class EventReporter(val type: String) {

    var duration = 0L
        private set
    /**
     * Set once at construction, so every send measures time from creation, not from the previous
     * send.
     */
    private val startTime = System.currentTimeMillis()

    fun reportEvent(
        code: String,
        msg: String?,
    ) {
        sendEvent(null, code, msg)
    }

    fun sendEvent(
        subType: String?,
        code: String,
        msg: String?,
    ) {
        duration = System.currentTimeMillis() - startTime
        val param = HashMap<String, Any>()
        param["duration_str"] = duration.toString()
        param["code_str"] = code
        msg?.let {
            param["msg"] = msg
        }
        subType?.let {
            param["type_str"] = subType
        }
        // A null subType or msg shows up as the text null. For example, code 200 sent after 35 ms
        // with neither gives 200/35/null/null/phone_model_...
        param["desc_str"] =
            "$code/$duration/$subType/$msg/phone_model_${DeviceUtils.getModel()}_product_${DeviceUtils.getProduct()}"
        StatisticManager.getInstance().recordEvent(type, param)
    }

}
