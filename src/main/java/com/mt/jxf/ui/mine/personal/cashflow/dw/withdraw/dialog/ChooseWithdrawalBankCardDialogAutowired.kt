/*
 * Copies the routed arguments into the withdrawal dialog's fields. arguments must be non-null,
 * because every read goes through !! and otherwise throws NullPointerException.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.withdraw.dialog

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.mt.jxf.data.model.accountcenter.account.entity.response.BankCardModel

class `ChooseWithdrawalBankCardDialog$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ChooseWithdrawalBankCardDialog
        // Each list comes from getSerializable and is cast to a nullable ArrayList. A missing key
        // yields null, which buildItems treats as an empty group, while a value stored as another
        // collection type makes the cast throw ClassCastException. The element type is not checked
        // here.
        substitute.digitalWalletModels =
            substitute.arguments!!.getSerializable("digitalWalletModels") as ArrayList<BankCardModel>?
        substitute.bankCardModels =
            substitute.arguments!!.getSerializable("bankCardModels") as ArrayList<BankCardModel>?
        substitute.alipayModels =
            substitute.arguments!!.getSerializable("alipayModels") as ArrayList<BankCardModel>?
        substitute.ebpayModels =
            substitute.arguments!!.getSerializable("ebpayModels") as ArrayList<BankCardModel>?
        substitute.topayModels =
            substitute.arguments!!.getSerializable("topayModels") as ArrayList<BankCardModel>?
        substitute.ubitModels =
            substitute.arguments!!.getSerializable("ubitModels") as ArrayList<BankCardModel>?
        substitute.okpayModels =
            substitute.arguments!!.getSerializable("okpayModels") as ArrayList<BankCardModel>?
        substitute.kdpayModels =
            substitute.arguments!!.getSerializable("kdpayModels") as ArrayList<BankCardModel>?
        substitute.agent = substitute.arguments!!.getBoolean("agent", substitute.agent)
        // agent and currentSelectedId keep their current values when the key is absent, and for
        // the string also when it is mapped to null.
        substitute.currentSelectedId = substitute.arguments!!.getString("currentSelectedId", substitute.currentSelectedId)
    }
}
