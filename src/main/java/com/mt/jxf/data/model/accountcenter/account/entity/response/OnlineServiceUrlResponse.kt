/*
 * Three nullable string fields with no defaults, so each constructor call must pass all three,
 * null allowed.
 */
package com.mt.jxf.data.model.accountcenter.account.entity.response

import com.mt.jxf.core.net.base.BaseEntity

data class OnlineServiceUrlResponse(
    /**
     * 主线路
     */
    val mainLine: String?,
    /**
     * 备用线路
     */
    val secondaryLine: String?,
    /**
     * 打开方式
     */
    val openType: String?,
): BaseEntity
