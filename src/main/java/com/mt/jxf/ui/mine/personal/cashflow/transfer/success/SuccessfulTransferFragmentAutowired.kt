/*
 * Copies the fromAccount, toAccount and amount strings from a SuccessfulTransferFragment's
 * arguments Bundle into its matching fields when ARouter injects the fragment. Each key is handled
 * on its own, so some fields can be set while others stay unset.
 */
package com.mt.jxf.ui.mine.personal.cashflow.transfer.success

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SuccessfulTransferFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // All three values are read as strings, so amount reaches the fragment as text, not as a
        // number.
        val substitute = target as SuccessfulTransferFragment
        // A missing key leaves the lateinit field unset.
        substitute.arguments!!.getString("fromAccount")?.let { substitute.fromAccount = it }
        substitute.arguments!!.getString("toAccount")?.let { substitute.toAccount = it }
        substitute.arguments!!.getString("amount")?.let { substitute.amount = it }
    }
}
