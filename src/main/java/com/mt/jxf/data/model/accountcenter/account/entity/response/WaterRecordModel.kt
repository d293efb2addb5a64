package com.mt.jxf.data.model.accountcenter.account.entity.response

import android.os.Parcelable

import com.mt.jxf.core.net.base.BaseEntity

import kotlinx.parcelize.Parcelize

/**
 * 我的流水
 */
@Parcelize
data class WaterRecordModel(
    var gamePlatform: String? = null,//游戏平台
    var gameType: String? = null,//游戏类型
    var date: String? = null,//时间
    var rate: String? = null,//倍率
    var flowAmount: String? = null,//流水金额
    var flowType: String? = null,//流水类型
    var detailImageUrl: String? = null//流水详情图
) : BaseEntity, Parcelable
