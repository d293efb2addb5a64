/*
 * Shows a non-focusable popup at the top of the screen with a private-chat message, slides it in,
 * and slides it out after a delay. Tapping it dismisses the window, clears the unread mark for
 * that customer-service uid and opens the chat. The popupWindow field is shared with the
 * companion's dismiss animation, which dismisses whatever window that field holds when the
 * animation ends.
 */
package com.live.shuoqiudi.ui.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import com.live.shuoqiudi.R
import com.renvovan.rainbowchat.utils.DisplayUtils
import com.live.shuoqiudi.utils.SystemUtils
import com.renvovan.rainbowchat.utils.IntentFactory
import com.renvovan.rainbowchat.utils.PreferencesToolkits

class PrivateChatPopup(private val context: Context) {
    /**
     * Replaced on every show call; the tap handler and the delayed dismiss both act on the current
     * value.
     */
    private var popupWindow: PopupWindow? = null

    fun show(
        rootView: View,
        customerServiceUid: String,
        nickname: String,
        avatarFileName: String,
        message: String,
    ) {
        val inflater = LayoutInflater.from(context)
        val popupView = inflater.inflate(R.layout.popup_private_chat, null)

        val tvMessage = popupView.findViewById<TextView>(R.id.tv_message)!!
        tvMessage.text = message
        popupView.findViewById<LinearLayout>(R.id.ll_popup)!!.setOnClickListener {
            popupWindow?.dismiss()
            PreferencesToolkits.clearPrivateUnread(context, customerServiceUid)
            context.startActivity(IntentFactory.buildFriendChattingIntent(context, customerServiceUid))
        }

        // Screen width minus a 14dp margin on each side; for example, 1080 px at density 3 gives
        // 1080 - 2 × 42 = 996 px.
        val width = context.resources.displayMetrics.widthPixels - 2 * DisplayUtils.dip2px(context, 14f)
        // Not focusable, so key input stays with the window underneath while the popup is up.
        popupWindow = PopupWindow(popupView, width.toInt(), WindowManager.LayoutParams.WRAP_CONTENT, false)
        popupWindow?.isOutsideTouchable = true
        popupWindow?.isFocusable = false
        popupWindow?.setBackgroundDrawable(null)

        popupWindow?.showAtLocation(rootView, Gravity.TOP, 0, 0)
        // Starts 300dp above its final place, then translationY animates back to 0 over 500 ms for
        // the slide-in.
        popupView.translationY = -SystemUtils.dp2px(context, 300f).toFloat()
        popupView.visibility = View.VISIBLE
        popupView.animate().setDuration(500).translationY(0f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                }
            }).start()

        // 8秒后消失
        Handler(Looper.getMainLooper()).postDelayed({
            // The delayed task holds this popup and its view; it only starts the slide-out, and
            // the window is dismissed when that animation ends.
            startDismissAnimation(popupView, this)
        }, 8000)
    }

    companion object {
        private fun startDismissAnimation(popupView: View, dialog: PrivateChatPopup) {
            // The offset is -300 pixels on Y, not dp, so how far the slide-out travels varies with
            // screen density.
            val dismissAnimation = TranslateAnimation(0f, 0f, 0f, -300f)
            dismissAnimation.duration = 500  // 和 showAnimation 的时长一致
            // fillAfter keeps the view at its end offset until the window is dismissed, so it does
            // not jump back into place first.
            dismissAnimation.fillAfter = true
            dismissAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    dialog.popupWindow?.dismiss()
                }
            })
            popupView.startAnimation(dismissAnimation)
        }
    }
}
