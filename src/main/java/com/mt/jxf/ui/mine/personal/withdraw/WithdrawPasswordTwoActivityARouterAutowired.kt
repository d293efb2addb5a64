/*
 * Reads the second withdrawal password screen's launch intent. The string withdrawPwd goes into
 * firstPassword and the int type into type, and each keeps its current value when its key is
 * missing.
 */
package com.mt.jxf.ui.mine.personal.withdraw

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the [Autowired][com.alibaba.android.arouter.facade.annotation.Autowired] fields of [WithdrawPasswordTwoActivity];
 * ARouter finds this class by its name.
 */
class `WithdrawPasswordTwoActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as WithdrawPasswordTwoActivity
        // The key is withdrawPwd, not the field name, so the caller must put the first password
        // under withdrawPwd or the field keeps its default.
        substitute.firstPassword = if (substitute.intent.extras == null) substitute.firstPassword else substitute.intent.extras!!.getString(
            "withdrawPwd", substitute.firstPassword)
        substitute.type = substitute.intent.getIntExtra("type", substitute.type)
    }
}
