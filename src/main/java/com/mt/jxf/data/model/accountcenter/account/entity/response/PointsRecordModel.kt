/*
 * Describes one points change entry as a BaseEntity.
 */
package com.mt.jxf.data.model.accountcenter.account.entity.response

import android.os.Parcelable

import com.mt.jxf.core.net.base.BaseEntity

import kotlinx.parcelize.Parcelize

@Parcelize
data class PointsRecordModel(
    var pointsAmount: String? = null,//变动金额
    var tradeType: String? = null,//交易类型
    var date: String? = null,//日期
    var detailImageUrl: String? = null//详情图片地址
): BaseEntity,Parcelable
