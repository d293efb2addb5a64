/*
 * Carries an online payment response as a BaseEntity, with every field nullable and defaulting to
 * null.
 */
package com.mt.jxf.data.model.capital.entity

import com.mt.jxf.core.net.base.BaseEntity
import com.mt.jxf.data.model.app.entity.CommonUrlResponse

/**
 * Only onlinePayUrlList is a var, so it can be reassigned after construction.
 */
data class OnlinePayUrlResponse(
    /**
     * 线上支付url
     */
    val onlinePayUrl: String? = null,

    /**
     * 以前的 线上支付url 列表
     */
    var onlinePayUrlList: List<String>? = null,

    /**
     * 新 线上支付url 列表
     */
    val onlinePayUrlListV2: List<CommonUrlResponse>? = null,

    val openType: String? = null,
    val htmlLabel: String? = null,
    val cycle: String? = null,
    val depositOpenType: String? = null
) : BaseEntity
