/*
 * Sets walletType on the USDT binding screen from the int extra walletType. The field keeps its
 * initial value when the extra is missing.
 */
package com.mt.jxf.ui.mine.personal.withdraw.bank

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the [Autowired][com.alibaba.android.arouter.facade.annotation.Autowired] fields of [BindUsdtActivity];
 * ARouter finds this class by its name.
 */
class `BindUsdtActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as BindUsdtActivity
        // getIntExtra returns that same default when the intent has no extras, so no separate null
        // check is needed.
        substitute.walletType = substitute.intent.getIntExtra("walletType", substitute.walletType)
    }
}
