package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

/**
 * 提交早期兑付订单响应实体
 *
 * @property wagerId 注单ID
 * @property toast 提示信息
 */
data class SubmitCashOutResponse(
    val wagerId: String,
    val toast: String
) : Serializable
