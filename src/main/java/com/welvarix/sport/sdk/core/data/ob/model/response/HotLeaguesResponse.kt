package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

/**
 * 热门联赛响应
 */
data class HotLeaguesResponse(
    val createTime: Any,         // 创建时间
    val createUser: String,      // 创建用户
    val es: String,              // 西班牙语名称
    val id: String,              // 联赛ID
    val keyWord: String,         // 关键词
    val modifyTime: Any,         // 修改时间
    val modifyUser: String,      // 修改用户
    val remark: String,          // 备注
    val th: String,              // 泰语名称
    val vi: String,              // 越南语名称
    val zh: String               // 中文名称
) : Serializable
