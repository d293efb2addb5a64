/*
 * Shows a finished transfer's source account, destination account and amount, all passed in as
 * required ARouter route arguments, and closes itself from either of its two buttons. The three
 * lateinit fields must be injected before initViewsAndEvents reads them, or reading them throws.
 */
package com.mt.jxf.ui.mine.personal.cashflow.transfer.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.ui.ThemeManager
import com.mt.jxf.databinding.SuccessfulTransferFragmentBinding
import com.mt.jxf.ui.base.BaseTitleFragment
import com.mt.jxf.ui.base.BaseView
import com.mt.jxf.ui.base.IPresenter

@Route(path = "/transfer/transferSuccessFragment")
class SuccessfulTransferFragment : BaseTitleFragment<IPresenter<BaseView>,
        SuccessfulTransferFragmentBinding>() {

    @Autowired(name = "fromAccount", required = true)
    lateinit var fromAccount: String

    @Autowired(name = "toAccount", required = true)
    lateinit var toAccount: String

    @Autowired(name = "amount", required = true)
    lateinit var amount: String


    override fun getTitleBarType(): Int = 2

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        super.initViewsAndEvents(savedInstanceState)
        ThemeManager.updateStatusBar(requireActivity())

        // Safe calls leave the texts unset if the binding does not exist yet; the values are shown
        // exactly as passed, with no formatting.
        binding?.fromAccountText?.text = fromAccount
        binding?.toAccountText?.text = toAccount
        binding?.transferAmountText?.text = amount

        // Both buttons just finish this screen; debounceClick guards against repeated taps.
        binding?.gotoPlayButton?.debounceClick { onDoneClick(it) }
        binding?.finishButton?.debounceClick { onCloseClick(it) }
    }

    override fun getBackActionType(): Int = -1

    override fun onCreateViewBinding(
        inflater: LayoutInflater, parent: ViewGroup?
    ): SuccessfulTransferFragmentBinding {
        return SuccessfulTransferFragmentBinding.inflate(inflater, parent, false)
    }

    private fun onDoneClick(view: View?) {
        finishView()
    }

    private fun onCloseClick(view: View?) {
        finishView()
    }
}
