/*
 * Copies intent extras into the matching fields of a LoginRegisterActivity when ARouter injects
 * it. Each extra is read with the field's current value as the default, so an absent extra leaves
 * the activity's own initial value in place.
 */
package com.mt.jxf.ui.login

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LoginRegisterActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`target`: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject is given any object other than a
        // LoginRegisterActivity.
        val substitute: LoginRegisterActivity = `target` as LoginRegisterActivity
        substitute.action = substitute.intent.getIntExtra("action", substitute.action)
        substitute.toHome = substitute.intent.getBooleanExtra("toHome", substitute.toHome)
        substitute.fromSplash = substitute.intent.getBooleanExtra("fromSplash", substitute.fromSplash)
        substitute.isAgentKickOffline = substitute.intent.getBooleanExtra("isAgentKickOffline", substitute.isAgentKickOffline)
        substitute.fromGame = substitute.intent.getBooleanExtra("fromGame", substitute.fromGame)
    }
}
