package com.mt.jxf.core.net.entity

/**
 * 接口返回的统一外层：业务码 code（"10000" 为成功）、提示 message、数据 data，受限时的 limit
 */
class ResponseInfo<out T>(
    @JvmField val code: String? = null,
    @JvmField val message: String? = null,
    @JvmField val data: T? = null,
    @JvmField val limit: LimitBean? = null,
)
