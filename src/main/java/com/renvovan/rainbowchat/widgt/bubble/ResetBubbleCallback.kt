/*
 * Handles the outcome of a request that clears the bubble setting. A failure, or a result other
 * than "true", only shows a toast. A "true" result stores id -1, level -1 and flag 0 through
 * PreferencesToolkits, runs onDone and then shows a success toast.
 */
package com.renvovan.rainbowchat.widgt.bubble

import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.renvovan.rainbowchat.R
import com.renvovan.rainbowchat.network.http.async.SubmitBubbleSettingRequest
import com.renvovan.rainbowchat.utils.Logger
import com.renvovan.rainbowchat.utils.PreferencesToolkits

/**
 * 重置气泡设置回调。
 */
class ResetBubbleCallback(private val context: Context, private  val onDone: Runnable): SubmitBubbleSettingRequest.OnAfterRequest {
    override fun onFailed() {
        Logger.verbose("SubmitBubbleSettingRequest", "onFailed")
        ToastUtils.showShort(R.string.sdk_t_0258)
    }

    override fun onSuccess(result: String) {
        Logger.verbose("SubmitBubbleSettingRequest", "onSuccess result = $result")
        if("true" == result) {
            // Unlike ApplyBubbleCallback, this needs no bubble state, since the stored values are
            // fixed.
            PreferencesToolkits.updateBubbleSettings(context, -1, -1, 0)
            onDone.run()
            ToastUtils.showShort(R.string.sdk_t_0256)
        }
        else {
            ToastUtils.showShort(R.string.sdk_t_0257)
        }
    }
}
