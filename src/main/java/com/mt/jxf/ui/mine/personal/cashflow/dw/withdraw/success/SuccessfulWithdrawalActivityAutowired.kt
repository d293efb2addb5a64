/*
 * Copies launch-intent extras into the activity's routed fields; inject must run before
 * getFragment reads them.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.withdraw.success

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.mt.jxf.ui.mine.personal.cashflow.dw.withdraw.manager.WithdrawalInfo

class `SuccessfulWithdrawalActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    this.serializationService =
      ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute: SuccessfulWithdrawalActivity = target as SuccessfulWithdrawalActivity
    // getBooleanExtra falls back to the field's current value, which is false by default.
    substitute.undone = substitute.intent.getBooleanExtra("isUndone", substitute.undone)
    // With no extras bundle the field keeps its value; otherwise getString falls back to that
    // value when the key is missing.
    substitute.resultDesc = if (substitute.intent.extras == null) substitute.resultDesc else {
      substitute.intent.extras?.getString("resultDesc", substitute.resultDesc)
    }
    // Unlike the other fields, a missing extra sets this to null instead of keeping the prior
    // value.
    substitute.withdrawalInfo =
      substitute.intent.getSerializableExtra("withdrawalInfo") as WithdrawalInfo?

    substitute.merchantOrderId =
      if (substitute.intent.extras == null) substitute.merchantOrderId else substitute.intent.extras!!.getString(
        "merchantOrderId",
        substitute.merchantOrderId
      )  }
}
