/*
 * Copies an order object and seven scalar values from the fragment's arguments into its fields
 * when ARouter injects it.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.deposit.order

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.mt.jxf.data.model.capital.entity.CreateDepositOrderModel

class `DepositProgressAppFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * Runs against the fragment's arguments, so the fragment must have been given a Bundle.
     * Otherwise the first `!!` throws.
     */
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as DepositProgressAppFragment
        // Unlike the lines below, this lookup has no default, so a missing "order" key sets model
        // to null.
        substitute.model =
            substitute.arguments!!.getParcelable<CreateDepositOrderModel>("order")
        // For example, arguments that hold only "type" = 2 set type to 2 and leave typeOrder,
        // amount and the rest unchanged.
        substitute.type = substitute.arguments!!.getInt("type", substitute.type)
        substitute.typeOrder = substitute.arguments!!.getInt("typeOrder", substitute.typeOrder)
        substitute.amount = substitute.arguments!!.getString("amount", substitute.amount)
        substitute.actualAmount = substitute.arguments!!.getString("actualAmount", substitute.actualAmount)
        substitute.name = substitute.arguments!!.getString("name", substitute.name)
        // The keys "point" and "maintain" differ from the fields they fill, points and isMaintain.
        substitute.points = substitute.arguments!!.getInt("point", substitute.points)
        substitute.isMaintain = substitute.arguments!!.getBoolean("maintain", substitute.isMaintain)
    }
}
