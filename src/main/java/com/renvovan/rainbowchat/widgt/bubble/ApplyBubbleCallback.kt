/*
 * Handles the outcome of a request that applies the bubble held in bubbleState. A failure, or any
 * result other than "true", only shows a toast. A "true" result stores the bubble's id and
 * bobble_level with flag 1 through PreferencesToolkits, runs onDone and then shows a success
 * toast.
 */
package com.renvovan.rainbowchat.widgt.bubble

import android.content.Context
import androidx.compose.runtime.MutableState
import com.blankj.utilcode.util.ToastUtils
import com.renvovan.rainbowchat.R
import com.renvovan.rainbowchat.bean.Bubble
import com.renvovan.rainbowchat.network.http.async.SubmitBubbleSettingRequest
import com.renvovan.rainbowchat.utils.Logger
import com.renvovan.rainbowchat.utils.PreferencesToolkits

/**
 * 启用气泡设置回调。
 */
class ApplyBubbleCallback(private val context: Context, private  val onDone: Runnable, private val bubbleState: MutableState<Bubble?>): SubmitBubbleSettingRequest.OnAfterRequest {
    override fun onFailed() {
        Logger.verbose("SubmitBubbleSettingRequest", "onFailed")
        ToastUtils.showShort(R.string.sdk_t_0258)
    }

    override fun onSuccess(result: String) {
        Logger.verbose("SubmitBubbleSettingRequest", "onSuccess result = $result")
        // The match is exact and case-sensitive, so "True" or "1" fall to the else branch.
        if("true" == result) {
            PreferencesToolkits.updateBubbleSettings(context, bubbleState.value!!.id, bubbleState.value!!.bobble_level, 1)
            onDone.run()
            ToastUtils.showShort(R.string.sdk_t_0259)
        }
        else {
            ToastUtils.showShort(R.string.sdk_t_0260)
        }
    }
}
