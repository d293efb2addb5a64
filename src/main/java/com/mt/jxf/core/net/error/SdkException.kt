package com.mt.jxf.core.net.error

import com.mt.jxf.core.net.entity.LimitBean

/**
 * 业务码非成功（非 "10000"）时抛出
 */
class SdkException(
    val code: String?,
    message: String?,
    val limit: LimitBean? = null,
) : RuntimeException(message)
