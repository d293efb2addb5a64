package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

/**
 * **OB用户认证返回对象**
 *
 * @param code 返回码
 * @param msg 返回信息
 * @param status 是否成功
 * @param serverTime 服务器时间
 * @param data OB游戏url数据对象
 */
data class OBAuthResponse(
    val code: String,
    val data: Data,
    val msg: String,
    val serverTime: Long,
    val status: Boolean
)  : Serializable {
    /**
     * @param loginUrl OB游戏的url
     * @param loginUrlArr OB游戏的url列表
     * @param url 体育url
     * @param userId 用户id
     * @param domain 源站域名
     * @param token 进入游戏凭证
     * @param apiDomain api域名
     * @param wssDomain wss域名
     * @param imgDomain 图片域名
     * @param userNamer 用户名称
     */
    data class Data(
        val loginUrl: String?,
        val loginUrlArr: List<String>?,
        val url: String?,
        val userId: String,
        val domain: String,
        val token: String,
        val apiDomain: String,
        val wssDomain: String,
        val imgDomain: String,
        val userNamer: String?,
    )  : Serializable
}
