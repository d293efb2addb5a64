/*
 * Routed activity that collects the results of a finished withdrawal from its launch intent and
 * forwards them unchanged to the withdrawal-successful fragment route. The matching autowired
 * class fills the five fields first. getFragment then copies each value into the fragment's
 * postcard under the same key. withdrawAmount and usdtActualAmountText default to empty strings;
 * the other three stay null if they are not supplied.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.withdraw.detail

import androidx.compose.runtime.internal.StabilityInferred
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.mt.jxf.data.model.accountcenter.account.entity.response.BankCardModel
import com.mt.jxf.databinding.SplashFragmentBinding
import com.mt.jxf.ui.base.BaseBindingFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmField
import com.mt.jxf.R

@AndroidEntryPoint
@StabilityInferred(parameters = 0)
@Route(path = "/mine/recharegewithdraw/withdraw/detail/withdrawalSuccessful")
class WithdrawSuccessActivity :Hilt_WithdrawSuccessActivity<SplashFragmentBinding>(R.layout.splash_fragment) {
  @JvmField
  @Autowired(name = "resultDesc")
  var resultDesc: String? = null

  @JvmField
  @Autowired(name = "selectModel")
  var selectModel: BankCardModel? = null

  @JvmField
  @Autowired(name = "withdrawAmount")
  var withdrawAmount: String = ""

  @JvmField
  @Autowired(name = "networkFee")
  var networkFee: String? = null

  @JvmField
  @Autowired(name = "usdtActualAmountText")
  var usdtActualAmountText: String = ""
  override fun getFragment(): BaseBindingFragment<*> {
      // Every key here must match the key the fragment reads. The cast throws unless the route
      // resolves to a BaseBindingFragment.
      return getPostcard("/mine/recharegewithdraw/withdraw/detail/withdrawalSuccessfulFragment")
          .withString("resultDesc", resultDesc)
          .withParcelable("selectModel", selectModel)
          .withString("withdrawAmount", withdrawAmount)
          .withString("networkFee", networkFee)  // 传递网络手续费
          .withString("usdtActualAmountText", usdtActualAmountText)  // 传递usdtActualAmountText
          .navigation() as BaseBindingFragment<*>
  }
}
