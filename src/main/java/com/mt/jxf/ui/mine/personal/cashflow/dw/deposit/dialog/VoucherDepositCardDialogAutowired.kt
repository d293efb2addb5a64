/*
 * Fills a VoucherDepositCardDialog's merchantOrderId and isBank fields from its arguments Bundle
 * when ARouter injects the dialog.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.deposit.dialog

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `VoucherDepositCardDialog$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as VoucherDepositCardDialog
        // Each read passes the field's current value as the default, so an absent key, or for
        // getString a null entry, leaves that field as it was.
        substitute.merchantOrderId = substitute.arguments!!.getString("merchantOrderId", substitute.merchantOrderId)
        substitute.isBank = substitute.arguments!!.getBoolean("isBank", substitute.isBank)
    }
}
