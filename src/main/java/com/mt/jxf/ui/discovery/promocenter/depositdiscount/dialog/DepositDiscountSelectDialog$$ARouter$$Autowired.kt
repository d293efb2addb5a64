/*
 * Copies the "discountModels" serializable list from a DepositDiscountSelectDialog's arguments
 * Bundle into its field when ARouter injects it, and logs an error when the key is missing.
 */
package com.mt.jxf.ui.discovery.promocenter.depositdiscount.dialog

import android.util.Log

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.mt.jxf.ui.discovery.promocenter.depositdiscount.model.DepositDiscountModel

class `DepositDiscountSelectDialog$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as DepositDiscountSelectDialog

        // arguments!! throws if the dialog has no Bundle. A missing key only leaves the field
        // null, despite the required flag, and is reported by the log below.
        substitute.discountModels = substitute.arguments!!.getSerializable("discountModels") as ArrayList<DepositDiscountModel>?
        if (null == substitute.discountModels) {
            Log.e("ARouter::", "The field 'discountModels' is null, in class '" + DepositDiscountSelectDialog::class.java.name + "!")
        }

    }
}
