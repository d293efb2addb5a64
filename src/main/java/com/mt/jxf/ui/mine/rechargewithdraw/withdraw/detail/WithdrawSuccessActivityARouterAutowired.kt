/*
 * Fills WithdrawSuccessActivity's autowired fields from its launch intent. For each string field,
 * the current value is kept when the intent has no extras bundle. Otherwise the current value is
 * used as the getString default, so a missing key leaves withdrawAmount as "" rather than null.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.withdraw.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WithdrawSuccessActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    target as WithdrawSuccessActivity
    target.resultDesc = if (target.intent.extras == null) target.resultDesc else
        target.intent.extras!!.getString("resultDesc", target.resultDesc)
    target.withdrawAmount = if (target.intent.extras == null) target.withdrawAmount else
        target.intent.extras!!.getString("withdrawAmount", target.withdrawAmount)
    target.networkFee =  if (target.intent.extras == null) target.networkFee else
        target.intent.extras!!.getString("networkFee", target.networkFee)
    // selectModel is read with no extras check and no fallback, so a missing extra resets it to
    // null.
    target.selectModel = target.intent.getParcelableExtra("selectModel")
    target.usdtActualAmountText = if (target.intent.extras == null) target.usdtActualAmountText else
        target.intent.extras!!.getString("usdtActualAmountText", target.usdtActualAmountText)
  }
}
