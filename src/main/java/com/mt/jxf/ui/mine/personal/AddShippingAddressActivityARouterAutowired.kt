/*
 * Copies AddShippingAddressActivity's routed extras into its fields when ARouter injection runs.
 * edit keeps its current value when the extra is absent. model is always replaced by the
 * serializable extra, so it becomes null when none was passed, and the nullable cast throws only
 * if the extra has another type.
 */
package com.mt.jxf.ui.mine.personal

import android.util.Log
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.mt.jxf.data.model.accountcenter.account.entity.response.ShippingAddressModel

/**
 * Injects the [Autowired][com.alibaba.android.arouter.facade.annotation.Autowired] fields of [AddShippingAddressActivity];
 * ARouter finds this class by its name.
 */
class `AddShippingAddressActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as AddShippingAddressActivity
        substitute.edit = substitute.intent.getBooleanExtra("edit", substitute.edit)
        substitute.model = substitute.intent.getSerializableExtra("model") as ShippingAddressModel?
    }
}
