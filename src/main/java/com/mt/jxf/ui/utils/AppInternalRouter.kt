package com.mt.jxf.ui.utils

import android.net.Uri
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.mt.jxf.R
import com.mt.jxf.utils.GLogger

/**
 * 内部组件路由跳转
 *
 */
object AppInternalRouter {

    interface ROUTING {

        companion object {
            const val SCHEME_SEPARATOR = "://"
            const val APP_SCHEME = "APP://"
            const val HOME = "$APP_SCHEME" + "Home"
            const val SPECIAL_LIST = "$APP_SCHEME" + "SpecialList"
            const val SPECIAL_DETAIL = "$APP_SCHEME" + "specialDetail?id="
            const val GAME_HALL = "$APP_SCHEME" + "GameHall?plat="
            const val FRIEND_CIRCLE = "$APP_SCHEME" + "FriendCircle"
            const val FRIEND_CIRCLE_SEND = "$APP_SCHEME" + "FriendCircle_Send?words="
            const val DEPOSIT = "$APP_SCHEME" + "Deposit"
            const val CUSTOMER_SERVICE = "$APP_SCHEME" + "CilentService"
            const val EMAIL = "$APP_SCHEME" + "Email"
            const val USER_CONFIG = "$APP_SCHEME" + "UserConfig"
            const val USER_CENTER = "$APP_SCHEME" + "UserCenter"
            const val VIP_CENTER = "$APP_SCHEME" + "VIPCenter"
            const val FIND_PWD = "$APP_SCHEME" + "findPwd"
            const val UNFREEZE_ACCOUNT = "$APP_SCHEME" + "unfreezeAccount"
            const val FIND_ACCOUNT = "$APP_SCHEME" + "findAccount"
            const val UNBIND_CARD = "$APP_SCHEME" + "unbindCard"
            const val RESET_PAY_PWD = "$APP_SCHEME" + "resetPayPwd"
            const val LIST = "$APP_SCHEME" + "list"
            const val ANNOUNCEMENT = "$APP_SCHEME" + "announcement" // 公告
            const val UPGRADE = "$APP_SCHEME" + "upgrade"
            const val BIRTHDAY_BONUS = "${APP_SCHEME}birthdayBouns" // 生日礼金
            const val FREE_CHIP = "${APP_SCHEME}freechip" // 免费筹码
            const val STORED_VALET = "${APP_SCHEME}storedvalet"

            const val LOGIN = "APP://login" // 登录
            const val XIMA = "APP://xima"
            const val WITHDRAW_FROM_PLATFORM = "APP://withdraw?from=shaba"
            const val TRANSFER_FROM_PLATFORM = "APP://transfer?from=shaba"
            const val USER_CENTER_FROM_PLATFORM = "APP://usercenter?from=shaba"
        }

    }

    /**
     * Hands the string straight to ARouter, so navigate and any caller-customised Postcard share
     * one entry point.
     */
    fun buildPostcard(routing: String): Postcard {
        return ARouter.getInstance().build(routing)
    }

    fun navigate(routing: String) {
        buildPostcard(routing).navigation()
    }

    /**
     * 路由到指定界面
     *
     * @param routing 组件路由
     */
    fun route(routing: String) {
        if (isAppRouting(routing)) {
            try {
                if (routing.startsWith(ROUTING.HOME)) {
                    return
                }
            } catch (e: Exception) {
                GLogger.e("AppInternalRouter Exception：$e")
            }
            return
        }
    }

    /**
     * 判断是否为内部组件路由
     *
     * @param path 组件路由
     */
    fun isAppRouting(path: String?): Boolean {
        return if (path.isNullOrEmpty()) {
            false
        } else path.startsWith(ROUTING.APP_SCHEME)
    }


    /**
     * 缓存外跳
     *
     */
    fun handleExternalUri(externalRoutingCode: Uri?) {
        externalRoutingCode?.toString()?.let {
            GLogger.i("externalRoutingCode" + UiUtils.getStringById(R.string.colon) + it)
            if (it.contains(ROUTING.SCHEME_SEPARATOR)) {
                KeyValueUtils.getCurrent().putString(
                    "externalRoutingCode",
                    "${ROUTING.APP_SCHEME}${it.split(ROUTING.SCHEME_SEPARATOR, limit = 2)[1]}",
                )
            }
        }
    }
}
