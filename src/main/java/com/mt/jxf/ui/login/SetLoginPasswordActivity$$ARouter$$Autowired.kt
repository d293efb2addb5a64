/*
 * Injects ARouter route parameters into SetLoginPasswordActivity by copying its "loginName" intent
 * extra into the activity's field.
 */
package com.mt.jxf.ui.login

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `SetLoginPasswordActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as SetLoginPasswordActivity
    // The getString default and the elvis both fall back to the current value, so a missing bundle
    // or key leaves loginName unchanged.
    substitute.loginName = substitute.intent.extras?.getString("loginName", substitute.loginName)
        ?: substitute.loginName
  }
}
