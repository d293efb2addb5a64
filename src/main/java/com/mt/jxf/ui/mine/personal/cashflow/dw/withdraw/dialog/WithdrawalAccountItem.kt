/*
 * Models one row of the withdrawal account picker for a multi-type adapter and maps each row kind
 * to that adapter's view type constant. Rows come only from the companion factories because the
 * constructor is private. Only divider rows carry no bank card model.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.withdraw.dialog

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.mt.jxf.data.model.accountcenter.account.entity.response.BankCardModel

/**
 * 选择提现账户列表的一行：已绑定账户、"添加"入口或分组间的分隔线
 */
class WithdrawalAccountItem private constructor(
    val type: Type,
    val bankCardModel: BankCardModel?
) : MultiItemEntity {

    enum class Type { ACCOUNT, ADD_ITEM, DIVIDER }

    /**
     * The adapter picks its layout by this value, so each enum entry must map to a distinct
     * adapter constant.
     */
    override val itemType: Int
        get() = when (type) {
            Type.ACCOUNT -> ChooseWithdrawalBankCardRvAdapter.TYPE_ACCOUNT
            Type.ADD_ITEM -> ChooseWithdrawalBankCardRvAdapter.TYPE_ADD_ACCOUNT
            Type.DIVIDER -> ChooseWithdrawalBankCardRvAdapter.TYPE_DIVIDER
        }

    companion object {
        fun account(model: BankCardModel) = WithdrawalAccountItem(Type.ACCOUNT, model)

        fun addItem(model: BankCardModel) = WithdrawalAccountItem(Type.ADD_ITEM, model)

        fun divider() = WithdrawalAccountItem(Type.DIVIDER, null)
    }
}
