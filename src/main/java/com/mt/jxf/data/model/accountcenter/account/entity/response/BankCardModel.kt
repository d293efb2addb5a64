package com.mt.jxf.data.model.accountcenter.account.entity.response

import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.mt.jxf.core.net.base.BaseEntity
import kotlinx.parcelize.Parcelize

/**
 * 一个提现账户（银行卡、支付宝、数字钱包等），按类型分组放进 WithdrawAccountGroup
 */
@Parcelize
class BankCardModel(
    var id: String? = null,
    override var itemType: Int = 1,                 //1 为已有账户，0 为添加入口
    var isSelected: Boolean = false,
    var bankName: String? = null,                   //显示的账户名称
    var originBankName: String? = null,             //接口返回的银行名称
    var bankCardNumber: String? = null,
    var encryptedBankCardNumber: String? = null,
    var boundWithdrawalAccountNumber: String? = null,
    var familyName: String? = null,                 //持卡人姓名
    var phone: String? = null,
    var bankIcon: String? = null,
    var bankBg: String? = null,
    var hintInfo: String? = null,
    var addWithdrawalAccountHint: String? = null,
    var alipayQrCode: String? = null,
    var protocol: String? = null,                   //数字钱包协议
    var isWithdrawLimit: Boolean = false,
    var isShowActualAmount: Boolean = false,
    var isShowProtection: Boolean = false,
    var isBankCard: Boolean = false,
    var isC2C: Boolean = false,
    var isAlipay: Boolean = false,
    var isDigitalWallet: Boolean = false,
    var isUSDT: Boolean = false,
    var isUPAY: Boolean = false,
    var isEBPAY: Boolean = false,
    var isTOPAY: Boolean = false,
    var isUBIT: Boolean = false,
    var isOKPAY: Boolean = false,
    var isKDPAY: Boolean = false,
    var isTrc20: Boolean = false,
    var isErc20: Boolean = false
) : BaseEntity, Parcelable, MultiItemEntity
