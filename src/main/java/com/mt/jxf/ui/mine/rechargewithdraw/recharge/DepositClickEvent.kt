/*
 * Sealed result of the deposit-click check, so a when over Error and Success covers every case
 * without an else branch.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.recharge

import com.mt.jxf.data.model.capital.entity.GiftAmount

/**
 * 点击存款按钮的校验结果：不通过时带提示文案；通过时带输入的金额，
 * 以及是否有可推荐的优惠金额
 */
sealed class DepositClickEvent {
    data class Error(val message: String) : DepositClickEvent()

    data class Success(
        val needRecommend: Boolean,
        val originalAmount: String,
        val recommendAmount: GiftAmount?
    ) : DepositClickEvent()
}
