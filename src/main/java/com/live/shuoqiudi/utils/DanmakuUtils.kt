/*
 * Chooses the text color for a comment item, returning "#ffffff" when no bubble color applies.
 * Without a message it uses the logged-in user's bubble front color, but only at level 20 or above
 * with openBobble equal to 1. With a message it uses bobbleFrontColor from the message's remote
 * extension only when a non-empty bubbleUrl is also present.
 */
package com.live.shuoqiudi.utils

import android.text.TextUtils
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage

object DanmakuUtils {
    @JvmStatic
    @JvmOverloads
    fun getDanmakuColor(msg: ChatRoomMessage? = null): String? {
        if (msg == null) {
            if (ServiceXQ.getInstance().isLoggedIn) {
                val loginUser = ServiceXQ.getInstance().loginUser
                // openBobble is checked for null before it is compared with 1.
                if (loginUser.level >= 20 && loginUser.openBobble != null &&
                    loginUser.openBobble == 1
                ) {
                    return loginUser.bobbleFrontColor
                }
            }
        } else {
            val remoteExtension = msg.remoteExtension

            if (remoteExtension != null) {
                val bubbleUrl = remoteExtension.getOrDefault("bubbleUrl", "").toString()
                // A bubble color with no bubble URL is ignored and falls through to white.
                if (!TextUtils.isEmpty(bubbleUrl)) {
                    val bobbleFrontColor = remoteExtension.getOrDefault("bobbleFrontColor", "").toString()
                    if (!TextUtils.isEmpty(bobbleFrontColor)) {
                        return bobbleFrontColor
                    }
                }
            }
        }
        return "#ffffff"
    }
}
