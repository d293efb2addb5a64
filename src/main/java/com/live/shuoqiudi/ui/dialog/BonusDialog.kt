/*
 * Shows a bonus dialog whose submit button leads, through chained callbacks, to a chat screen with
 * the customer-service account. On submit, a visitor login runs first when there is no local IM
 * user or the visitor login has expired; both paths then call SdkNavigator.initData and
 * showBonusNotice. That notice shows a toast, requests the private-chat uid, refreshes the friend
 * list, and only in that last callback starts the chat activity. The top-level helpers skip
 * finishing or destroyed activities and move show() onto the UI thread.
 */
package com.live.shuoqiudi.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout

import com.selsatec.android.widget.WidgetUtils
import com.live.shuoqiudi.CoreApplicationLike
import com.live.shuoqiudi.R
import com.live.shuoqiudi.http.async.PrivateChatHelper
import com.live.shuoqiudi.utils.ClickDebounce
import com.renvovan.rainbowchat.m.YYIMManager
import com.renvovan.rainbowchat.utils.IntentFactory
import com.renvovan.rainbowchat.utils.sdk.SdkNavigator

import java.util.Observable
import java.util.Observer

import kotlin.jvm.JvmStatic

object BonusDialog {
    @JvmStatic
    fun showBonusDialog(activity: Activity) {
        // Returns quietly for a finishing or destroyed activity, so no dialog is built for it.
        if (!isActivityAlive(activity)) return

        val dialog = Dialog(activity)
        dialog.setContentView(R.layout.dialog_bonus)
        // The transparent window background lets the layout's own shape show, and the width is
        // stretched to match the screen.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.findViewById<LinearLayout>(R.id.ll_btn_submit)?.setOnClickListener {
            onSubmitClick(activity, dialog, it)
        }
        dialog.findViewById<ImageButton>(R.id.btn_close)?.setOnClickListener {
            onCloseClick(dialog, it)
        }

        showDialogSafely(activity, dialog)
    }

    private fun onSubmitClick(activity: Activity,dialog: Dialog,view: View){
        // Taps inside the debounce window are ignored, so one press starts only one login or chat
        // chain.
        if (ClickDebounce.isRapidClick())
            return

        if (YYIMManager.getImClientManager().getLocalUserInfo() == null || PrivateChatHelper.isVisitorLoginExpired()) {
            PrivateChatHelper.visitorAutoLogin(activity, Observer { observable, data ->
                onSubmitLoginSuccess(activity, observable, data)
            })
        } else {
            //静默登录成功
            SdkNavigator.initData(activity)
            showBonusNotice(activity)
        }
        // The dialog closes right away on both paths; the rest of the flow runs from callbacks
        // after it is gone.
        dialog.dismiss()
    }

    private fun onSubmitLoginSuccess(activity: Activity,observable: Observable?,data:Any?){
        SdkNavigator.initData(activity)
        showBonusNotice(activity)
    }

    private fun onCloseClick(dialog: Dialog,view: View){
        dialog.dismiss()

    }

    fun showBonusNotice(activity: Activity) {
        val app = CoreApplicationLike.getApplicationLike()
        WidgetUtils.showToast(activity,app.getString(R.string.app_i18n_0299), WidgetUtils.ToastType.INFO)
        PrivateChatHelper.requestPrivateChatUid(activity, Observer { observable, data ->
            waitForChatLogin(activity, observable, data)
        })
    }

    private fun waitForChatLogin(activity: Activity, observable: Observable?, data: Any?) {
        PrivateChatHelper.updateFriendList(activity, Observer { o, value ->
            startChatActivity(activity, o, value)
        })
    }

    /**
     * The chat opens with the customer-service uid that the IM client manager holds at this
     * moment, after the friend-list update has reported back.
     */
    private fun startChatActivity(activity: Activity, o: Observable?, value: Any?) {
        activity.startActivity(
            IntentFactory.buildFriendChattingIntentWithVoice(
                activity, YYIMManager.getImClientManager().getCurrentCustomerServiceUid(), true, System.currentTimeMillis()
            )
        )
    }
}


fun isActivityAlive(activity: Activity): Boolean {
    return !activity.isFinishing && !activity.isDestroyed
}

fun showDialogSafely(activity: Activity, dialog: Dialog) {
    if (!isActivityAlive(activity)) return

    // Shows directly when already on the main thread; otherwise it posts to the UI thread and
    // checks liveness again, because the activity may finish before the posted task runs.
    if (Looper.getMainLooper() == Looper.myLooper()) {
        dialog.show()
    } else {
        activity.runOnUiThread {
            if (isActivityAlive(activity)) {
                dialog.show()
            }
        }
    }
}
