package com.mt.jxf.data.model.accountcenter.account.entity.response

import android.os.Parcelable
import com.mt.jxf.core.net.base.BaseEntity
import kotlinx.parcelize.Parcelize

/***
 * @param concessionaryType 优惠类型
 * @param receiveDate       领取日期
 * @param receivePlatform   领取平台
 * @param ratio             礼金比例
 * @param description       礼金说明
 * @param receiveAmount     领取金额
 * @param detailImageUrl    优惠规则地址
 */
@Parcelize
data class ConcessionaryRecordModel(
    var concessionaryType : String? = null,
    var receiveDate : String? = null,
    var receivePlatform : String? = null,
    var ratio : String? = null,
    var description : String? = null,
    var receiveAmount : String? = null,
    var detailImageUrl : String? = null
) : BaseEntity , Parcelable
