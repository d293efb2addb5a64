/*
 * Reads the "model" entry from an OtherRecordDetailFragment's arguments bundle and assigns it to
 * the fragment's model field, logging an error instead when the entry is absent.
 */
package com.mt.jxf.ui.mine.recordquery.detail

import android.util.Log
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.mt.jxf.data.model.accountcenter.account.entity.response.BaseRecordModel

class `OtherRecordDetailFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException if handed any object other than an OtherRecordDetailFragment.
        val substitute = target as OtherRecordDetailFragment
        // The !! throws if the fragment was created without an arguments bundle.
        val model = substitute.arguments!!.getParcelable<BaseRecordModel>("model")
        if (model != null) {
            substitute.model = model
        } else {
            // On a missing entry, model stays unassigned, so a later read of the lateinit property
            // throws.
            Log.e(
                "ARouter::",
                "The field 'model' is null, in class '" + OtherRecordDetailFragment::class.java.name + "!"
            )
        }
    }
}
