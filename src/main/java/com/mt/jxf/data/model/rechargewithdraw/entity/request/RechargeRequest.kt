/*
 * Immutable request model whose fields all default to null, so callers pass only the values they
 * need; it carries bank, amount, password, security answer and SMS code data.
 */
package com.mt.jxf.data.model.rechargewithdraw.entity.request

import com.mt.jxf.core.net.base.BaseEntity

/**
 * Only smsCode and splitCnt are var, so they can be set after the object is built.
 */
data class RechargeRequest(
    //开户银行
    val bankName: String? = null,
    val amount: String? = null,
    //银行卡号
    val accountNo: String? = null,
    val password: String? = null,
    //开户行地址
    val bankAddress: String? = null,
    val questionId: String? = null,
    val answer: String? = null,
    val withdrawType: Int? = null,
    val loginname: String? = null,
    //标记
    val topushFlag: Int? = null,
    //渠道类型
    val channelType: String? = null,
    var smsCode: String? = null,
    var splitCnt: String? = null
) : BaseEntity
