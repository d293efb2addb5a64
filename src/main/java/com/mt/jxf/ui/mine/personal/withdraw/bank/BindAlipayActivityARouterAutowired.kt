package com.mt.jxf.ui.mine.personal.withdraw.bank

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.mt.jxf.data.model.accountcenter.account.entity.response.BankCardModel

/**
 * Injects the [Autowired][com.alibaba.android.arouter.facade.annotation.Autowired] fields of [BindAlipayActivity];
 * ARouter finds this class by its name.
 */
class `BindAlipayActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as BindAlipayActivity
        // A missing "model" extra leaves the lateinit field unset.
        substitute.intent.getParcelableExtra<BankCardModel>("model")?.let { substitute.model = it }
    }
}
