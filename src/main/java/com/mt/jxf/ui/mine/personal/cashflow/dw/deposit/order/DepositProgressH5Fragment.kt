/*
 * Shows the deposit-in-progress screen for an order paid through a web page. Its fields are filled
 * from route arguments by the generated Autowired injector. initViewsAndEvents first renders the
 * order's page and summary text, then wires the buttons. Back and "again" close the screen,
 * confirm adds the success fragment with the same arguments, and the customer-service button
 * navigates to the service centre.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.deposit.order

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.utils.DateUtils
import com.norvonor.runtime.utils.debounceClick
import com.mt.jxf.data.model.capital.entity.CreateDepositOrderModel
import com.mt.jxf.databinding.DepositProgressH5FragmentBinding
import com.mt.jxf.ui.base.BaseFragment
import com.mt.jxf.ui.base.BaseView
import com.mt.jxf.ui.base.IPresenter

import kotlin.jvm.JvmField

/**
 * 创建全远H5页面支付的、第三方支付会打开H5第三方的
 * */
@Route(path = "/deposit/progress/H5Fragment")
class DepositProgressH5Fragment : BaseFragment<IPresenter<BaseView>, DepositProgressH5FragmentBinding>() {

    /**
     * The Autowired names here must match the Bundle keys read by the injector and sent by
     * confirm.
     */
    @JvmField
    @Autowired(name = "order")
    var depositOrder: CreateDepositOrderModel? = null

    @JvmField
    @Autowired(name = "amount")
    var amount: String? = null

    @JvmField
    @Autowired(name = "actualAmount")
    var actualAmount: String? = null

    @JvmField
    @Autowired(name = "name")
    var methodName: String? = null

    @JvmField
    @Autowired(name = "point")
    var point: Int = 0

    /**
     * Read from the "origin" key. When true and the order carries data, the summary comes from
     * that data instead of the separate arguments.
     */
    @JvmField
    @Autowired(name = "origin")
    var fromOrigin = false

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): DepositProgressH5FragmentBinding? {
        return DepositProgressH5FragmentBinding.inflate(inflater, parent, false)
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        super.initViewsAndEvents(savedInstanceState)
        initView()
        initClicks()
    }

    private fun initClicks() {
        binding!!.btnBack.debounceClick {
            finish()
        }
        binding!!.btnConfirm.debounceClick {
            // Forwards the order, amounts, name and point, but not origin. The result is cast to
            // Fragment and added under the tag "SuccessfulDeposit".
            addFragmentToContent(
                getPostcard("/deposit/deposit/successfulFragment")
                    .withParcelable("order", depositOrder)
                    .withString("amount", amount)
                    .withString("actualAmount", actualAmount)
                    .withString("name", methodName)
                    .withInt("point", point)
                    .navigation() as Fragment,
                "SuccessfulDeposit"
            )
        }
        binding!!.btnAgain.debounceClick {
            finish()
        }
        binding!!.withdrawalDetailCustomerServiceIb.debounceClick {
            navigateToPath("/customerService/customerServiceCenter")
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // A present order always gets renderWebUrl with its openType and url, whichever summary
        // source is used afterwards.
        depositOrder?.let {
            renderWebUrl(it.openType, it.url)
            // This early path fills the method, amount and time, and hides both tip views. It
            // leaves actualAmountTv and pointTv unset.
            if (it.data != null && fromOrigin) {
                binding!!.methodTv.text = it.data!!.rechargeMethod
                binding!!.amountTv.text = it.data!!.payAmount.toString()
                binding!!.tipTopView.visibility = View.GONE
                binding!!.tipBottomView.visibility = View.GONE
                binding!!.timeTv.text = DateUtils.getDateTime()
                return
            }
        }
        // Reached when there is no order, the order has no data, or fromOrigin is false.
        binding!!.methodTv.text = methodName
        binding!!.amountTv.text = "${amount}元"
        binding!!.actualAmountTv.text = "${actualAmount}元"
        binding!!.pointTv.text = "${point}积分"
        binding!!.timeTv.text = DateUtils.getDateTime()
    }

}
