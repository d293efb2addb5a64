package com.norvonor.runtime.components.network.data.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/*
* @Description qy 网络请求返回（游戏平台可用对象）
*
*/
@Parcelize  //实现Parcelable序列化接口
data class QYPlatformMaintenanceResponse constructor(

    /**
     * OB 用户游戏开关：
     * true代表不可用，false代表可用
     */
    val obUserGameSwitch: Boolean,
    /**
     * FB 用户游戏开关：
     * true代表不可用，false代表可用
     */
    val fbUserGameSwitch: Boolean,
    /**
     * NFB 用户游戏开关：
     * true代表不可用，false代表可用
     */
    val nfbUserGameSwitch: Boolean,
    /**
     * OB 系统维护开关：
     * true代表已系统维护，false代表无系统维护
     */
    val obGameMaintainSwitch: Boolean,
    /**
     * FB 系统维护开关：
     * true代表已系统维护，false代表无系统维护
     */
    val fbGameMaintainSwitch: Boolean,
    /**
     * NFB 系统维护开关：
     * true代表已系统维护，false代表无系统维护
     */
    val nfbGameMaintainSwitch: Boolean,
    /**
     * OB 用户游戏开关状态时文本提示
     */
    val obUserGameSwitchMsg: String?,
    /**
     * FB 用户游戏开关状态时文本提示
     */
    val fbUserGameSwitchMsg: String?,
    /**
     * NFB 用户游戏开关状态时文本提示
     */
    val nfbUserGameSwitchMsg: String?,
    /**
     * Ob 系统维护开关状态时文本提示
     */
    val obGameMaintainSwitchMsg: String?,
    /**
     * FB 系统维护开关状态时文本提示
     */
    val fbGameMaintainSwitchMsg: String,
    /**
     * NFB 系统维护开关状态时文本提示
     */
    val nfbGameMaintainSwitchMsg: String

) : Parcelable
