package com.mt.jxf.sdk.model

/**
 * SDK 结果：状态码与消息。
 */
data class JxfResult(
    val code: Int,
    val message: String,
)
