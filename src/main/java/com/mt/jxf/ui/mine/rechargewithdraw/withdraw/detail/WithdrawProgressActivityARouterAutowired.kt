/*
 * Fills WithdrawProgressActivity's autowired field from its launch intent. inject casts the target
 * and then reads the withdrawal_progress parcelable extra, which gives null when that extra is
 * missing.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.withdraw.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WithdrawProgressActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    target as WithdrawProgressActivity
    target.withdrawDetail = target.intent.getParcelableExtra("withdrawal_progress")
  }
}
