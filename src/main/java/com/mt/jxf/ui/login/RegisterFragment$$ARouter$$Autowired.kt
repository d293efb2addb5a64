/*
 * Copies the "fromGame" boolean from a RegisterFragment's arguments into its fromGame field.
 */
package com.mt.jxf.ui.login

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RegisterFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A target that is not a RegisterFragment makes this cast throw ClassCastException.
        val fragment = target as RegisterFragment
        // If the key is absent, the field keeps its current value; if the fragment has no
        // arguments bundle, this throws NullPointerException.
        fragment.fromGame = fragment.arguments!!.getBoolean("fromGame", fragment.fromGame)
    }
}
