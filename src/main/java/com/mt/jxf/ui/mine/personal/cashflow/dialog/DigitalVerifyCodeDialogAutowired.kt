package com.mt.jxf.ui.mine.personal.cashflow.dialog

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DigitalVerifyCodeDialog$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * Runs against the dialog's arguments, so the dialog must have been given a Bundle. Otherwise
     * the `!!` throws.
     */
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as DigitalVerifyCodeDialog
        // getString with the field as default keeps the current value when the key is absent.
        substitute.verifyType = substitute.arguments!!.getString("type", substitute.verifyType)
    }
}
