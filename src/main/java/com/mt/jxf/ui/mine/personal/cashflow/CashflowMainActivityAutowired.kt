/*
 * Copies the launch extra "type" into the target activity's cashflowType field when ARouter
 * injects it.
 */
package com.mt.jxf.ui.mine.personal.cashflow

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the [Autowired][com.alibaba.android.arouter.facade.annotation.Autowired] fields of [CashflowMainActivity];
 * ARouter finds this class by its name.
 */
class `CashflowMainActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type throws ClassCastException.
        val substitute = target as CashflowMainActivity
        // The current field value is the default, so a launch without "type" leaves a cashflowType
        // of 0 at 0.
        substitute.cashflowType = substitute.intent.getIntExtra("type", substitute.cashflowType)
    }
}
