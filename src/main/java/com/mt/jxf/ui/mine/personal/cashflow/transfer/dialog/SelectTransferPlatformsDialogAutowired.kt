/*
 * Fills the platform list of the transfer platform selection dialog from its fragment arguments
 * under the key platformList. It logs an error when the list is missing.
 */
package com.mt.jxf.ui.mine.personal.cashflow.transfer.dialog

import android.util.Log
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.mt.jxf.ui.mine.personal.cashflow.transfer.model.TransferAccountModel

class `SelectTransferPlatformsDialog$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * Runs against the fragment's arguments, so the fragment must have been given a Bundle.
     * Otherwise the first `!!` throws.
     */
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A target of any other class fails here with a cast exception before any field is
        // touched.
        val substitute = target as SelectTransferPlatformsDialog
        // At runtime only ArrayList is checked, so elements of another type are not caught here
        // but where the list is later read.
        @Suppress("UNCHECKED_CAST")
        substitute.platforms =
            substitute.arguments!!.getSerializable("platformList") as ArrayList<TransferAccountModel>?
        if (substitute.platforms == null) {
            // It only logs, so the dialog carries on with platforms set to null.
            Log.e("ARouter::", "The field 'platforms' is null, in class '" + SelectTransferPlatformsDialog::class.java.name + "!")
        }
    }
}
