/*
 * Reads the "model" Parcelable from a DepositRecordDetailFragment's arguments bundle and assigns
 * it to the fragment's `model` field when ARouter calls inject.
 */
package com.mt.jxf.ui.mine.recordquery.detail

import android.util.Log
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.mt.jxf.data.model.accountcenter.account.entity.response.BaseRecordModel

// ARouter locates this injector by the class name "<target>$$ARouter$$Autowired"
class `DepositRecordDetailFragment$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    @Suppress("WARNINGS")
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException for any other object, and the !! below throws when
        // the fragment has no arguments bundle.
        val target: DepositRecordDetailFragment = `object` as DepositRecordDetailFragment
        val model = target.arguments!!.getParcelable<BaseRecordModel>("model")
        // A missing model only logs an error; the lateinit field stays unset, so a later read in
        // the fragment throws.
        if (model != null) {
            target.model = model
        } else {
            Log.e("ARouter::", "The field 'model' is null, in class '" + DepositRecordDetailFragment::class.java.name + "!")
        }
    }
}
