/*
 * Holds the withdrawal limits and fees that arrive as strings, each paired with an Int or Float
 * field used for numeric checks. The numeric fields stay at their default 0 until init() runs, so
 * init() must be called after the string fields are filled and before any numeric field is read.
 * init() reads only string fields and writes only numeric ones, and leaves the flag fields,
 * eBC2CFixedAmount and withdrawalTips as delivered.
 */
package com.mt.jxf.data.model.capital.entity

import android.text.TextUtils
import com.mt.jxf.core.net.base.BaseEntity
import com.mt.jxf.ui.utils.NumberUtil

class WithdrawalAmountLimitResponse : BaseEntity {
    var bankCodeFlag: String? = null

    var withdrawTopushFlag: String? = null
    var depositTopushFlag: String? = null

    /**
     * withToFlag, zzSplitAmount and the other Int flags have no string form, so init() never
     * changes them.
     */
    var withToFlag = 0
    var zzSplitAmount = 0
    var alipayMinAmount: String? = null
    /**
     * An Int field reads 0 before init() and also when its string is null or empty, so a 0 here
     * cannot tell a missing limit from a limit of zero.
     */
    var alipayMinAmountInt: Int = 0
    var alipayMaxAmount: String? = null
    var alipayMaxAmountInt: Int = 0
    var alipaySmsFlag = 0
    var cardMinAmount: String? = null
    var cardMinAmountInt: Int = 0
    var cardMaxAmount: String? = null
    var cardMaxAmountInt: Int = 0
    var usdtMinAmount: String? = null
    var usdtMinAmountInt: Int = 0
    var usdtMaxAmount: String? = null
    var usdtMaxAmountInt: Int = 0
    var upayMinAmount: String? = null
    var upayMinAmountInt: Int = 0
    var upayMaxAmount: String? = null
    var upayMaxAmountInt: Int = 0
    var ebpayMinAmount: String? = null
    var ebpayMinAmountInt: Int = 0
    var ebpayMaxAmount: String? = null
    var ebpayMaxAmountInt: Int = 0

    var upayFee: String? = null
    var upayFeeInt: Int = 0

    var topayMinAmount: String? = null
    var topayMinAmountInt: Int = 0
    var topayMaxAmount: String? = null
    var topayMaxAmountInt: Int = 0

    var ebC2CFlag = 0

    var ebc2cMinWithdraw: String? = null
    var ebc2cMaxWithdraw: String? = null
    /**
     * c2CMinAmountInt and c2CMaxAmountInt are filled from ebc2cMinWithdraw and ebc2cMaxWithdraw,
     * whose names do not match them.
     */
    var c2CMinAmountInt: Int = 0
    var c2CMaxAmountInt: Int = 0
    /**
     * C2CFeeFloat is filled from topushFee, not from an ebc2c field. It is the only value parsed
     * with parseFloatSafe, so its target can hold a fraction.
     */
    var C2CFeeFloat: Float = 0f
    var ubitFee: String? = null
    /**
     * UbITFeeInt is filled from ubitFee.
     */
    var UbITFeeInt: Int = 0
    var ubitminwithdraw: String? = null
    var ubitMinAmountInt: Int = 0
    var ubitmaxwithdraw: String? = null
    var ubitMaxAmountInt: Int = 0
    var okpayminwithdraw: String? = null
    var oKpayminAmountInt: Int = 0
    var okpaymaxwithdraw: String? = null
    var okpayMaxAmountInt: Int = 0
    var kdpayMinWithdraw: String? = null
    var kDpayminAmountInt: Int = 0
    var kdpayMaxWithdraw: String? = null
    var kDpayMaxAmountInt: Int = 0

    var eBC2CFixedAmount: String? = null
    var withdrawlLimit: String? = null
    /**
     * withdrawlLimitInt is filled from withdrawlLimit by init() in the same way as the other
     * numeric fields.
     */
    var withdrawlLimitInt: Int = 0

    var topushFee: String? = null

    var virtualCodeFlag = 0

