/*
 * Sets AddScanActivity.isScanBankCard from the boolean intent extra of the same name when ARouter
 * injects the activity.
 */
package com.mt.jxf.ui.mine.personal.withdraw.bank.scan

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the [Autowired][com.alibaba.android.arouter.facade.annotation.Autowired] fields of [AddScanActivity];
 * ARouter finds this class by its name.
 */
class `AddScanActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as AddScanActivity
        // The field's current value is passed as the default, so a missing extra leaves the field
        // unchanged.
        substitute.isScanBankCard = substitute.intent.getBooleanExtra("isScanBankCard", substitute.isScanBankCard)
    }
}
