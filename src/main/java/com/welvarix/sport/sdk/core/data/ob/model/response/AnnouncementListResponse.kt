package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

/**
 * 公告 响应类
 * 
 * @property id 公告ID
 * @property title 公告标题
 * @property context 公告内容
 * @property sendTime 发送时间
 * @property isTop 是否置顶
 * @property noticeType 公告类型
 * @property noticeTypeName 公告类型名称
 */
data class AnnouncementListResponse(
    val context: String,
    val id: String,
    val isShuf: Int,
    val isTop: Int,
    val noticeType: Int,
    val noticeTypeName: String,
    val sendTime: String,
    val title: String
) : Serializable
