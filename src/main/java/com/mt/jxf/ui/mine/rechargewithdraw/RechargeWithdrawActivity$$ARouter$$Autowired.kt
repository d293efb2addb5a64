/*
 * When injected into a RechargeWithdrawActivity, copies the type and from_page intent extras into
 * its fields, keeping each field's current value when its extra is absent.
 */
package com.mt.jxf.ui.mine.rechargewithdraw

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RechargeWithdrawActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val localTarget = target as RechargeWithdrawActivity
        localTarget.run {
            type = intent.getIntExtra("type", type)

            // from_page falls back twice: to fromPage when the key is missing, and again when the
            // intent has no extras bundle at all.
            fromPage = intent.extras?.getString("from_page", fromPage) ?: fromPage
        }
    }

}
