/*
 * Copies route arguments from the fragment's arguments Bundle into its @Autowired fields, passing
 * each field's current value as the default so that a missing key keeps that value.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.recharge.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.mt.jxf.data.model.rechargewithdraw.entity.response.RechargeOrderBean

class `RechargeAppDetailFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
	
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as RechargeAppDetailFragment
        // The fragment must have been given arguments; if they are null, this line throws.
        val bundle = substitute.arguments!!
        // There is no default here, so a missing "detailOrder" key sets model to null.
        substitute.model = bundle.getParcelable<RechargeOrderBean>("detailOrder")
        substitute.payType = bundle.getInt("type", substitute.payType)
        substitute.typeOrder = bundle.getInt("typeOrder", substitute.typeOrder)
        substitute.amount = bundle.getString("amount", substitute.amount)
        substitute.actualAmount = bundle.getString("actualAmount", substitute.actualAmount)
        substitute.chargeTypeName = bundle.getString("name", substitute.chargeTypeName)
        // subType keeps its initial "60" only when the key is absent.
        substitute.subType = bundle.getString("subType", substitute.subType)
        substitute.points = bundle.getInt("point", substitute.points)
        substitute.isNeedBank = bundle.getBoolean("maintain", substitute.isNeedBank)
    }
    
}
