/*
 * Copies route arguments into DepositProgressH5Fragment's fields. inject casts the target and
 * reads each key from its arguments Bundle, which must be non-null or the !! throws.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.deposit.order

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.mt.jxf.data.model.capital.entity.CreateDepositOrderModel

// ARouter finds this injector by the target class name plus "$$ARouter$$Autowired"
class `DepositProgressH5Fragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as DepositProgressH5Fragment
    // The parcelable has no default, so a missing "order" key leaves depositOrder null.
    substitute.depositOrder = substitute.arguments!!.getParcelable<CreateDepositOrderModel>("order")
    // The other reads pass the field's current value as the default. A missing key keeps the
    // initial value, such as point 0 or fromOrigin false.
    substitute.amount = substitute.arguments!!.getString("amount", substitute.amount)
    substitute.actualAmount = substitute.arguments!!.getString("actualAmount", substitute.actualAmount)
    substitute.methodName = substitute.arguments!!.getString("name", substitute.methodName)
    substitute.point = substitute.arguments!!.getInt("point", substitute.point)
    substitute.fromOrigin = substitute.arguments!!.getBoolean("origin", substitute.fromOrigin)
  }
}
