package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

/**
 * 公告详情 响应类
 */
data class AnnouncementDetailListResponse(
    val nb: List<Nb>?,
    val nt: List<Nt>?,
    val nl: List<Nl>?
) : Serializable