    /**
     * 把字符串形式的金额和手续费转换成数值，空字符串记为 0。
     */
    fun init() {
        //常规
        alipayMaxAmountInt = if (TextUtils.isEmpty(alipayMaxAmount)) {
            0
        } else {
            // Every conversion uses the same pattern. TextUtils.isEmpty is true for both null and
            // "", so those yield 0 without calling the parser. For example, alipayMaxAmount null
            // gives 0, "" gives 0, and "5000" is passed to NumberUtil.parseIntSafe.
            NumberUtil.parseIntSafe(alipayMaxAmount)
        }
        alipayMinAmountInt = if (TextUtils.isEmpty(alipayMinAmount)) {
            0
        } else {
            NumberUtil.parseIntSafe(alipayMinAmount)
        }
        cardMinAmountInt = if (TextUtils.isEmpty(cardMinAmount)) {
            0
        } else {
            NumberUtil.parseIntSafe(cardMinAmount)
        }
        cardMaxAmountInt = if (TextUtils.isEmpty(cardMaxAmount)) {
            0
        } else {
            NumberUtil.parseIntSafe(cardMaxAmount)
        }
        usdtMinAmountInt = if (TextUtils.isEmpty(usdtMinAmount)) {
            0
        } else {
            NumberUtil.parseIntSafe(usdtMinAmount)
        }
        usdtMaxAmountInt = if (TextUtils.isEmpty(usdtMaxAmount)) {
            0
        } else {
            NumberUtil.parseIntSafe(usdtMaxAmount)
        }

        //支付
        upayMinAmountInt = if (TextUtils.isEmpty(upayMinAmount)) {
            0
        } else {
            // No assignment reads another numeric field, so the order of these steps does not
            // change any result. Each assignment overwrites its target, so calling init() again
            // re-derives every value from the current strings.
            NumberUtil.parseIntSafe(upayMinAmount)
        }
        upayMaxAmountInt = if (TextUtils.isEmpty(upayMaxAmount)) {
            0
        } else {
            NumberUtil.parseIntSafe(upayMaxAmount)
        }
        ebpayMinAmountInt = if (TextUtils.isEmpty(ebpayMinAmount)) {
            0
        } else {
            NumberUtil.parseIntSafe(ebpayMinAmount)
        }
        ebpayMaxAmountInt = if (TextUtils.isEmpty(ebpayMaxAmount)) {
            0
        } else {
            NumberUtil.parseIntSafe(ebpayMaxAmount)
        }

        //To支付
        topayMinAmountInt = if (TextUtils.isEmpty(topayMinAmount)) {
            0
        } else {
            NumberUtil.parseIntSafe(topayMinAmount)
        }
        topayMaxAmountInt = if (TextUtils.isEmpty(topayMaxAmount)) {
            0
        } else {
            NumberUtil.parseIntSafe(topayMaxAmount)
        }

        //C2C
        c2CMinAmountInt =
            if (TextUtils.isEmpty(ebc2cMinWithdraw)) 0 else NumberUtil.parseIntSafe(ebc2cMinWithdraw)
        // Each min and max pair is converted on its own. Nothing here checks that a minimum is
        // below its maximum.
        c2CMaxAmountInt =
            if (TextUtils.isEmpty(ebc2cMaxWithdraw)) 0 else NumberUtil.parseIntSafe(ebc2cMaxWithdraw)
        ubitMaxAmountInt =
            if (TextUtils.isEmpty(ubitmaxwithdraw)) 0 else NumberUtil.parseIntSafe(ubitmaxwithdraw)
        ubitMinAmountInt =
            if (TextUtils.isEmpty(ubitminwithdraw)) 0 else NumberUtil.parseIntSafe(ubitminwithdraw)
        oKpayminAmountInt =
            if (TextUtils.isEmpty(okpayminwithdraw)) 0 else NumberUtil.parseIntSafe(okpayminwithdraw)
        okpayMaxAmountInt =
            if (TextUtils.isEmpty(okpaymaxwithdraw)) 0 else NumberUtil.parseIntSafe(okpaymaxwithdraw)
        kDpayminAmountInt =
            if (TextUtils.isEmpty(kdpayMinWithdraw)) 0 else NumberUtil.parseIntSafe(kdpayMinWithdraw)
        kDpayMaxAmountInt =
            if (TextUtils.isEmpty(kdpayMaxWithdraw)) 0 else NumberUtil.parseIntSafe(kdpayMaxWithdraw)

        withdrawlLimitInt =
            if (TextUtils.isEmpty(withdrawlLimit)) 0 else NumberUtil.parseIntSafe(withdrawlLimit)
        upayFeeInt = if (TextUtils.isEmpty(upayFee)) 0 else NumberUtil.parseIntSafe(upayFee)
        // usdtFeeInt is declared after init(). A Kotlin class may reference a member declared
        // later, and the field holds 0 until this assignment runs.
        usdtFeeInt = if (TextUtils.isEmpty(usdtFee)) 0 else NumberUtil.parseIntSafe(usdtFee)
        C2CFeeFloat = if (TextUtils.isEmpty(topushFee)) 0f else NumberUtil.parseFloatSafe(topushFee)
        UbITFeeInt = if (TextUtils.isEmpty(ubitFee)) 0 else NumberUtil.parseIntSafe(ubitFee)
    }

    /**
     * usdtFee is read only by init(), which writes it into usdtFeeInt.
     */
    var usdtFee: String? = null
    var usdtFeeInt: Int = 0

    //提款说明文案
    var withdrawalTips: String? = null
}
