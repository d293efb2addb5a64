package com.mt.jxf.data.model.accountcenter.account.entity.response

import android.os.Parcelable

import com.mt.jxf.core.net.base.BaseEntity

import kotlinx.parcelize.Parcelize

/**
 * 其他记录（人工转账等）
 */
@Parcelize
data class OtherRecordModel(
    var amount: String? = null,//金额
    var type: String? = null,//原因
    var deJettonAmountStr: String? = null,//明细打码
    var date: String? = null,//时间
    var account: String? = null,//账户
    var detailImageUrl: String? = null//详情图
) : BaseEntity, Parcelable
