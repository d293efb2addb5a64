/*
 * Closed set of withdraw list rows: Add and Account each carry a bank card model, and Divider has
 * no data.
 */
package com.mt.jxf.data.model.rechargewithdraw.entity.response

import com.mt.jxf.data.model.accountcenter.account.entity.response.BankCardModel

sealed class WithdrawListItem {
    data class Add(val model: BankCardModel) : WithdrawListItem()
    data class Account(val model: BankCardModel) : WithdrawListItem()
    object Divider : WithdrawListItem()
}
