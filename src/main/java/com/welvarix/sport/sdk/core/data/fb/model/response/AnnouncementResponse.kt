package com.welvarix.sport.sdk.core.data.fb.model.response

import java.io.Serializable

/**
 * 公告分页响应 (v1/bulletin/listPage); 置顶公告 (v1/bulletin/listTop) 直接返回 Record 列表。
 */
data class AnnouncementResponse(
    val current: Int,// 当前页
    val size: Int,// 每页条数
    val total: Int,// 公告总数
    val records: List<Record>?// 公告列表
) : Serializable {

    /**
     * 一条公告: id 公告id, ti 标题, co 内容, pt 发布时间(毫秒时间戳)。
     */
    data class Record(
        val id: String,
        val ti: String,
        val co: String,
        val pt: Long
    ) : Serializable
}
