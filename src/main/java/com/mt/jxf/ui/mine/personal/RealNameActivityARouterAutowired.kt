/*
 * Copies the `which` and `content` extras from a RealNameActivity's Intent into its fields,
 * keeping each field's current value when the extra is absent.
 */
package com.mt.jxf.ui.mine.personal

import android.util.Log
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the [Autowired][com.alibaba.android.arouter.facade.annotation.Autowired] fields of [RealNameActivity];
 * ARouter finds this class by its name.
 */
class `RealNameActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as RealNameActivity
        // getIntExtra falls back to the field's current value, which is REAL_NAME unless it was
        // already changed.
        substitute.which = substitute.intent.getIntExtra("which", substitute.which)
        substitute.content = if (substitute.intent.extras == null) substitute.content else substitute.intent.extras!!.getString(
            "content", substitute.content)
        // Although content is declared required, a missing value is only logged, and injection
        // finishes without throwing.
        if (substitute.content == null) {
            Log.e("ARouter::", "The field 'content' is null, in class '" + RealNameActivity::class.java.name + "!")
        }
    }
}
