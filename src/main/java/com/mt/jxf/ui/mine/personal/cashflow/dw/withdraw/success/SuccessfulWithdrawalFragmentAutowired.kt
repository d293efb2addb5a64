/*
 * Copies the fragment's arguments bundle into its routed fields; each string and the boolean keep
 * their current value when the key is missing.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.withdraw.success

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.mt.jxf.ui.mine.personal.cashflow.dw.withdraw.manager.WithdrawalInfo

class `SuccessfulWithdrawalFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    this.serializationService =
      ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute: SuccessfulWithdrawalFragment = target as SuccessfulWithdrawalFragment
    // Each arguments!! access throws if the fragment has no arguments bundle.
    substitute.undone = substitute.arguments!!.getBoolean("isUndone", substitute.undone)
    // A missing key yields null here, overwriting any previous value.
    substitute.withdrawalInfo =
      substitute.arguments!!.getSerializable("withdrawalInfo") as WithdrawalInfo?
    substitute.resultDesc = substitute.arguments!!.getString("resultDesc", substitute.resultDesc)
    substitute.merchantOrderId =
      substitute.arguments!!.getString("merchantOrderId", substitute.merchantOrderId)
  }
}
