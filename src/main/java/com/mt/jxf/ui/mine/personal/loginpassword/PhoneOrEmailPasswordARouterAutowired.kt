/*
 * Copies launch values into the phone or email password screen: the int type and the strings
 * toolbarTitle and phoneAndEmail. Each field keeps its current value when its key is absent.
 */
package com.mt.jxf.ui.mine.personal.loginpassword

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the [Autowired][com.alibaba.android.arouter.facade.annotation.Autowired] fields of [PhoneOrEmailPassword];
 * ARouter finds this class by its name.
 */
class `PhoneOrEmailPassword$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as PhoneOrEmailPassword
        // getIntExtra already returns the default when the intent has no extras, so this line
        // needs no null check, unlike the string reads below.
        substitute.type = substitute.intent.getIntExtra("type", substitute.type)
        // Bundle.getString with a default also returns that default when the key is present but
        // maps to null.
        substitute.toolbarTitle = if (substitute.intent.extras == null) substitute.toolbarTitle else substitute.intent.extras!!.getString(
            "toolbarTitle", substitute.toolbarTitle)
        substitute.phoneAndEmail = if (substitute.intent.extras == null) substitute.phoneAndEmail else substitute.intent.extras!!.getString(
            "phoneAndEmail", substitute.phoneAndEmail)
    }
}
