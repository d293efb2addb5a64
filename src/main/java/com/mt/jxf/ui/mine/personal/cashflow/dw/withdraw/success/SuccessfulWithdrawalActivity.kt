/*
 * Hosts the withdrawal-complete screen. Route extras are injected into its fields, then
 * getFragment forwards the same four values to the fragment route it builds and returns.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.withdraw.success

import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.mt.jxf.ui.base.BaseActivity
import com.mt.jxf.ui.base.BaseFragment
import com.mt.jxf.ui.mine.personal.cashflow.dw.withdraw.manager.WithdrawalInfo
import kotlin.jvm.JvmField

/**
 * 提现完成
 */
@Route(path = "/withdrawal/withdrawal/successfulWithdrawal")
class SuccessfulWithdrawalActivity : BaseActivity<ViewDataBinding>() {

  /**
   * The route key "isUndone" maps to this field, which stays false when the extra is absent.
   */
  @Autowired(name = "isUndone")
  @JvmField
  var undone = false

  @Autowired(name = "resultDesc")
  @JvmField
  var resultDesc: String? = null

  @Autowired(name = "withdrawalInfo")
  @JvmField
  var withdrawalInfo: WithdrawalInfo? = null

  // 商户订单号
  @Autowired(name = "merchantOrderId")
  @JvmField
  var merchantOrderId: String? = null

  override fun getFragment(): BaseFragment<*, *>? {
    // The cast accepts null but throws if the route resolves to another type; the keys must match
    // the fragment's Autowired names.
    return getPostcard("/withdrawal/withdrawal/successfulWithdrawalFragment")
            .withBoolean("isUndone", undone)
            .withString("resultDesc", resultDesc)
            .withString("merchantOrderId", merchantOrderId)
            .withSerializable("withdrawalInfo", withdrawalInfo)
            .navigation() as SuccessfulWithdrawalFragment?
  }
}
