package com.welvarix.sport.sdk.core.data.fb.model.response

import java.io.Serializable

/**
 * 过滤联赛列表响应模型
 */
data class LeaguesFilterResponse(
    val hot: Boolean,               // 该联赛是否热门
    val id: Int,                    // 联赛 id
    val lt: Int?,                   // 联赛类型，可为 null
    val lurl: String,               // 联赛图标的 url
    val mt: Int,                    // 联赛所属的体育项目类型
    val na: String,                 // 联赛名称
    val or: Int,                    // 联赛排列的顺序
    val rid: Int,                   // 联赛所在地区 ID
    val rnm: String,                // 联赛所在地区名称
    val sid: Int,
    val slid: Int?
) : Serializable
