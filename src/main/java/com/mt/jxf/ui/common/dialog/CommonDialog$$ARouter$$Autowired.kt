/*
 * Copies route arguments from a CommonDialog's arguments Bundle into its public fields when
 * ARouter injects it. Each key falls back to the field's current value, so a missing key leaves
 * that field unchanged. Only content is checked afterwards.
 */
package com.mt.jxf.ui.common.dialog

import android.util.Log
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CommonDialog$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException for any target that is not a CommonDialog.
        val substitute: CommonDialog = target as CommonDialog
        // The !! throws if the fragment was created without an arguments Bundle.
        substitute.title = substitute.arguments!!.getString("title", substitute.title)
        substitute.isTitleShow =
            substitute.arguments!!.getBoolean("isTitleShow", substitute.isTitleShow)
        substitute.content =
            substitute.arguments!!.getString("content", substitute.content)
        // A null content is only logged, and injection still goes on to the remaining fields.
        if (substitute.content == null) {
            Log.e(
                "ARouter::",
                "The field 'content' is null, in class '" + CommonDialog::class.java.name + "!"
            )
        }
        substitute.cancelButtonText =
            substitute.arguments!!.getString("cancelButtonText", substitute.cancelButtonText)
        substitute.isCancelShow =
            substitute.arguments!!.getBoolean("isCancelShow", substitute.isCancelShow)
        substitute.confirmButtonText =
            substitute.arguments!!.getString("confirmButtonText", substitute.confirmButtonText)
    }
}
