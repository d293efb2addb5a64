/*
 * Copies the "toolbarTitle" extra from the launching intent into ProtocolActivity.toolBarTitle
 * when ARouter runs inject on that activity.
 */
package com.mt.jxf.ui.login

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this class by name to inject the @Autowired fields of ProtocolActivity.
class `ProtocolActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as ProtocolActivity
    // Bundle.getString falls back to the current field value when the key is absent, and the elvis
    // keeps that value when the intent has no extras at all.
    substitute.toolBarTitle = substitute.intent.extras?.getString("toolbarTitle",
        substitute.toolBarTitle) ?: substitute.toolBarTitle
  }
}
