package com.live.qiusubasdk.util

import com.getui.gs.sdk.GsManager

import org.json.JSONException
import org.json.JSONObject

/**
 * Sends one JSON pair, button to action. If JSONException is thrown, the trace is printed and the
 * event is not sent.
 */
fun onEvent(event: String, button: String, action: String = "点击") {
    try {
        val data = JSONObject()
        data.put(button, action)
        GsManager.getInstance().onEvent(event, data)
    } catch (e: JSONException) {
        e.printStackTrace()
    }
}

/**
 * Same event, with the value (a category, label or video id) in place of the action.
 */
fun onEvent2(event: String, button: String, value: String) {
    onEvent(event, button, value)
}
