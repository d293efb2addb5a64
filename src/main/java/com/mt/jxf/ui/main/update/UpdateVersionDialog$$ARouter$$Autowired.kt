/*
 * Fills UpdateVersionDialog.updateAppVersionUiModel from the dialog's arguments when ARouter
 * injects the target.
 */
package com.mt.jxf.ui.main.update

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `UpdateVersionDialog$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null


    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as UpdateVersionDialog

        // Throws NullPointerException when the dialog has no arguments; a missing key leaves the
        // field null.
        substitute.updateAppVersionUiModel = substitute.arguments!!.getParcelable(
            "updateAppVersionUiModel")

    }
}
