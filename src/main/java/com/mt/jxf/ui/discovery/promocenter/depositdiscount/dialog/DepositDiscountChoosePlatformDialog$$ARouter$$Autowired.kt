/*
 * Copies route arguments from a DepositDiscountChoosePlatformDialog's arguments Bundle into its
 * fields when ARouter injects it. The title is read with the dialog's current title as the
 * fallback. The platform list is read as a serializable list, and an error is logged when it is
 * missing.
 */
package com.mt.jxf.ui.discovery.promocenter.depositdiscount.dialog

import android.util.Log

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.mt.jxf.data.model.capital.entity.TransferPlatInfo

class `DepositDiscountChoosePlatformDialog$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as DepositDiscountChoosePlatformDialog
        // arguments!! throws a NullPointerException if the dialog was created without a Bundle. A
        // missing "title" key keeps the field's existing value.
        substitute.title = substitute.arguments!!.getString("title", substitute.title)

        // A missing key yields null, and the nullable cast accepts it. Nothing throws here even
        // though the field is marked required; only the log below reports it.
        substitute.transferPlatInfos = substitute.arguments!!.getSerializable("transferPlatInfos") as ArrayList<TransferPlatInfo>?
        if (null == substitute.transferPlatInfos) {
            Log.e("ARouter::", "The field 'transferPlatInfos' is null, in class '" + DepositDiscountChoosePlatformDialog::class.java.name + "!")
        }

    }
}
