/*
 * Holds one withdrawal record as nullable strings plus an optional string list, and implements
 * BaseEntity and Parcelable so it can be passed between Android components.
 */
package com.mt.jxf.data.model.accountcenter.account.entity.response

import android.os.Parcelable
import com.mt.jxf.core.net.base.BaseEntity
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates parcel code from these constructor properties, and with every default null,
 * an empty instance is possible.
 */
@Parcelize
data class WithdrawalRecordModel(
        var paymentDate: String? = null,
        var bank: String? = null,
        var withdrawDate: String? = null,
        var payFee: String? = null,
        var description: String? = null,
        var rate: String? = null,
        var giftAmount: String? = null,
        var amount: String? = null,
        var accountno: String? = null,
        var ext10: List<String>? = null,
        var detailImageUrl: String? = null
) : BaseEntity, Parcelable
