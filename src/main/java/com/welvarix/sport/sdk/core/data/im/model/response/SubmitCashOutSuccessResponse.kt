package com.welvarix.sport.sdk.core.data.im.model.response

import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import java.io.Serializable

/**
 * 兑现提交成功
 */
data class SubmitCashOutSuccessResponse(
    val bbp: Double,//兑现金额
    val pid: String,
    val wid: String
) : BaseIMResponse(), Serializable
