package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

/**
 * 获取用户余额 响应
 *
 */
data class UserBalanceResponse(
    /**
     * 用户id
     */
    val uid: String,
    /**
     * 可用额
     */
    val amount: Double,
    /**
     * 冻结额
     */
    val frozenAmount: String,
): Serializable
