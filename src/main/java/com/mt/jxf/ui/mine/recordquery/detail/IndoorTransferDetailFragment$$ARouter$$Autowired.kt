/*
 * Copies the "model" argument from an IndoorTransferDetailFragment's arguments bundle into its
 * model field when ARouter runs injection. inject casts the target, reads the Parcelable under
 * that key and assigns it only when present; otherwise it logs an error and leaves the field
 * unset.
 */
package com.mt.jxf.ui.mine.recordquery.detail

import android.os.Parcelable
import android.util.Log
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.mt.jxf.data.model.accountcenter.account.entity.response.BaseRecordModel

// ARouter finds this class by its name
class `IndoorTransferDetailFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as IndoorTransferDetailFragment
        // Throws if the fragment has no arguments bundle, and a parcelable of another type fails
        // the cast.
        val model = substitute.arguments!!.getParcelable<Parcelable>("model") as BaseRecordModel?
        if (model != null) {
            substitute.model = model
        } else {
            Log.e(
                "ARouter::", "The field 'model' is null, in class '" + IndoorTransferDetailFragment::class.java.name + "!"
            )
        }
    }
}
