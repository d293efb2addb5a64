/*
 * Shows the result screen after a deposit. It fills the payment-method and amount labels from the
 * routed order, falling back to the plain name and amount arguments, and wires one button to close
 * the screen and the other to open customer service.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.deposit.order

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.utils.debounceClick
import com.mt.jxf.R
import com.mt.jxf.data.model.capital.entity.CreateDepositOrderModel
import com.mt.jxf.databinding.SuccessfulDepositFragmentBinding
import com.mt.jxf.ui.base.BaseTitleFragment
import com.mt.jxf.ui.base.BaseView
import com.mt.jxf.ui.base.IPresenter

@Route(path = "/deposit/deposit/successfulFragment")
class SuccessfulDepositFragment : BaseTitleFragment<IPresenter<BaseView>, SuccessfulDepositFragmentBinding>() {
    /**
     * Optional order from the route arguments. When it or its data is null, both labels use the
     * plain name and amount fields instead.
     */
    @Autowired(name = "order")
    @JvmField
    var order: CreateDepositOrderModel? = null
    override fun getTitleText(): Int = R.string.deposit_done

    @Autowired(name = "amount")
    @JvmField
    var amount: String? = null

    @Autowired(name = "actualAmount")
    @JvmField
    var actualAmount: String? = null

    @Autowired(name = "name")
    @JvmField
    var name: String? = null

    @Autowired(name = "point")
    @JvmField
    var point: Int = 0


    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup?): SuccessfulDepositFragmentBinding {
        return SuccessfulDepositFragmentBinding.inflate(inflater, parent, false)
    }

    @SuppressLint("SetTextI18n")
    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        super.initViewsAndEvents(savedInstanceState)

        // Payment-method label shows data.rechargeMethod only when order, data and that text are
        // all present and non-empty. Every other case, including a null order, shows name, which
        // may itself be null.
        order?.let {
            if (null != it.data) {
                if (!TextUtils.isEmpty(it.data?.rechargeMethod)) {
                    binding!!.typeText.text = it.data?.rechargeMethod
                } else {
                    binding!!.typeText.text = name
                }
            } else {
                binding!!.typeText.text = name
            }
        } ?: let { binding!!.typeText.text = name }

        // Amount label uses rmbAmount first, then the string form of payAmount, then amount. For
        // example, an empty rmbAmount with payAmount 100 shows "100".
        order?.let {
            if (null != it.data) {
                if (!TextUtils.isEmpty(it.data?.rmbAmount)) {
                    binding?.amountText?.text = it.data?.rmbAmount
                } else if (!TextUtils.isEmpty(it.data?.payAmount.toString())) {
                    binding?.amountText?.text = it.data?.payAmount.toString()
                } else {
                    binding?.amountText?.text = amount
                }
            } else {
                binding?.amountText?.text = amount
            }
        } ?: let {
            binding?.amountText?.text = amount
        }
        binding?.gotItButton?.debounceClick {
            finish()
        }
        // Unlike the got-it button, this does not call finish, so the screen is left open.
        binding?.serviceButton?.debounceClick {
            navigateToPath("/customerService/customerServiceCenter")
        }
    }
}
