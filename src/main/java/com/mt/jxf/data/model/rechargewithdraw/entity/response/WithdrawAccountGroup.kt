/*
 * Bundles eight separate lists of BankCardModel entries into one Parcelable entity, so the whole
 * set can be passed at once through a Bundle or Intent.
 */
package com.mt.jxf.data.model.rechargewithdraw.entity.response

import android.os.Parcelable

import com.mt.jxf.core.net.base.BaseEntity
import com.mt.jxf.data.model.accountcenter.account.entity.response.BankCardModel

import kotlinx.parcelize.Parcelize

/**
 * Each list defaults to an empty ArrayList, so a group left unset reads as size zero rather than
 * null.
 */
@Parcelize
data class WithdrawAccountGroup(
    val bankCardModels: ArrayList<BankCardModel> = ArrayList(),
    val alipayModels: ArrayList<BankCardModel> = ArrayList(),
    val digitalWalletModels: ArrayList<BankCardModel> = ArrayList(),
    val ebpayModels: ArrayList<BankCardModel> = ArrayList(),
    val topayModels: ArrayList<BankCardModel> = ArrayList(),
    val ubitModels: ArrayList<BankCardModel> = ArrayList(),
    val okpayModels: ArrayList<BankCardModel> = ArrayList(),
    val kdpayModels: ArrayList<BankCardModel> = ArrayList(),

) : BaseEntity, Parcelable
