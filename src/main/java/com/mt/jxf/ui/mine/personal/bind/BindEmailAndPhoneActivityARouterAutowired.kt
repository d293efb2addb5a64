/*
 * Reads two launch extras into the target activity's fields, and each field keeps its current
 * value when its extra is absent.
 */
package com.mt.jxf.ui.mine.personal.bind

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the [Autowired][com.alibaba.android.arouter.facade.annotation.Autowired] fields of [BindEmailAndPhoneActivity];
 * ARouter finds this class by its name.
 */
class `BindEmailAndPhoneActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as BindEmailAndPhoneActivity
        // The extra key "phoneAndEmail" differs from the field name, so a launch must use that
        // key.
        substitute.fromPage = substitute.intent.getIntExtra("phoneAndEmail", substitute.fromPage)
        // Null extras skip the lookup. Otherwise getString returns the old title when the key is
        // missing.
        substitute.toolbarTitle = if (substitute.intent.extras == null) substitute.toolbarTitle else substitute.intent.extras!!.getString(
            "toolbarTitle", substitute.toolbarTitle)
    }
}
